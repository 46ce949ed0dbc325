/*
 * Lays out slot composables in horizontally scrolling Compose containers. DCScrollDistinctBox
 * makes each slot a square sized from the screen width and deals the slots into rows. It overlays
 * previous/next buttons that page the caller's ScrollState by most of the viewport. Because the
 * caller owns that state, it can read or drive the same scroll position. DCScrollDuplicateBox
 * keeps its own scroll state and places its single slot in a fixed-height scrolling row.
 */
package com.quasatra.app.androiduicore.ui.element.slot.scrollbox

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quasatra.app.morpheus.model.valueobject.PreNextType
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel
import kotlinx.coroutines.launch

/**
 * Scroll position comes from the caller, and both the horizontalScroll modifier and the paging
 * buttons act on it, so the buttons move the same content the user drags.
 */
@Composable
fun DCScrollDistinctBox(
    /** 方块特定属性*/
    model: ScrollBoxElementModel? = null,
    /* 滚动条 */
    scrollState : ScrollState,
    /** 头部插槽 */
    prevItems : @Composable () -> Unit,
    /** 尾部插槽 */
    nextItems : @Composable () -> Unit,
    /** 插槽列表 **/
    items : List< @Composable () -> Unit > = listOf()
){
    // Needed because animateScrollBy suspends and click handlers cannot; the scope is tied to this
    // composition, so running animations are cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()

    val configuration = LocalConfiguration.current
    val screenWidthDp =  configuration.screenWidthDp

    // 方块宽度
    val itemSize  = (model?.itemSize ?: 33)
    // 每排的方块数量
    val itemPerLine = (model?.itemPerLine ?: 1)

    // 方块实际值
    val itemHeight = 0.01 * (screenWidthDp * itemSize)
    // itemSize is a percentage of screen width and each slot is square: on a 360dp-wide screen
    // with the default 33, each slot is 0.01 × 360 × 33 = 118.8dp.
    val itemWidth = itemHeight

    // 按每排数量分块，再按块内下标归入对应的 List，构成 widthItems
    val widthItems = List(itemPerLine){ mutableListOf<@Composable () -> Unit>() }
    // Slots go to rows by their position within each chunk, so they fill column by column: five
    // slots with itemPerLine 2 give row 0 = slots 0, 2, 4 and row 1 = slots 1, 3. itemPerLine must
    // be at least 1, since chunked rejects smaller sizes.
    items.chunked(itemPerLine).forEach { row ->
        row.forEachIndexed { index, slot -> widthItems[index].add(slot) }
    }
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A single scroll modifier on the column moves every row together.
        Column(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState))
        {
            // 每一行的内容
            widthItems.forEach { heightItems ->
                Row(
                    // 对齐方式：开始
                    horizontalArrangement = Arrangement.Start
                ) {
                    // 每一个 item
                    heightItems.forEachIndexed { index, slot ->
                        Box(modifier = Modifier.width(width = itemWidth.toFloat().dp))
                        {
                            slot()
                        }
                        // 添加间距
                        (model?.spaceBetween)?.let { space ->
                            // 除了最后一个，每一个都补充尾部空白
                            if (heightItems.size > 1 && index != heightItems.lastIndex) {
                                // Gaps go only between neighbours, so a row of n slots gets n − 1
                                // spacers; with no spaceBetween, the slots touch.
                                Spacer(Modifier.width(space.dp)) }
                        }
                    }
                }
            }
        }

        // 按需显示前/后翻页按钮
        if(model?.preNextType == PreNextType.none || scrollState.maxValue <= 0){
            // The buttons are left out when paging is off or the content already fits (maxValue
            // 0); a null model keeps them whenever there is something to scroll.
            return@Box
        }
        // 前翻页插槽
        Box(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterStart) // 左对齐
                .clickable(onClick = {
                    coroutineScope.launch {
                        // Pages back by 80% of the viewport width in pixels, e.g. 800px for a
                        // 1000px viewport, so part of the previous view stays visible.
                        scrollState.animateScrollBy(-scrollState.viewportSize * 0.8f)
                    }
                })
        ){
            // prevItems only supplies the button's look; the surrounding 48dp box over the left
            // edge handles the click.
            prevItems()
        }

        // 后回页插槽
        Box(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterEnd) // 右对齐
                .clickable(onClick = {
                    coroutineScope.launch {
                        // Same step forward; both buttons come after the column in the Box, so
                        // they draw above it and receive taps first.
                        scrollState.animateScrollBy(scrollState.viewportSize * 0.8f)
                    }}
                )
        ) { nextItems() }
    }

}


/**
 * 水平滚动的重复区块容器
 * @param model 方块特定属性
 * @param prevItems 头部插槽
 * @param nextItems 尾部插槽
 * @param item 每次重复的插槽
 */
@Composable
fun DCScrollDuplicateBox(
    /** 方块特定属性*/
    model: ScrollBoxElementModel? = null,
    /** 头部插槽 */
    prevItems : @Composable () -> Unit,
    /** 尾部插槽 */
    nextItems : @Composable () -> Unit,
    /** 重复区块 */
    item : @Composable () -> Unit
){
    Text("我是 DCScrollDuplicateBox")

    // Unlike the distinct box, this scroll position is local to the call and survives
    // recomposition.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .height(300.dp) // 确定容器初始高度
            .horizontalScroll(scrollState), // 绑定水平滚动
        horizontalArrangement = Arrangement.Start // 子元素从左向右排列
    ) { item() }
}

@Preview
@Composable
fun DCScrollBoxPreview(){
}
