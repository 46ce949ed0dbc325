package sharelink

/** Turns a link into the one that is shared. */
object ShareHelper {
    /** The link to share for [request]: the link itself, as no link shortener is configured. */
    suspend fun getShareLink(request: StaffBoardShareRequest): String = request.link

    /** The text the staff board detail shares for [request]: its link. */
    suspend fun share(request: StaffBoardShareRequest): String = getShareLink(request)

    suspend fun createShareUrl(request: StaffBoardShareRequest): String = getShareLink(request)
}
