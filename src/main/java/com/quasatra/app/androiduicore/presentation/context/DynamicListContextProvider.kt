package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import mapping.MappedList

/** The data list that repeated content is drawn from, and the index of the record this content shows. */
data class DynamicListContent(val list: MappedList? = null, val elementIndex: Int? = null)

val LocalDynamicListContent = compositionLocalOf { DynamicListContent() }

@Composable
fun DynamicListContextProvider(dynamicListContext: DynamicListContent, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDynamicListContent provides dynamicListContext, content = content)
}
