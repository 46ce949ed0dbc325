/*
 * Maps a constructor parameter to the same-named property in a name-keyed map; propertyFor and
 * findProperty both delegate to the throwing lookup.
 */
package com.quasatra.app.androiduicore.misc

import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

/** Finds the property matching a constructor parameter by name. */
object ConstructorPropertyLookup {
    /**
     * Throws NullPointerException when no property matches the parameter's name.
     */
    fun <T : Any> lookup(parameter: KParameter, map: Map<String, KProperty1<T, Any?>>): KProperty1<T, Any?> =
        map[parameter.name]!!

    fun <T : Any> find(parameter: KParameter, map: Map<String, KProperty1<T, Any?>>): KProperty1<T, Any?>? =
        map[parameter.name]

    fun <T : Any> propertyFor(parameter: KParameter, map: Map<String, KProperty1<T, Any?>>) = lookup(parameter, map)

    fun <T : Any> findProperty(parameter: KParameter, map: Map<String, KProperty1<T, Any?>>) = lookup(parameter, map)
}
