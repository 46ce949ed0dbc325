package intents

import action.ActivityConsumer

/** A navigation target that opens an activity by intent. */
interface ActivityIntentBuilder : ActivityConsumer
