/*
 * Maps the forced-logout query response to version entries, copying each item's message and
 * version. It returns an empty list when the data or any nested level is missing.
 */
package app.launch

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery

/** Extract the forced-logout version list from the welcome-page response. */
object ForceLogoutVersionMapper
    : (Response<AppForcedLogoutVersionListQuery.Data>) -> List<ForceLogoutVersion> {
    override fun invoke(res: Response<AppForcedLogoutVersionListQuery.Data>): List<ForceLogoutVersion> {
        val result = res.data

        return result?.welcomePage?.forcedLogoutVersionList?.versionList?.map {
            // A null item still yields an entry, with both fields null.
            ForceLogoutVersion().apply {
                Message = it?.message
                Version = it?.version
            }
        } ?: mutableListOf()
    }
}
