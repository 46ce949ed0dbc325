/*
 * Turns an announcement query response into announcement actions, one per response entry, and
 * returns an empty list when the data or any nested level is missing.
 */
package app.launch

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.graphql.api.AppAnnouncementQuery

/** Extract the announcement-action list from the welcome-page response. */
object AnnouncementListMapper
    : (Response<AppAnnouncementQuery.Data>) -> List<AnnouncementAction> {
    override fun invoke(res: Response<AppAnnouncementQuery.Data>): List<AnnouncementAction> {
        val result = res.data
        return result?.welcomePage
            ?.appAnnouncementList
            ?.actions
            ?.map {
                AnnouncementAction().apply {
                    // A null entry or a missing code gives 0, but a code string that is not a
                    // number makes toInt throw.
                    code = (it?.code)?.toInt() ?: 0
                    message = it?.message
                    announcementId = it?.announcementId
                    frequency = it?.frequency
                }
            }
            ?: mutableListOf()
    }
}
