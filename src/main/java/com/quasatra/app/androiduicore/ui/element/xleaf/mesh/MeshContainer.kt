/*
 * Lays out composable items on a grid of columns and rows, where an item can report its own cell
 * range through the callback provided as LocalMeshItemCallback. MeshContainer keeps one config
 * slot and one callback per item, and a callback clamps the reported range and writes it into a
 * snapshot state list. The measure pass first subcomposes every item to find the cell size its
 * widest and tallest spans need, then subcomposes them again, sizes each with
 * calculateMeshPosition and places it. Items that have not reported a range are composed but not
 * placed. renderMeshAreaElement wraps a MeshContainer with zero meshSize in the element and style
 * wrappers.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.LocalMeshItemCallback as localMeshItemCallback
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Cell ranges are 1-based with an exclusive end, so a range from 2 to 4 covers two cells.
 */
@Composable
fun MeshContainer(
    meshSize: Float,
    meshColumnCount: Int,
    meshRowCount: Int,
    items: List<@Composable () -> Unit>?
) {
    // Negative counts emit nothing, not even an empty layout.
    if (meshColumnCount < 0 || meshRowCount < 0) return
    // A positive meshSize fixes the box at count times meshSize dp, so 4 columns of 40 give 160
    // dp; otherwise the width follows the parent.
    val modifier = if (meshSize > 0) {
        Modifier
            .width((meshColumnCount * meshSize).dp)
            .height((meshRowCount * meshSize).dp)
    } else {
        Modifier.fillMaxWidth()
    }
    // Keyed on the items list, so a new list instance clears every stored range to null.
    val meshItemConfigList = remember(items) {
        items?.let { List<MeshItemConfig?>(it.size) { null } }
            ?.toMutableStateList() ?: mutableStateListOf()
    }
    // Keyed only on items, so each callback keeps the column and row counts from the composition
    // that created it.
    val meshItemCallbackArray = remember(items) {
        items?.mapIndexed { index, _ ->
            { meshItemConfig: MeshItemConfig ->
                val startX = if (meshItemConfig.startX < 1) 1 else meshItemConfig.startX
                val startY = if (meshItemConfig.startY < 1) 1 else meshItemConfig.startY
                val endX =
                    if (meshItemConfig.endX > meshColumnCount + 1) meshColumnCount + 1 else meshItemConfig.endX
                val endY =
                    if (meshItemConfig.endY > meshRowCount + 1) meshRowCount + 1 else meshItemConfig.endY
                // Writing to the state list invalidates the measure pass that reads it, so a
                // reported range takes effect on the next layout.
                if (meshColumnCount > 0 && meshRowCount > 0) meshItemConfigList[index] = meshItemConfig.copy(startX, endX, startY, endY)
            }
        }?.toMutableStateList() ?: mutableStateListOf()
    }

    // The same items are subcomposed under two slot keys, "preMeasure" for sizing and "item" for
    // placement, so each item is composed twice per pass.
    SubcomposeLayout(modifier) { constraints ->

        var cellWidth = 0f
        // Both stay 0 when no item has a range, which makes the container 0 by 0.
        var cellHeight = 0f
        // 预先渲染以后根据result信息确认尺寸
        items?.forEachIndexed { index, item ->
            val measure = subcompose("preMeasure$index") {
                CompositionLocalProvider(localMeshItemCallback provides meshItemCallbackArray[index]) {
                    item.invoke()
                }
            }
            measure.forEach { measurable ->
                val meshItem = meshItemConfigList[index]
                if (meshItem != null) {
                    // abs keeps a reversed range the same size as a forward one, so 4 to 2 spans
                    // two cells.
                    val itemXSpacingCount = abs(meshItem.endX - meshItem.startX)
                    val itemYSpacingCount = abs(meshItem.endY - meshItem.startY)
                    val placeable = measurable.measure(
                        fixedByGrid(
                            constraints,
                            itemXSpacingCount,
                            itemYSpacingCount,
                            meshColumnCount,
                            meshRowCount
                        )
                    )
                    // The cell grows to fit the widest item per spanned column; an item 300 px
                    // wide over 2 columns forces cells of at least 150 px. A span of zero adds
                    // nothing to the cell size.
                    if (itemXSpacingCount > 0) cellWidth = maxOf(
                        cellWidth,
                        placeable.width.toFloat() / itemXSpacingCount
                    )
                    if (itemYSpacingCount > 0) cellHeight = maxOf(
                        cellHeight,
                        placeable.height.toFloat() / itemYSpacingCount
                    )
                }
            }
        }
        // Example: a cell width of 150 across 4 columns gives a container 600 wide before
        // rounding.
        val containerWidth = cellWidth * meshColumnCount
        val containerHeight = cellHeight * meshRowCount

        layout(
            containerWidth.roundToInt(),
            containerHeight.roundToInt()
        ) {
            // 获取特定的inner元素
            items?.forEachIndexed { index, item ->
                val meshContainerConfig = MeshContainerConfig(
                    meshSize.dp.toPx(), meshColumnCount, meshRowCount, containerWidth, containerHeight
                )
                // getOrNull guards an index past the state list, and null means the item has not
                // reported a range yet.
                val meshItemConfig = meshItemConfigList.getOrNull(index)
                if (null != meshItemConfig) {
                    // With meshSize > 0 the cell is meshSize; otherwise the cell is containerWidth
                    // / meshColumnCount (configs are only stored while both counts are positive).
                    val meshItemPosition = calculateMeshPosition(meshContainerConfig, meshItemConfig)
                    // This second measure is bounded only by the computed cell area, not by the
                    // parent constraints.
                    val placeable = subcompose("item$index") {
                        CompositionLocalProvider(localMeshItemCallback provides meshItemCallbackArray[index]) {
                            item.invoke()
                        }
                    }.mapNotNull { measurable ->
                        measurable.measure(
                            constraints = Constraints(
                                maxWidth = meshItemPosition.width.roundToInt(),
                                maxHeight = meshItemPosition.height.roundToInt()
                            )
                        )
                    }
                    // Every measurable the item emits is placed at the same offset.
                    placeable.forEach { placeable ->
                        placeable.place(
                            meshItemPosition.xOffset.roundToInt(),
                            meshItemPosition.yOffset.roundToInt()
                        )
                    }
                }
            }
        }
    }
}

