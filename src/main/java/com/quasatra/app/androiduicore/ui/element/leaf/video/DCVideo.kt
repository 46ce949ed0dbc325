/*
 * Turns a video info model into a composable that shows the video with player controls on a black
 * box, or into an empty composable when the model is hidden. The composable remembers a VideoState
 * built from the first source and the poster, works out a VideoSize from width, height and ratio,
 * and sizes the VideoView with it. A PlayerController drawn over the view shares that state, and
 * its full-screen button calls toFullScreen on it.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout

@UnstableApi
fun renderDCVideo(info: DCVideoInfo): @Composable () -> Unit {
    val model = info.model
    // A null model is not treated as hidden; only a model whose visible is false gives an empty
    // composable.
    if (model != null && !model.visible) {
        return {}
    }
    return {
        val context = LocalContext.current
        // Kept across recompositions and created again when the model's source or poster changes.
        val videoState = remember(info.model?.source?.firstOrNull()?.src, info.model?.poster) {
            VideoState(
                context = context,
                videoUri = info.model?.source?.firstOrNull()?.src?:"",
                posterUri = info.model?.poster ?:"",
            )
        }
        val width = info.model?.width
        val height = info.model?.height
        val ratio = info.model?.ratio
        // A -1 marks an axis left free, and ratio is width over height: width 320 with ratio 1.6
        // gives 320 by 200, while height 180 with ratio 1.6 gives 288 by 180.
        val size = when {
            width != null && height != null -> VideoSize(width, height)
            width != null && ratio != null -> VideoSize(width, (width / ratio).toInt())
            height != null && ratio != null -> VideoSize((ratio * height).toInt(), height)
            width != null -> VideoSize(width, -1)
            height != null -> VideoSize(-1, height)
            else -> null
        }

        Box(modifier = Modifier.background(color = Color.Black)) {
            // With no size the view fills the width, and with one free axis only the known side is
            // set; zoom mode crops to fill unless both sides are known, in which case fit mode is
            // used.
            VideoView(
                modifier = when {
                    size == null -> Modifier
                        .fillMaxWidth()
                    size.height == -1 -> Modifier
                        .width(size.width.dp)
                    size.width == -1 -> Modifier
                        .height(size.height.dp)
                    else -> Modifier
                        .width(size.width.dp)
                        .height(size.height.dp)
                },
                videoState = videoState,
                resizeMode = if (
                    size == null || size.height == -1 || size.width == -1
                ) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT,
            )
            // The controller takes a fixed size when both sides are known; otherwise it tracks the
            // surface size in the state, read as pixels and turned into dp with the current
            // density.
            val playerModifier =
                if(size!=null && size.height != -1 && size.width != -1) Modifier
                    .width(size.width.dp)
                    .height(size.height.dp)
                else with(LocalDensity.current) {
                    Modifier
                        .width(videoState.surfaceWidth.value.toDp())
                        .height(videoState.surfaceHeight.value.toDp())
                }
            PlayerController(
                modifier = playerModifier,
                state = videoState,
                fullScreenButtonType = FullScreenButtonType.EnterFullScreen,
                onClickFullScreenButton = {
                    videoState.toFullScreen()
                }
            )
        }
    }

}
