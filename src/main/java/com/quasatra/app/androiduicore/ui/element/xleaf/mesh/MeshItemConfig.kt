package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

/** Grid lines (1-based, end exclusive) an item spans inside a mesh container. */
data class MeshItemConfig(
    val colStart: Int,
    val colEnd: Int,
    val rowStart: Int,
    val rowEnd: Int,
) {
    val startX get() = colStart
    val endX get() = colEnd
    val startY get() = rowStart
    val endY get() = rowEnd
}
