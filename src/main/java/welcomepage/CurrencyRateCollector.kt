/*
 * A function object that queues one async job on the given collector to update currency rates,
 * tagged with the WelcomePage member-zone error code.
 */
package welcomepage

import app.util.AsyncCollector
import tasks.ErrorCodes.MemberZoneErrorCode

class CurrencyRateCollector(private val viewModel: WelcomePageViewModel) :
    (AsyncCollector<Unit>) -> Unit {
    override fun invoke(collectedAsync: AsyncCollector<Unit>) {
        collectedAsync.async {
            viewModel.currencyRateManager.rateRepository.updateCurrencyRate(MemberZoneErrorCode.WelcomePage)
        }
    }
}
