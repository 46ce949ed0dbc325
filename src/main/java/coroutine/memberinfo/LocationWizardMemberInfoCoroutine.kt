/*
 * Fetches location-wizard member info on the IO dispatcher, then fills the fragment's member code
 * and phone views only when the response code maps to API0001; any other code leaves the views
 * untouched. Cancellation is rethrown so the coroutine still cancels normally, while every other
 * failure is swallowed and logged only when logErrors is set.
 */
package coroutine.memberinfo

import android.view.View
import app.api.ApiErrorCode
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot
import com.torlanix.reward.locationwizard.LocationWizardRewardPointFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import memberapi.MemberInfoApi
import app.launch.StringIds

class LocationWizardMemberInfoCoroutine(
    private val logErrors: Boolean,
    private val fragment: LocationWizardRewardPointFragment
) {
    suspend fun loadMemberInfo() {
        try {
            // withContext hands the result back to the calling context, so the view writes below
            // run there instead of on an IO thread.
            val root: LocationWizardMemberInfoRoot = withContext(Dispatchers.IO) {
                MemberInfoApi.getLocationWizardMemberInfo()
            }
            val returnCode = ApiErrorCode.from(root.getReturnCode())
            if (returnCode == ApiErrorCode.API0001) {
                val memberCellPhone = root.getCrmMemberInfo().memberCellPhone
                val memberCode = root.getCrmMemberInfo().memberCode
                // binding!! throws if the binding is null, and that exception ends up in the
                // Throwable catch.
                fragment.binding!!.memberCodeText.visibility = View.VISIBLE
                fragment.binding!!.memberPhoneText.visibility = View.VISIBLE

                fragment.binding!!.memberCodeText.text = memberCode
                // A null phone shows the no_member_cellphone string instead.
                fragment.binding!!.memberPhoneText.text = if (memberCellPhone == null)
                        fragment.getString(StringIds.no_member_cellphone)
                    else
                        memberCellPhone
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (logErrors)
                ErrorLogger.log(t)
        }
    }
}
