package com.quasatra.app.androiduicore.ui.area

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A layout of named areas: [areaTemplate] gives the area id of each cell, row by row, and
 * [contentMap] the content of each area. [columnGap] dp separate the cells of a row and [rowGap] dp
 * the rows.
 */
data class DCAreasLayoutInfo(
    val columns: Int,
    val rows: Int,
    val columnGap: Int?,
    val rowGap: Int?,
    val contentMap: Map<String, @Composable () -> Unit>,
    val areaTemplate: List<List<String>>,
)

/**
 * Lays the areas out row by row. An area spanning neighbouring cells of a row takes their width; an
 * area spanning rows is drawn in its first row and leaves its cells below empty.
 */
@Composable
fun DCAreasLayout(info: DCAreasLayoutInfo, modifier: Modifier = Modifier) {
    val drawn = mutableSetOf<String>()
    Column(modifier) {
        info.areaTemplate.forEachIndexed { rowIndex, row ->
            if (rowIndex > 0 && (info.rowGap ?: 0) > 0) Spacer(Modifier.height((info.rowGap ?: 0).dp))
            val cells = mutableListOf<Pair<String, Int>>()
            row.forEach { areaId -> if (cells.lastOrNull()?.first == areaId) cells[cells.lastIndex] = areaId to cells.last().second + 1 else cells += areaId to 1 }
            val newAreas = cells.filter { it.first !in drawn }
            if (newAreas.isEmpty()) return@forEachIndexed
            if (cells.size == 1) {
                drawn += cells[0].first
                info.contentMap[cells[0].first]?.invoke()
                return@forEachIndexed
            }
            Row {
                cells.forEachIndexed { index, (areaId, span) ->
                    if (index > 0 && (info.columnGap ?: 0) > 0) Spacer(Modifier.width((info.columnGap ?: 0).dp))
                    Box(Modifier.weight(span.toFloat())) {
                        if (drawn.add(areaId)) info.contentMap[areaId]?.invoke()
                    }
                }
            }
        }
    }
}
