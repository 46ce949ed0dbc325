package dn

import android.content.Context

/** Builds what a coupon share carries. */
object ShareHelper {
    /** The coupon being shared: its title, subtitle and id. */
    class ContextBuilder {
        var context: Context? = null
        var title: String? = null
        var subTitle: String? = null
        var id: Long = 0L

        /** The coupon's title and subtitle, one line each. */
        fun createDescription(): String = listOfNotNull(title, subTitle).filter { it.isNotEmpty() }.joinToString("\n")

        /** The web link of the coupon's detail page. */
        fun createLink(): String = ShareLinkFactory().createLink(ShareType.CyteRoDetail, id.toString())
    }
}
