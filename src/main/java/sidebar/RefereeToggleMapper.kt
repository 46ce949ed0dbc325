/*
 * Turns the remote config query result into the referee toggle. It uses the server's
 * isSidebarRefereeEnabled when every step of that chain is non-null, and otherwise the local
 * AppConfig2 Referee setting.
 */
package sidebar

import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.sidebar.Android_remoteConfig_getSidebarRefereeToggleQuery
import feature.MemberLocationType

object RefereeToggleMapper : Function1<Android_remoteConfig_getSidebarRefereeToggleQuery.Data, Boolean> {
    override fun invoke(data: Android_remoteConfig_getSidebarRefereeToggleQuery.Data) = data.remoteConfig?.asAndroidRemoteConfig?.isSidebarRefereeEnabled
            ?: AppConfig2.isEnabled(MemberLocationType.Referee)


}
