/*
 * Describes one item's rectangle as x and y offsets plus width and height.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

data class MeshItemPosition(
    val xOffset: Float,
    val yOffset: Float,
    val width: Float,
    val height: Float
)
