package navigation

import action.ActivityConsumer

/** A navigation target that shows a fragment in the screen it is navigated from. */
interface FragmentNavigationTarget : ActivityConsumer
