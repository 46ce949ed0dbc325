package com.quasatra.app.androiduicore.presentation.context

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the loading skeleton covers a view; dismissed once the view's first content is drawn. */
interface SkeletonHost {
    val skeletonStateFlow: StateFlow<SkeletonState>

    fun dismiss()
}

class SkeletonHostImpl(skeletonState: SkeletonState) : SkeletonHost {
    override val skeletonStateFlow = MutableStateFlow(skeletonState)

    override fun dismiss() {
        skeletonStateFlow.value = SkeletonState.Dismiss
    }
}
