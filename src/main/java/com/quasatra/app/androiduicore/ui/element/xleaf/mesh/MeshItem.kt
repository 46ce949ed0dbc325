/*
 * Wraps content in a Box and, when given a config, reports that config through the callback read
 * from LocalMeshItemCallback.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun MeshItem(
    modifier: Modifier = Modifier,
    itemConfig: MeshItemConfig?,
    content: @Composable BoxScope.() -> Unit
) {
    val localMeshItemCallback = LocalMeshItemCallback.current
    // A null config still renders the same Box but skips reporting entirely.
    if (itemConfig == null) {
        Box(modifier = modifier, content = content)
        return
    }
    // Report this item's config to the enclosing mesh whenever it or the mesh callback changes
    LaunchedEffect(itemConfig, localMeshItemCallback) {
        // If no ancestor provides a callback, the safe call makes this effect do nothing.
        localMeshItemCallback?.invoke(itemConfig)
    }
    Box(modifier = modifier, content = content)
}
