/*
 * Callback for QuasaTra initialization. It builds view models for the reported home page path and
 * replaces the MainActivity's content with a Compose QuasaTraMainPage that uses the activity's
 * action reducer.
 */
package app.launch

import androidx.activity.compose.setContent
import com.quasatra.app.androiduicore.presentation.dcViewModels
import com.quasatra.app.morpheus.DCInitInfo
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.torlanix.MainActivity
import ui.quasatra.QuasaTraMainPage

class OnQuasaTraInit(
    val activity: MainActivity,
    val app: QuasaTraApp
) : (DCInitInfo?) -> Unit {
    /**
     * Sets the QuasaTra UI only when init reports it is available and a home page path exists;
     * otherwise it just logs.
     */
    override fun invoke(initInfo: DCInitInfo?) {
        val item = initInfo?.homePageMeta?.homePagePath
        // A null initInfo and a null isAvailable both fail this check, the same as false.
        if (initInfo?.isAvailable != true || item == null) {
            // The message is passed as a () -> String object, so the text is built only when the
            // logger calls it.
            DCLogger.log(LogLevel.Debug, QuasaTraUnavailableLog.UNAVAILABLE_LOG_ACTION)
            return
        }
        // The third argument is the activity's hashCode as text, such as "123456789", so each
        // activity instance passes its own key.
        val viewModels = activity.dcViewModels(
            app,
            item,
            activity.hashCode().toString()
        )
        activity.setContent {
            QuasaTraMainPage(activity.getActionReducer(), viewModels)
        }
    }
}
