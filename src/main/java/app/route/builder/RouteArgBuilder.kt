package app.route.builder

/**
 *  Builder Pattern for easy construct instance of [RouteArgument]
 */
class RouteArgBuilder(packageName: String) {
    /**
     * These fields stay null until set; the caller rejects a missing type or name.
     */
    var type: String? = null
    var nullable: Boolean = false
    var defaultValue: String? = null
    var name: String? = null
}
