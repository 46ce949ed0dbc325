/*
 * Fetches the S3 config list through the view model's repository, sets it on AppConfig2, then
 * saves it as JSON in the config store.
 */
package welcomepage

import com.torlanix.base.config.AppConfig2
import json.GsonProvider

class AwsS3TasksRunner(private val viewModel: WelcomePageViewModel) {
    suspend fun run() {
        val list = viewModel.repository.fetchAwsS3Configs()

        AppConfig2.awsS3ConfigList = list

        val store = AppConfig2.awsS3ConfigStore
        store.awsS3ConfigJson = GsonProvider.gson.toJson(list)
    }
}
