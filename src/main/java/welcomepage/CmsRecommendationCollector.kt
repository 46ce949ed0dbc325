/*
 * Schedules one task on the given AsyncCollector that reads the CMS recommendation setting from
 * the view model's repository and saves its active flag in RecommendSettings.
 */
package welcomepage

import com.torlanix.data.model.jooii.CmsRecommendationSettingResponse
import app.cms.RecommendSettings
import app.util.AsyncCollector

class CmsRecommendationCollector(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {

    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.asyncTask {
            val response: CmsRecommendationSettingResponse = viewModel.repo.getCmsRecommendationSetting()
            val active = response.data.isActive
            RecommendSettings(viewModel.repo.context).isJooiiActive = active
        }
    }
}
