package l3

/** UTM source, medium and campaign appended to a shared link. */
data class ShareUtmParams(val source: String, val medium: String, val campaign: String)

/** A link to turn into a shareable dynamic link, with its UTM parameters. */
data class IxroRixShareRequest(val link: String, val utm: ShareUtmParams? = null) {
    /** The link with the UTM parameters as query arguments. */
    fun toUrl(): String {
        val u = utm ?: return link
        val sep = if ('?' in link) '&' else '?'
        return "$link${sep}utm_source=${u.source}&utm_medium=${u.medium}&utm_campaign=${u.campaign}"
    }
}
