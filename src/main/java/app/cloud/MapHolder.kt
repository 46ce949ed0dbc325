/*
 * Has no fields or methods; constructing it only runs the init block.
 */
package app.cloud

class MapHolder {
    init {
        LinkedHashMap<Any, Any>()
    }
}
