package com.torlanix.product

/** Shows the second screen's description (its HTML [content]) zoomable, for the second screen. */
interface CmsSearchViewHolder {
    fun updateContent(content: String)
}
