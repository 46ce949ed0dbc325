/*
 * Draws one stored value card as a clickable image of the given height. FillHeight scales it so
 * its height matches, keeping the aspect ratio. The default member card drawable shows while
 * loading and on error.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import q.ImageCard

@Composable
fun StoredValueCardItemContent(
    card: StoredValueCardData,
    cardHeight: Dp,
    onClick: () -> Unit
) {
    ImageCard(
        url = card.imageUrl,
        imageDescription = "",
        modifier = Modifier
            .height(cardHeight)
            .clickableIf(true, remember(onClick) { DismissAction(onClick) }),
        imagePlaceholder = painterResource(id = R.drawable.member_card_default),
        errorPainter = painterResource(id = R.drawable.member_card_default),
        contentScale = ContentScale.FillHeight
    )
}
