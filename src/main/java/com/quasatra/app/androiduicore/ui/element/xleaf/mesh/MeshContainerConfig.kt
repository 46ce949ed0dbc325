/*
 * Holds one mesh's cell size, column and row counts, and container width and height as an
 * immutable value.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

data class MeshContainerConfig(
    val meshSize: Float,
    val meshColumnCount: Int,
    val meshRowCount: Int,
    val containerWidth: Float,
    val containerHeight: Float
)
