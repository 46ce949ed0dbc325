/*
 * Appends the given class's fully qualified name to the caller's interceptors list, changing that
 * list in place.
 */
package app.router.generated

public object ClassNameCollector {
    @JvmStatic
    public fun collectName(
        clazz: Class<*>,
        annotationSimpleName: String,
        interceptors: ArrayList<String>,
    ) {
        val className = clazz.name
        interceptors.add(className)
    }
}
