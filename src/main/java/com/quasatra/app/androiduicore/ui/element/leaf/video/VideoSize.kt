/*
 * Width and height of a video; DCVideo uses -1 for a free axis.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

data class VideoSize(val width: Int, val height: Int)
