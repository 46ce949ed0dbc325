package com.torlanix.cms

import app.launch.AppContextHolder
import cmsapi.CmsModuleApi

/** The CMS module's state: the style data (theme colours, global styles) applied to CMS pages. */
class CmsContext : CmsModuleApi {
    val styleData = mutableListOf<Any>()

    override fun applyStyleData(data: Any?) {
        data?.let { styleData.add(it) }
    }

    companion object {
        private val fallback by lazy { CmsContext() }

        /** The instance the app installed at start, else a process-wide one. */
        @JvmStatic fun getInstance(): CmsContext = AppContextHolder.instance?.cmsModuleApi as? CmsContext ?: fallback
    }
}
