package oi

/** A route spec that also carries the result and request codes of its destination. */
interface AnimatedRouteSpec {
    fun resultCode(): Int
    fun requestCode(): Int
}
