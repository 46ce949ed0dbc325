/*
 * Renders a bottom-sheet column that shows one add-card row for each entry in the list and then a
 * cancel row, all drawn with EntryItem. Each entry row is 44dp tall and clickable, and passes its
 * own entry to addCard. The cancel row only calls cancel. Colors come from the WalletThemeColor
 * passed in, and the first entry is styled differently from the rest. An empty list shows only the
 * cancel row.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Centers one line of text in a box shaped by the caller's modifier, which also carries size,
 * background and click handling. The 13dp font size and 18dp line height go through
 * ComposeSizeUtils.dpToSp.
 */
@Composable
fun EntryItem(modifier: Modifier = Modifier, text: String, color: Color) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = color,
            fontSize = ComposeSizeUtils.dpToSp(13.dp),
            textAlign = TextAlign.Center,
            lineHeight = ComposeSizeUtils.dpToSp(18.dp),
        )
    }
}


@Composable
fun AddCreditCardBottomSheetScreen(
    colors: WalletThemeColor,
    list: List<AddCardEntry>,
    addCard: (AddCardEntry) -> Unit,
    cancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.black_100))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Index 0 gets a filled primary background with minor-colored text. Every later entry gets
        // a 1dp primary outline with primary text. For example, a three-entry list gives one
        // filled row and two outlined rows.
        list.forEachIndexed { index, entry ->
            val itemModifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
            // 第一个 Item 填充背景，其他描边
            val bgModifier = if (index == 0) {
                itemModifier.background(Color(colors.primary), RoundedCornerShape(4.dp))
            } else {
                itemModifier.border(
                    width = 1.dp,
                    color = Color(colors.primary),
                    shape = RoundedCornerShape(4.dp)
                )
            }
            // The click lambda captures this iteration's entry, so each row reports its own entry
            // to addCard.
            EntryItem(
                modifier = ComposeSizeUtils.clickable(bgModifier, enable = true) { addCard(entry) },
                text = entry.title,
                color = Color(if (index == 0) colors.minor else colors.primary)
            )
        }

        // 取消按钮
        EntryItem(
            modifier = ComposeSizeUtils.clickable(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp), enable = true
            ) {
                cancel()
            },
            text = stringResource(R.string.cancel),
            color = colorResource(R.color.black_600)
        )
    }
}
