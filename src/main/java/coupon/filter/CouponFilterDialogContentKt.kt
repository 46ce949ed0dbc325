/*
 * Renders the coupon filter dialog body as a stateless Compose layout: a title bar with a close
 * control, a height-capped scrolling list of filter groups, and a shadowed footer with reset and
 * confirm actions. Each group the caller passes becomes one FilterSection, which lays its options
 * out as wrapping chips. Taps are only forwarded through the callbacks and no selection is held
 * here, so a chip's look changes only when the caller passes updated groups.
 */
package coupon.filter

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.util.ConfirmButton
import compose.util.appClickable
import compose.util.fontFamily
import compose.util.textSize
import coupon.filter.model.CouponFilterGroup
import coupon.filter.model.CouponFilterOption
import na.AppStrings
import res.ColorRes
import couponres.CouponResString

/**
 * 优惠券筛选弹窗内容
 * @param groups 筛选项列表
 * @param onSelect 选中/取消选中回调
 * @param onClose 关闭弹窗回调
 * @param onReset 重置回调
 * @param onSubmit 提交筛选回调
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CouponFilterDialogContent(
    modifier: Modifier = Modifier,
    groups: List<CouponFilterGroup> = emptyList(),
    onSelect: (option: CouponFilterOption) -> Unit = {},
    onSubmit: () -> Unit = {},
    onReset: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // In previews fontFamily is left null, so the close text uses the default font instead of
    // calling fontFamily().
    val inspectionMode = LocalInspectionMode.current
    val screeHeight = LocalConfiguration.current.screenHeightDp
    // Caps the scrolling area at 70% of screen height. For example, an 800 dp screen gives 560.0
    // dp. The header and footer sit outside this cap, so the whole dialog can be taller.
    val maxHeight = (screeHeight * 0.7).dp
    Column(
        modifier = modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // The title is centered across the full width while the close text is pinned to the end,
        // so both share one Box rather than a Row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = stringResource(CouponResString.coupon_center_coupon_filter_title),
                fontSize = textSize(16.dp),
            )
            // Close calls onClose directly, without submitting the current selection.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onClose),
                text = stringResource(AppStrings.icon_common_close),
                fontSize = textSize(20.dp),
                fontFamily = if (inspectionMode) null else fontFamily()
            )
        }
        // heightIn sets only a maximum, so with few groups the area shrinks to its content. Past
        // the cap, the inner Column scrolls.
        BoxWithConstraints(
            modifier = Modifier
                .heightIn(max = maxHeight)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                // Adds one section per group in list order. An empty groups list leaves only the
                // trailing spacer.
                groups.forEach { group ->
                    FilterSection(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        title = group.title,
                        options = group.options,
                        onSelect = onSelect,
                    )
                }
                // Adds 12 dp after the last section's own bottom padding, so the final chips don't
                // sit flush against the footer.
                Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
            }
        }

        // The footer stays outside the scroll area, so reset and confirm remain visible however
        // many groups there are.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shadowElevation = 5.dp,
            color = colorResource(ColorRes.cms_color_white),
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Reset only calls onReset. The dialog stays open and shows whatever groups the
                // caller passes next.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 5.dp)
                        .appClickable(true) { onReset() },
                    text = stringResource(CouponResString.coupon_center_coupon_filter_reset),
                    fontSize = textSize(16.dp),
                    color = colorResource(ColorRes.cms_color_black_20)
                )

                // onSubmit runs first and then onClose, so one tap both applies the filter and
                // dismisses the dialog.
                ConfirmButton(
                    text = stringResource(CouponResString.coupon_center_coupon_filter_confrim),
                    fontSize = textSize(16.dp),
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                    innerPadding = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                    onClick = {
                        onSubmit()
                        onClose()
                    },
                )

            }
        }
    }
}

/**
 * Lays out one titled group of options. FlowRow needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    title: String = "",
    options: List<CouponFilterOption> = emptyList(),
    onSelect: (option: CouponFilterOption) -> Unit = {},
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = title,
            fontSize = textSize(14.dp),
            color = colorResource(ColorRes.cms_text_default_color)
        )
        // Chips wrap onto new lines when a row is full, starting from the left edge.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Each chip passes its own option to onSelect. Its selected state comes only from
            // option.isSelected, so it changes only after the caller recomposes with updated
            // options.
            options.forEach { option ->
                FilterChip(
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 4.dp)
                        .appClickable(true) { onSelect(option) },
                    text = option.name,
                    selected = option.isSelected
                )
            }
        }
    }
}
