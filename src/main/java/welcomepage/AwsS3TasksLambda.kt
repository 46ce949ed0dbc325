/*
 * Schedules two async jobs on the given collector: the job built by AwsS3TasksRunner from the view
 * model, and a fetch that stores the repository's S3 list into AwsS3ListConfig.
 */
package welcomepage

import app.util.AsyncCollector
import com.torlanix.base.config.AwsS3ListConfig

internal class AwsS3TasksLambda(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {
  override fun invoke(collectedAsync: AsyncCollector<Unit>) {
    collectedAsync.async(AwsS3TasksRunner(viewModel))

    collectedAsync.async {
      val repository = viewModel.repository
      repository.fetchAwsS3List().let {
        AwsS3ListConfig(repository.context).s3List = it
      }
    }
  }
}
