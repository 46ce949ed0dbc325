package intents

import action.ActivityConsumer

/** A navigation target that opens a fragment in a content holder screen. */
interface FragmentIntentBuilder : ActivityConsumer
