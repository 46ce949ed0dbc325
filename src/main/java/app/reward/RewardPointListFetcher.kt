/*
 * Loads the reward point list for the configured shop and shows it in the given fragment. The
 * request runs on the IO dispatcher, then resumes in the caller's context, so the view updates
 * after it need the caller on the main thread. Only a non-empty list under the success code fills
 * the adapter and hides the empty view. Any other outcome shows the empty view, and a non-success
 * code also raises an alert with the server's message.
 */
package app.reward

import android.app.AlertDialog
import android.view.View
import app.api.ApiErrorCode
import com.torlanix.base.config.AppConfig2
import com.torlanix.reward.RewardPointListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.launch.StringIds
import app.api2.FetchRewardPointListAction

class RewardPointListFetcher(private val logErrors: Boolean, private val fragment: RewardPointListFragment) {
    suspend fun fetch() {
        try {
            val action = FetchRewardPointListAction(AppConfig2.getShopId(), null)
            val rewardPointRoot = withContext(Dispatchers.IO, action)
            // Only API0001 counts as success, so any other code takes the alert branch.
            if (ApiErrorCode.from(rewardPointRoot.returnCode) == ApiErrorCode.API0001) {
                // A null datum, a null list or an empty list all fall through to the empty view
                // below.
                rewardPointRoot.rewardPointListDatum?.rewardPointLists?.let { rewardPointList ->
                    if (rewardPointList.isNotEmpty()) {
                        fragment.pointList = rewardPointList
                        // The fragment and its adapter end up holding the same list instance.
                        fragment.adapter.pointList = fragment.pointList
                        fragment.adapter.notifyDataSetChanged()
                        // The non-null assertion throws if the view was destroyed during the
                        // request, which the catch below absorbs.
                        fragment.binding!!.emptyView.hide()
                        // Returning here is what keeps the empty view from being shown again
                        // below.
                        return
                    }
                }
                fragment.binding!!.emptyView.visibility = View.VISIBLE
            } else {
                fragment.binding!!.emptyView.visibility = View.VISIBLE
                val dialogBuilder = AlertDialog.Builder(fragment.activity)
                dialogBuilder.setMessage(rewardPointRoot.message)
                dialogBuilder.setPositiveButton(StringIds.ok, DismissClickListener)
                // Not cancelable, so only the OK button closes the alert.
                dialogBuilder.setCancelable(false)
                dialogBuilder.show()
            }
        } catch (t: Throwable) {
            // Any failure ends with the empty view shown, while the view still exists.
            if (logErrors) ErrorLogger.log(t)
            fragment.binding?.emptyView?.visibility = View.VISIBLE
        }
    }
}
