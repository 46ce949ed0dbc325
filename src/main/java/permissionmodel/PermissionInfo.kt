package permissionmodel

/** A runtime permission by its manifest name: the one the permission helper reports. */
typealias PermissionInfo = runtimepermission.PermissionInfo
