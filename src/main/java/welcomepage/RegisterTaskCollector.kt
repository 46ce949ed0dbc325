/*
 * A function object that queues a push-registration job on an AsyncCollector, using the view
 * model's register option. The job gets a token on the IO dispatcher and the app id, then
 * registers through PushRegistrar. When Play Services are unavailable it only records an exception
 * to the crash logger.
 */
package welcomepage

import app.util.AsyncCollector
import app.util.CrashLogger
import com.torlanix.utils.DeviceUtils
import com.torlanix.utils.PlayServicesUtils
import identity.AppIdProvider
import kotlinx.coroutines.Dispatchers
import push.PushRegistrar
import tasks.asyncWith

class RegisterTaskCollector(private val viewModel: WelcomePageViewModel) :
    (AsyncCollector<Unit>) -> Unit {
    override fun invoke(collectedAsync: AsyncCollector<Unit>) {
        collectedAsync.asyncWith(viewModel.asyncOptions.registerOption) {

            val token = viewModel.repository.getToken(Dispatchers.IO)
            val appId = AppIdProvider().getAppId()
            val context = viewModel.repository.context
            if (PlayServicesUtils.isGooglePlayServicesAvailable(context)) {
                // A true result from isFcmRegistrationNotNeeded selects registerWithoutFcm, and
                // both branches pass the same app id and token.
                val isNotNeedRegisterToFirebaseCloudMessaging = DeviceUtils.isFcmRegistrationNotNeeded(context)
                if (!isNotNeedRegisterToFirebaseCloudMessaging) {
                    PushRegistrar(context).registerWithFcm(appId, token)
                } else {
                    PushRegistrar(context).registerWithoutFcm(appId, token)
                }
            } else {
                CrashLogger.getInstance().recordException2(Exception("google play service too old"))
            }
        }
    }
}
