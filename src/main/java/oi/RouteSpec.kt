package oi

import kotlin.reflect.KClass

/** What the destination builder reads from a route spec: key, args class and interceptor names. */
interface RouteSpec {
    val key: String
    fun argsClass(): KClass<*>
    fun interceptors(): List<String>
}
