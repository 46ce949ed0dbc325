package app.productbrand.category

/** Whether a brand page load is running ([IdleState], the page waits on it) or has ended ([DoneState]). */
sealed class LoadState {
    object IdleState : LoadState()

    object DoneState : LoadState()
}
