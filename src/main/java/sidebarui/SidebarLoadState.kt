package sidebarui

/** Progress of a side-menu load. */
sealed class SidebarLoadState {
    object Loading : SidebarLoadState()
    object Loaded : SidebarLoadState()
    data class Failed(val error: Throwable) : SidebarLoadState()
}
