/*
 * Builds a horizontal row of child composables for a styled element, turning the layout context's
 * justify and items strings into a Compose arrangement and vertical alignment. renderRowElement is
 * the entry point: it returns an empty lambda for an element marked invisible, and otherwise a
 * lambda that wraps DCRow in an ElementWrapper carrying click data. DCRow reads the layout context
 * from inside DCStyleContainer, asks getRowLayoutMeta for both axes, and places each child in its
 * own Box with fixed-width spacers between them.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer

@Composable
private fun DCRow(
    info: DCRowInfo,
    contentList: List<@Composable () -> Unit>? = emptyList()
) {
    val dcAsset = info.model
    val dcStyleProp = info.style
    // A null model, gap or horizontal value gives 0 dp; a horizontal gap of 8 gives 8.dp spacers.
    val dcGapDp: Dp = (dcAsset?.gap?.horizontal ?: 0).dp

    DCStyleContainer(elementType = dcAsset?.elementType, style = dcStyleProp) {
        val dcLayoutCtx = LocalDCStyleLayoutContext.current
        val dcCtxFromElementType = dcLayoutCtx.fromElementType
        val dcCtxJustify = dcLayoutCtx.justify
        val dcCtxItems = dcLayoutCtx.items
        val dcCtxIsBoxBlockLine = dcLayoutCtx.isBoxBlockLine
        // No keys are passed, so the meta is computed on first composition and kept across
        // recompositions.
        val dcRowLayoutMeta = remember {
            getRowLayoutMeta(dcCtxFromElementType, dcCtxJustify, dcCtxItems)
        }
        val dcScrollEnabled = false
        Row(
            modifier = Modifier.then(
                if (dcCtxIsBoxBlockLine) Modifier.fillMaxWidth() else Modifier
            ).scrollEnabled(dcScrollEnabled),
            horizontalArrangement = dcRowLayoutMeta.mainAxis,
            verticalAlignment = dcRowLayoutMeta.crossAxis
        ) {
            // A null list leaves the Row empty; with more than one child, each Box takes its
            // content's max intrinsic width.
            contentList?.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier.wrapContentSize().then(
                        if (contentList.size > 1) Modifier.width(IntrinsicSize.Max) else Modifier
                    )
                ) {
                    item()
                }
                // Spacers go only between children, so three children get two spacers and one
                // child gets none.
                if (index != contentList.size - 1) Spacer(
                    modifier = Modifier.width(dcGapDp)
                )
            }
        }
    }
}

@Composable
@Preview
fun DCRowPreview() {
}

private fun getRowLayoutMeta(
    fromElementType: String?,
    justify: String?,
    items: String?,
): DCRowLayout {
    // Under a Column parent, items replaces the main axis, so justify only settles the cross axis:
    // justify "end" with items "center" gives Arrangement.Center with Alignment.Bottom.
    return if (fromElementType == "Column") {
        when(justify){
            "center" -> DCRowLayout(
                mainAxis = Arrangement.Center,
                crossAxis = Alignment.CenterVertically
            )
            "end" -> DCRowLayout(
                mainAxis = Arrangement.End,
                crossAxis = Alignment.Bottom
            )
            else -> DCRowLayout(
                mainAxis = Arrangement.Start,
                crossAxis = Alignment.Top
            )
        }.let { itsMeta ->
            itsMeta.copy(
                mainAxis = when(items){
                    "center" -> Arrangement.Center
                    "end" -> Arrangement.End
                    else -> Arrangement.Start
                }
            )
        }
    } else {
        // Otherwise justify picks the main axis, including the spacing modes, and items replaces
        // the cross axis: justify "between" with a null items gives SpaceBetween with Top, and
        // unknown strings fall back to Start and Top.
        when(justify){
            "center" -> DCRowLayout(
                mainAxis = Arrangement.Center,
                crossAxis = Alignment.CenterVertically
            )
            "end" -> DCRowLayout(
                mainAxis = Arrangement.End,
                crossAxis = Alignment.Bottom
            )
            "between" -> DCRowLayout(
                mainAxis = Arrangement.SpaceBetween,
                crossAxis = Alignment.Top
            )
            "around" -> DCRowLayout(
                mainAxis = Arrangement.SpaceAround,
                crossAxis = Alignment.Top
            )
            "evenly" -> DCRowLayout(
                mainAxis = Arrangement.SpaceEvenly,
                crossAxis = Alignment.Top
            )
            else -> DCRowLayout(
                mainAxis = Arrangement.Start,
                crossAxis = Alignment.Top
            )
        }.let { itsMeta ->
            itsMeta.copy(
                crossAxis = when(items){
                    "center" -> Alignment.CenterVertically
                    "end" -> Alignment.Bottom
                    else -> Alignment.Top
                }
            )
        }
    }
}

fun renderRowElement(
    info: DCRowInfo,
    contentList: List<@Composable () -> Unit>? = emptyList()
): @Composable () -> Unit {
    // early return if compose element is not visible
    if (info.model?.visible == false) return {}
    // Only an explicit false hides the row; a null model or null visible still renders.
    return {
        // The wrapper receives the model's click events and action payload, both null when the
        // model is null.
        ElementWrapper(
            ElementWrapperContext.from(
                info.model, ElementWrapperContext.Event(
                    clickEvents = info.model?.clickEvents,
                    actionPayload = info.model?.actionPayload
                )
            )
        ) {
            DCRow(info, contentList)
        }
    }
}
