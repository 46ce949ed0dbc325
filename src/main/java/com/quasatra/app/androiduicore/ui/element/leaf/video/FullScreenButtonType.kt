/*
 * Names the two actions a full-screen button can stand for.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

enum class FullScreenButtonType{
    EnterFullScreen,
    ExitFullScreen
}
