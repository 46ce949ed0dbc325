package prompt

/** The two answers of a permission prompt: ask for the permission now, or open the app's settings. */
interface PermissionPromptListener {
    fun onRequestPermission()
    fun onOpenSettings()
}
