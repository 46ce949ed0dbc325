package app.navigation.ui

import action.ActivityConsumer
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

// Hands the fragment's activity to the received consumer, if there is one.
class ActivityAttachAction(
    val fragment: MultiLayerNavigationFragment,
) : (ActivityConsumer?) -> Unit {
    override fun invoke(consumer: ActivityConsumer?) {
        // A null consumer means nothing to hand over; the call is skipped.
        if (consumer != null) {
            // The fragment's activity may itself be null when detached.
            consumer.accept(fragment.activity)
        }
    }
}
