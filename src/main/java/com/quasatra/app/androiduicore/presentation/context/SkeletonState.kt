/*
 * Two states that tell ProvideSkeletonHost whether to draw its loading overlay.
 */
package com.quasatra.app.androiduicore.presentation.context

enum class SkeletonState {
    Show,
    Dismiss,
}
