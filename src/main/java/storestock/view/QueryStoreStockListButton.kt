/*
 * Draws a full-width button in the theme's primary colour that calls onClick when tapped. The
 * outer Surface supplies a fixed 10dp shadow while the Button's own default and pressed elevations
 * are zero, so pressing does not change its depth. squareCorners chooses 0dp or 2dp corners,
 * matching the chip views, and the button's content comes from CyleTixActions.buttonContent.
 */
package storestock.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.util.AppColors

@Composable
fun QueryStoreStockListButton(
    squareCorners: Boolean,
    onClick: () -> Unit
) {
    val palette = AppColors.current

    // The 12dp padding sits inside the Surface, so the shadowed area extends 12dp beyond the 44dp
    // high button on every side.
    Surface(elevation = 10.dp) {
        Button(
            modifier = Modifier
                .padding(12.dp)
                .height(44.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(if (squareCorners) 0.dp else 2.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            onClick = { onClick() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = palette.primary,
                contentColor = palette.onPrimary
            ),
            content = CyleTixActions.buttonContent
        )
    }
}
