package runtimepermission

/** A runtime permission by its manifest name. */
data class PermissionInfo(val name: String)
