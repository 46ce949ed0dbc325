/*
 * Draws a fixed loading placeholder in one padded column: a 160 dp banner, then three bars, each
 * after a 12 dp gap, with every block filled in one shared colour.
 */
package com.quasatra.app.androiduicore.ui.commoncomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val SkeletonColor = Color(0xFFE0E0E0)

/** Grey placeholder blocks shown while a page loads: a banner and a few lines. */
@Composable
fun SkeletonLoadingComponent(modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        Spacer(Modifier.fillMaxWidth().height(160.dp).background(SkeletonColor, RoundedCornerShape(8.dp)))
        // Fractions of the padded column's width, so the bars are full, 80% and 60% wide and read
        // as lines of text of uneven length.
        listOf(1f, 0.8f, 0.6f).forEach { width ->
            Spacer(Modifier.height(12.dp))
            Spacer(Modifier.fillMaxWidth(width).height(16.dp).background(SkeletonColor, RoundedCornerShape(4.dp)))
        }
    }
}
