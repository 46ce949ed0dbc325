/*
 * Turns a flow of remote-config query results into a flow of login button visibility flags.
 * Collecting this flow collects the source and passes each source value through a private
 * collector, which reads the login display config and emits exactly one LoginButtonVisibilityData
 * for it.
 */
package app.login2

import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginButtonVisibilityFlow(
    private val source: Flow<Android_remoteConfig_loginButtonVisibilityQuery.Data?>
) : Flow<LoginButtonVisibilityData> {

    override suspend fun collect(
        collector: FlowCollector<LoginButtonVisibilityData>
    ) {
        source.collect(
            VisibilityMapCollector(collector)
        )
    }

    private class VisibilityMapCollector(
        private val collector: FlowCollector<LoginButtonVisibilityData>
    ) : FlowCollector<Android_remoteConfig_loginButtonVisibilityQuery.Data?> {

        override suspend fun emit(value: Android_remoteConfig_loginButtonVisibilityQuery.Data?) {
            // The config is null if the value is null, remoteConfig is missing, the result is not
            // the Android variant, or loginDisplayConfig is absent.
            val config = value?.remoteConfig?.asAndroidRemoteConfig?.loginDisplayConfig

            // A missing config or flag falls back to false, so a null value emits (false, false).
            val visibilityData = LoginButtonVisibilityData(
                config?.isEnableFaceBookLogin ?: false,
                config?.isEnableLineLogin ?: false
            )

            collector.emit(visibilityData)
        }
    }
}
