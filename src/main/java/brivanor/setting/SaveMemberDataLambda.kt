/*
 * Refreshes the present status after a save and posts a message, then Finish, on the view model's
 * uiEvent. Setting types other than Register finish early with the plain success message unless
 * the saved flow-check flag is true.
 */
package brivanor.setting

import com.torlanix.brivanor.v2.BrivaNorDataSaver
import app.launch.StringIds
import w9.MemberSettingType
import w9.BrivaNorSettingEvent

// Shows the message after member data was saved, then finishes the page
internal suspend fun saveMemberDataLambda(viewModel: BrivaNorSettingViewModel) {
    val statusRepository = viewModel.repository
    // This runs before the type check, so the refresh happens even on the early return.
    val status = statusRepository.refreshPresentStatus()
    val registrationType = statusRepository.getSettingType()
    val liveData = viewModel.uiEvent
    if (registrationType != MemberSettingType.Register) {
        val prefManager = BrivaNorDataSaver.getSharedPreferences()
        // A missing key and a stored false both give false.
        val shouldCheckFlow = prefManager.contains("com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo") &&
                prefManager.getBoolean("com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo", false)
        if (!shouldCheckFlow) {
            val msg1 = statusRepository.context.getString(StringIds.brivanor_fill_success)
            liveData.setValue(BrivaNorSettingEvent.ShowMessage(msg1))
            liveData.setValue(BrivaNorSettingEvent.Finish)
            return
        }
    }
    // This point is reached for Register or a true flag, and it chooses between the opencard
    // message and the plain one.
    if (status.Data.EnablePresentBtn) {
        val msg2 = statusRepository.context.getString(StringIds.brivanor_filled_success_and_get_opencard)
        liveData.setValue(BrivaNorSettingEvent.ShowMessage(msg2))
    } else {
        val msg3 = statusRepository.context.getString(StringIds.brivanor_fill_success)
        liveData.setValue(BrivaNorSettingEvent.ShowMessage(msg3))
    }
    liveData.setValue(BrivaNorSettingEvent.Finish)
}