/**
 * 获取网格元素的具体配置信息
 * @param parentMeshContainerConfig 父级Mesh容器的信息
 * @param meshItemConfig 子级MeshItem的配置信息
 */
internal fun calculateMeshPosition(
    // 计算网格的具体位置
    parentMeshContainerConfig: MeshContainerConfig,
    meshItemConfig: MeshItemConfig,
): MeshItemPosition {
    // meshSize is already in pixels here, because the caller converts it with toPx. Example:
    // meshSize 40, startX 2, endX 4 gives xOffset 40 and width 80.
    return if (parentMeshContainerConfig.meshSize > 0) {
        val xOffset = (meshItemConfig.startX - 1).times(parentMeshContainerConfig.meshSize)
        val yOffset = (meshItemConfig.startY - 1).times(parentMeshContainerConfig.meshSize)
        val width =
            abs(meshItemConfig.endX - meshItemConfig.startX).times(parentMeshContainerConfig.meshSize)
        val height =
            abs(meshItemConfig.endY - meshItemConfig.startY).times(parentMeshContainerConfig.meshSize)
        MeshItemPosition(xOffset, yOffset, width, height)
    } else {
        // Example: containerHeight 300 over 3 rows gives 100 per row, so startY 2 and endY 3 give
        // yOffset 100 and height 100.
        val singleMeshHeight =
            parentMeshContainerConfig.containerHeight / parentMeshContainerConfig.meshRowCount.toFloat()
        val yOffset = (meshItemConfig.startY - 1).times(singleMeshHeight)
        val height = abs(meshItemConfig.endY - meshItemConfig.startY).times(singleMeshHeight)
        val singleMeshWidth =
            parentMeshContainerConfig.containerWidth / parentMeshContainerConfig.meshColumnCount.toFloat()
        val xOffset = (meshItemConfig.startX - 1).times(singleMeshWidth)
        val width = abs(meshItemConfig.endX - meshItemConfig.startX).times(singleMeshWidth)
        MeshItemPosition(xOffset, yOffset, width, height)
    }
}

/**
 * Scales each bound of the parent constraints by span over count with integer division, and
 * unbounded values stay unbounded.
 */
private fun fixedByGrid(
    constraints: Constraints,
    gridX: Int,
    gridY: Int,
    meshColumnCount: Int,
    meshRowCount: Int,
) = Constraints(
    minWidth =
    if (constraints.minWidth != Constraints.Infinity) {
        // A minWidth of 0 stays 0 for any span.
        constraints.minWidth * gridX / meshColumnCount
    } else {
        Constraints.Infinity
    },
    maxWidth =
    if (constraints.maxWidth != Constraints.Infinity) {
        // Gives the item its share of the parent width by cell span: maxWidth 400, span 2 of 4
        // columns gives 200. Only reached with positive counts, as configs are stored only then.
        constraints.maxWidth * gridX / meshColumnCount
    } else {
        Constraints.Infinity
    },
    minHeight =
    if (constraints.minHeight != Constraints.Infinity) {
        // Example: maxHeight 600 with a span of 1 of 3 rows gives 200 below, and minHeight scales
        // the same way.
        constraints.minHeight * gridY / meshRowCount
    } else {
        Constraints.Infinity
    },
    maxHeight =
    if (constraints.maxHeight != Constraints.Infinity) {
        constraints.maxHeight * gridY / meshRowCount
    } else {
        Constraints.Infinity
    }
)

/**
 * Builds the composable lazily and only checks visibility when the lambda is built, not when it
 * runs.
 */
fun renderMeshAreaElement(
    info: DCMeshAreaInfo,
    contentList: List<@Composable () -> Unit>? = listOf()
): @Composable () -> Unit {
    // A null model still renders, and only a model marked not visible yields an empty composable.
    if (null != info.model && !info.model.visible) {
        return {}
    }
    return {
        // 元素包裹
        ElementWrapper(
            ElementWrapperContext.from(
                info.model,
                ElementWrapperContext.Event(
                    info.model?.clickEvents,
                    info.model?.actionPayload
                )
            )
        ) {
            // 样式渲染
            DCStyleContainer(
                style = info.style,
            ) {
                // A meshSize of 0 sizes cells from measured content. Missing divisions default to
                // 0, so no ranges are stored and no item is placed.
                MeshContainer(
                    0f,
                    info.model?.col?.division ?: 0,
                    info.model?.row?.division ?: 0,
                    contentList
                )
            }
        }
    }
}
