package welcomepage

import app.api2.getProductRecommendationConfig
import app.util.AsyncCollector
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.ProductRecommendationConfigPrefs
import java.util.UUID

/**
 * Fetches the shop's product recommendation settings (which pages show recommended products, and
 * from which source) and keeps them for those pages; a failed fetch keeps the stored settings.
 */
class ProductRecommendationConfigCollector(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {

    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.asyncTask {
            val config = getProductRecommendationConfig(AppConfig2.getShopId(), UUID.randomUUID().toString())
            ProductRecommendationConfigPrefs(viewModel.repo.context).save(config)
        }
    }
}
