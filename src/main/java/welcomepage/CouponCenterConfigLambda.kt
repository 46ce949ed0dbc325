/*
 * Fetches the coupon-center switch value on the IO dispatcher as one task of the given collector
 * and saves it through the repository. It then maps the response's return code so that only
 * API0001 passes, while every other code is thrown as an error built by the view model's state
 * holder.
 */
package welcomepage

import app.coroutine.fetchWithErrorHandler
import app.util.AsyncCollector
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CouponCenterConfigLambda(
    private val viewModel: WelcomePageViewModel
) : (AsyncCollector<Unit>) -> Unit {

    override fun invoke(compositeTaskCollector: AsyncCollector<Unit>) {
        compositeTaskCollector.async {
            val response = fetchWithErrorHandler(viewModel.stateHolder.errorFactory) {
                withContext(Dispatchers.IO) {
                    fetchNewCouponCenterSwitchData(
                        version = AppConfig2.getCouponCenterVersion()
                    )
                }
            }
            // This runs before the return code is checked, so a null data value is saved as false
            // even when the task then throws.
            viewModel.repository.saveResponseToLocal(response.data ?: false)

            when (response.returnCode) {
                "API0001" -> Unit
                "API0009" -> throw viewModel.stateHolder.apiErrorFactory(
                    Exception("fetchNewCouponCenterConfig returnCode: " + response.returnCode)
                )
                else -> throw viewModel.stateHolder.errorFactory(
                    Exception("fetchNewCouponCenterConfig returnCode: " + response.returnCode)
                )
            }
        }
    }
}
