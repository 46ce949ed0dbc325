/*
 * Composition local holding an optional MeshItemConfig callback, null unless a parent provides
 * one.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import androidx.compose.runtime.compositionLocalOf

val LocalMeshItemCallback = compositionLocalOf<((MeshItemConfig) -> Unit)?> { null }
