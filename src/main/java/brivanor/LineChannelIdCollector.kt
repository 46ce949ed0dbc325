/*
 * Collects login line info into the view model's loginChannelIdLiveData, posting an empty string
 * when the data or its channel ID is null.
 */
package brivanor

import com.torlanix.data.model.login.LoginLineInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LineChannelIdCollector(
    private val viewModel: BrivaNorViewModelV3
) : FlowCollector<LoginLineInfo> {
    override suspend fun emit(value: LoginLineInfo) {
        val channelId = value.data?.loginChannelId ?: ""
        viewModel.loginChannelIdLiveData.value = channelId
    }
}
