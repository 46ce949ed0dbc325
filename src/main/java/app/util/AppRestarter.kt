package app.util

import android.app.Activity
import com.torlanix.module.infomodule.router.InfoModuleRouteConfig

/** Opens the detail page of an info module item: the article, video or album [id] of [type]. */
class AppRestarter private constructor(private val id: Int, private val type: String?, private val moduleSource: String?) {
    fun start(activity: Activity?) {
        InfoModuleRouteConfig.detail(id, type, moduleSource).navigate(activity)
    }

    companion object {
        @JvmStatic
        fun create(id: Int, type: String?, moduleSource: String?) = AppRestarter(id, type, moduleSource)
    }
}
