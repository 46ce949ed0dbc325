package intents

import action.ActivityConsumer

/** A navigation target that hands a link to another app. */
interface ExternalIntentBuilder : ActivityConsumer
