/*
 * Names the two ways a permission request can be handled.
 */
package app.permission

internal enum class PermissionRequestAction {
    REQUEST, TO_SETTING
}
