/*
 * Declares two composable factories that turn a typed element description, alone or with prebuilt
 * child contents, into renderable content.
 */
package com.quasatra.app.androiduicore.ui.element

import androidx.compose.runtime.Composable

interface ElementUIContent<T : DCElementUIInfo> {
    @Composable
    fun element(
        info: T,
    ): @Composable () -> Unit

    @Composable
    fun element(
        info: T,
        contentList: List<@Composable () -> Unit>
    ): @Composable () -> Unit
}
