/*
 * Decides whether a popup ad is queued on the activity's ActionController, using PopupAdStore to
 * remember the last ad key, its last show time and a remaining display count. An ad is considered
 * only when no current fragment is visible and its image URL is non-empty. Every outcome,
 * including an error, sets popupPending and calls execute.
 */
package com.torlanix

import com.torlanix.popupad.PopupAdWrapper
import dateutil.DateRangeChecker
import java.util.Calendar
import store.PopupAdStore
import rx.BaseSubscriber

class PopupAdSubscriber(val activity : MainActivity) : BaseSubscriber<Any?>() {
    override fun onNext(obj: Any?) {
        // This cast is non-nullable, so a null item or another type throws before popupPending is
        // set.
        val wrapper = obj as PopupAdWrapper
        activity.actionController.popupPending = true
        val store = PopupAdStore.getInstance(activity)
        val fragment = activity.currentFragment
        if ((fragment == null || !fragment.isVisible) && wrapper.imageUrl.isNotEmpty()) {
            val lastAdKey = store.lastAdKey
            val currentAdKey = wrapper.adId
            // The ad is skipped when it was already shown today and no display count is left
            var shouldShow = true
            if (lastAdKey == currentAdKey) {
                val lastShowTime = store.preferences
                    .getLong("com.torlanix.shareprefs.popup.ad.last.show.time", 0L)
                // A stored time of 0L means no show has been recorded and is treated as null.
                val lastDisplayDate = if (lastShowTime == 0L) null else lastShowTime
                val now = DateRangeChecker.defaultValue
                if (lastDisplayDate != null) {
                    // Day-of-year and year are both compared, so only the same calendar day counts
                    // as today.
                    val todayDwiy = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                    val lastDwiy = Calendar.getInstance().apply { timeInMillis = lastDisplayDate }[Calendar.DAY_OF_YEAR]
                    if (todayDwiy == lastDwiy && Calendar.getInstance()[Calendar.YEAR] == Calendar.getInstance().apply { timeInMillis = lastDisplayDate }[Calendar.YEAR]) {
                        // For example, the same ad shown earlier today with a count of 0 is
                        // suppressed, while a count of 2 lets it be queued and leaves the count
                        // unchanged here.
                        if (store.displayCount <= 0) {
                            shouldShow = false
                        }
                    } else {
                        // A new day, no recorded show, or a different ad key each reset the count
                        // to wrapper.displayTimes before the ad is queued.
                        store.displayCount = wrapper.displayTimes
                    }
                } else {
                    store.displayCount = wrapper.displayTimes
                }
            } else {
                store.displayCount = wrapper.displayTimes
            }

            if (shouldShow) {
                val actionController = activity.actionController
                actionController.setPopupAdData(wrapper)
                actionController.addAction(ActionController.ActionType.Ad)
            }
        }

        // Runs even when the ad was skipped or was not eligible.
        activity.actionController.execute()
    }

    override fun onError(throwable: Throwable) {
        activity.actionController.popupPending = true
        activity.actionController.execute()

    }
}
