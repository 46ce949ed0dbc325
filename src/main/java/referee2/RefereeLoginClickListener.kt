/*
 * Dialog button handler that registers the chosen referee with the server for this device and
 * shop, optionally logging the stored referee flags first. The request runs through RxCallHelper,
 * and its subscription is added to the fragment's compositeDisposable. The result goes to the
 * fragment's InsertRefereeSubscriber.
 */
package referee2

import android.content.DialogInterface
import app.launch.GuidHelper
import app.launch.RxCallHelper
import com.torlanix.base.agatha.AgathaLogger
import com.torlanix.base.config.AppConfig
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.settings.referee.LocationRefereeListFragment

class RefereeLoginClickListener internal constructor(
    private val fragment: LocationRefereeListFragment,
    private val refereeId: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val appGuid = GuidHelper().getGUID("com.torlanix.app.guid")
        val settings = fragment.settings
        // The log entry is written only when the settings say a referee is bound, and only while
        // the fragment still has a context.
        if (settings.isBindRefereeMan()) {
            fragment.context?.let {
                try {
                    AgathaLogger
                        .getInstance(it)
                        .log(
                            listOf(
                                "LocationRefereeListFragment",
                                refereeId.toString(),
                                "employeeID is null",
                                "hasNeedRefereeLogin in SP:" + settings.hasNeedRefereeLogin(),
                                "isBindRefereeMan in SP:" + settings.isBindRefereeMan()
                            )
                        )
                } catch (e: Exception) {
                    // A failure while logging is itself logged with its message, or empty text if
                    // it has none, so it does not stop the request below.
                    AgathaLogger
                        .getInstance(it)
                        .log(listOf(e.message.orEmpty()))
                }
            }
        }
        val shopId = AppConfig.getShopId()
        // Assignment, location and feId are always sent as null.
        val assignment: String? = null
        val locationId: String? = null
        val feId: String? = null
        fragment.compositeDisposable.add(
            RxCallHelper.schedule(
                TorlaNixApiClient.instance.apiService.insertAppReferee(
                    appGuid,
                    shopId,
                    refereeId,
                    assignment,
                    settings.hasNeedRefereeLogin(),
                    locationId,
                    feId
                )
            )
                .subscribeWith(LocationRefereeListFragment.InsertRefereeSubscriber(fragment))
        )
    }
}
