package com.quasatra.app.androiduicore.presentation.hoc.href

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/** The anchors of a page (component ids) and where each is laid out, kept by the page that scrolls to them. */
class DCAnchors {
    internal val coordinates = mutableMapOf<String, LayoutCoordinates>()

    /** How far below [page]'s top the anchor [id] is, or null when the page has no such anchor. */
    fun offsetIn(page: LayoutCoordinates, id: String): Float? =
        coordinates[id]?.takeIf { it.isAttached && page.isAttached }?.let { page.localPositionOf(it, Offset.Zero).y }
}

val LocalAnchors = compositionLocalOf<DCAnchors?> { null }

/** Called with the anchor of an "#anchor" link; the page scrolls to it. */
val LocalAnchorListener = compositionLocalOf<(String) -> Unit> { {} }

/** Marks this content as the anchor [id] of its page, which "#[id]" links scroll to. */
fun Modifier.dcAnchor(id: String): Modifier = composed {
    val anchors = LocalAnchors.current
    if (anchors == null) this else onGloballyPositioned { anchors.coordinates[id] = it }
}
