/*
 * Lays out a grid element as rows of composables. renderGridElement wraps DCGrid in ElementWrapper
 * unless the model is hidden, and DCGrid reads the column count and gaps from the model and passes
 * them to VerticalGrid inside DCStyleContainer. VerticalGrid splits the content list into
 * fixed-size rows, each drawn by RowWithItems. Both functions turn the justify and items strings
 * from LocalDCStyleLayoutContext into Compose arrangements. RowWithItems also provides a new
 * layout meta typed "Row" that carries the row's measured height, so children laid out inside a
 * row can read it.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.DCStyleContextProvider
import com.quasatra.app.androiduicore.presentation.context.DCStyleLayoutMeta
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import kotlin.reflect.KParameter
import kotlin.reflect.full.memberProperties

@Composable
fun DCGrid(
    info: DCGridInfo,
    contentList: List<@Composable() () -> Unit>? = emptyList()
) {
    val model = info.model
    val style = info.style

    // A null model or column count becomes one item per row below. gap.vertical becomes the height
    // of the spacer between rows, and gap.horizontal the width between items in a row. Both fall
    // back to 0.
    val columns = model?.column
    val columnGap = model?.gap?.vertical ?: 0
    val rowGap = model?.gap?.horizontal ?: 0

    DCStyleContainer(style = style) {

        VerticalGrid(
            columnGap = columnGap,
            rowGap = rowGap,
            itemsPerRow = columns ?: 1,
            composableList = contentList
        )
    }
}

@Composable
@Preview
fun DCGridPreview() {

}

@Composable
private fun RowWithItems(rowGap: Int, items: List<@Composable () -> Unit>) {
    val layoutContext = LocalDCStyleLayoutContext.current

    // remember has no keys, so this mapping is computed on first composition and kept even if
    // justify or items in the context change later.
    val gridRowLayout = remember {
        getGridForRowFormatMeta(layoutContext.justify, layoutContext.items)
    }

    // Holds the tallest height, in pixels, that this row has measured so far.
    val requireRowHeight = remember {
        mutableIntStateOf(0) // to hold the required height dynamically
    }
    val layoutMeta = LocalDCStyleLayoutContext.current
    // Converts the stored pixel height to dp with the system display density. For example, 300 px
    // at density 2.0 gives 150 dp.
    val newMeta = DCStyleLayoutMeta(
        "Row",
        layoutMeta.justify,
        layoutMeta.items,
        layoutMeta.isBoxBlockLine,
        requireHeightDp = (requireRowHeight.intValue / Resources.getSystem().displayMetrics.density).dp
    )
    // Builds a new DCStyleLayoutMeta by reflection. Each constructor parameter takes its value
    // from newMeta, or from the outer layoutMeta when newMeta holds null. The resulting instance
    // is created with callBy.
    var kProperties = DCStyleLayoutMeta::class.memberProperties
    var map = kProperties.associateBy { it.name }
    var ctor = KClassResolver.toKotlinClass(DCStyleLayoutMeta::class.java)
    var valuesMap: MutableMap<KParameter, Any?> = mutableMapOf()
    for (param in ctor.parameters) {
        var currentProperty = ConstructorPropertyLookup.findProperty(param, map)
        //get the value from the new meta or if its not set, then get it from the old one
        var value = currentProperty.get(newMeta)
        value = value ?: currentProperty.get(layoutMeta)
        valuesMap[param] = value
    }
    var newMeta2 = ctor.callBy(valuesMap)
    // Composables inside the row read newMeta2 through LocalDCStyleLayoutContext instead of the
    // outer meta.
    DCStyleContextProvider(layoutContext = newMeta2 as DCStyleLayoutMeta?) {

        Row(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    // Setting only if new height is larger than the previous setting.
                    if (size.height > requireRowHeight.intValue)
                        // Writing the state causes recomposition, so newMeta picks up the new
                        // height. The value only grows: a row that shrinks keeps its earlier
                        // larger height.
                        requireRowHeight.intValue = size.height
                },
            horizontalArrangement = gridRowLayout.mainAxis,
            verticalAlignment = gridRowLayout.crossAxis,
        ) {
            items.forEachIndexed { index, child ->
                key(child.hashCode()) {
                    // Each slot gets an equal weight, and padding placeholders count as slots.
                    // This keeps items in a short final row the same width as items in full rows.
                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()) { child() }
                    // Gaps go only between items, so n items get n-1 spacers.
                    if (index != (items.size - 1)) {
                        Spacer(Modifier.width(rowGap.dp))
                    }
                }
            }
        }

    }
}

@Composable
fun VerticalGrid(columnGap: Int, rowGap: Int, itemsPerRow: Int, composableList: List<@Composable () -> Unit>?) {
    val layoutContext = LocalDCStyleLayoutContext.current
    val elementType = layoutContext.fromElementType
    // The parent element type decides which string drives which axis; see
    // getGridForColumnFormatMeta.
    val layout = remember {
        getGridForColumnFormatMeta(elementType, layoutContext.justify, layoutContext.items)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = layout.mainAxis,
        horizontalAlignment = layout.crossAxis,
    ) {
        // A null list renders an empty Column.
        if (composableList != null) {
            // For example, 7 items with 3 per row give rows of 3, 3 and 1. The last row is given 2
            // empty placeholders placed before its item, and 2 vertical gaps are drawn in total.
            // If itemsPerRow is 0 or negative, take uses 1 so the loop still advances, and the
            // negative spacerCount yields no placeholders.
            var rows = composableList.toMutableList()
            if (rows != null) {
                while (!rows.isEmpty()) {
                    // Get a subset of items for the current row
                    var rowItems = rows.take(itemsPerRow.coerceAtLeast(1))

                    // Pad the row with spacers when it has fewer items than the specified number per row
                    val spacerCount = itemsPerRow - rowItems.size

                    // Create a row With the items
                    RowWithItems(
                        rowGap = rowGap,
                        items = listOfSpacers(spacerCount) + rowItems
                    )

                    // Remove the used items from the rows list
                    rows = rows.drop(rowItems.size).toMutableList()

                    // Only add vertical Spacer for rows after the first
                    if (rows.size > 0) {
                        Spacer(modifier = Modifier.height(columnGap.dp))
                    }
                }
            }
        }
    }
}

/**
 * In both branches, a null or unrecognised value falls back to Top and Start. In the Row branch,
 * between, around and evenly are not matched, so they also give Top.
 */
