package l3

/** The UTM parameters of a shared link, as the coupon share names them. */
typealias ShareContent = ShareUtmParams

/** Turns a share request into the link that is shared. */
object ShareHelper {
    /** The link of [request] with its UTM parameters; no link shortener is configured. */
    suspend fun share(request: IxroRixShareRequest): String = request.toUrl()
}