private fun getGridForColumnFormatMeta(elementType: String?, dcJustify: String?, dcItems: String?): DCGridColumnLayout {
    // Inside a Row parent, items drives the vertical arrangement and justify the horizontal
    // alignment, the reverse of the else branch.
    if (elementType == "Row") {
        val verticalArrangement = when (dcItems) {
            "center" -> Arrangement.Center
            "end" -> Arrangement.Bottom
            else -> Arrangement.Top
        }
        val horizontalAlignment = when (dcJustify) {
            "center" -> Alignment.CenterHorizontally
            "end" -> Alignment.End
            else -> Alignment.Start
        }
        return DCGridColumnLayout(mainAxis = verticalArrangement, crossAxis = horizontalAlignment)
    } else {
        // Determine vertical arrangement based on `dcJustify`
        val verticalArrangement = when (dcJustify) {
            "center" -> Arrangement.Center
            "end" -> Arrangement.Bottom
            "between" -> Arrangement.SpaceBetween
            "around" -> Arrangement.SpaceAround
            "evenly" -> Arrangement.SpaceEvenly
            "start" -> Arrangement.Top
            else -> Arrangement.Top
        }

        // Determine horizontal alignment based on `dcItems`
        val horizontalAlignment = when (dcItems) {
            "center" -> Alignment.CenterHorizontally
            "end" -> Alignment.End
            else -> Alignment.Start
        }
        return DCGridColumnLayout(mainAxis = verticalArrangement, crossAxis = horizontalAlignment)
    }
}

/**
 * Maps justify to the horizontal arrangement and items to the vertical alignment of a row. Null or
 * unknown values give Start and Top.
 */
private fun getGridForRowFormatMeta(dcJustify: String?, dcItems: String?): DCGridRowLayout {

    // Determine horizontal Arrangement based on `dcJustify`
    val horizontalArrangement = when (dcJustify) {
        "center" -> Arrangement.Center
        "end" -> Arrangement.End
        "between" -> Arrangement.SpaceBetween
        "around" -> Arrangement.SpaceAround
        "evenly" -> Arrangement.SpaceEvenly
        "start" -> Arrangement.Start
        else -> Arrangement.Start
    }

    // Determine vertical alignment based on `dcItems`
    val verticalAlignment = when (dcItems) {
        "center" -> Alignment.CenterVertically
        "end" -> Alignment.Bottom
        else -> Alignment.Top
    }

    return DCGridRowLayout(mainAxis = horizontalArrangement, crossAxis = verticalAlignment)
}

fun Modifier.scrollEnabled(enabled: Boolean): Modifier {
    return this
}

/**
 * Returns `number` empty composables used as padding slots. Zero or a negative count gives an
 * empty list, because the range 0..number-1 is then empty.
 */
private fun listOfSpacers(number: Int): List<@Composable () -> Unit> {
    var spacers: MutableList<@Composable () -> Unit> = emptyList<@Composable () -> Unit>().toMutableList()
    for (i in 0..number - 1) {
        spacers.add({
        })
    }
    return spacers.toList()
}

/**
 * Only an explicit visible == false yields a zero-size Spacer. A null model or a null visible
 * value still renders the grid, wrapped with the model's click events and action payload.
 */
fun renderGridElement(info: DCGridInfo, contentList: List<@Composable () -> Unit>? = emptyList()): @Composable () -> Unit {
    return if (info.model?.visible == false) {
        { Spacer(modifier = Modifier.size(0.0.dp)) }
    } else {
        { ElementWrapper(
            ElementWrapperContext.from(
                info.model,
                ElementWrapperContext.Event(
                    info.model?.clickEvents,
                    info.model?.actionPayload
                )
            )
        ) {
            DCGrid(
                info,
                contentList
            )
        }
        }
    }
}
