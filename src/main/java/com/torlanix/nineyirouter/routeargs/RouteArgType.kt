/*
 * Describes each supported route argument type by two functions: one turns a default-value string
 * from a route declaration into a value, the other puts a value into a Bundle. The five basic
 * types, and the Parcelable and Serializable put functions, are shared instances in the companion.
 * fromName resolves a declared type name and fromClass a Java class. A name that is not one of the
 * five basic names is loaded as a class and goes through fromClass, so a declared name and a class
 * can end up with the same put function.
 */
package com.torlanix.nineyirouter.routeargs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** A route argument type: how a default value is parsed and how a value is put into a bundle. */
class RouteArgType private constructor(
    val typeName: String,
    val nullableAllowed: Boolean,
    private val parse: (String) -> Any?,
    private val putter: (Bundle, String, Any?) -> Unit
) {
    /**
     * Returns null when the text does not parse, for example "abc" as an integer.
     */
    fun parseValue(value: String): Any? = parse(value)

    fun put(bundle: Bundle, key: String, value: Any?) = putter(bundle, key, value)

    /**
     * Always stores a null String, whatever this type is.
     */
    fun putNull(bundle: Bundle, key: String) = bundle.putString(key, null)

    companion object {
        // Each put function casts the value to the exact boxed type, so a value of another type
        // makes the cast throw.
        private val INT = RouteArgType("integer", false, { it.toIntOrNull() }, { b, k, v -> b.putInt(k, v as Int) })
        // A trailing L is dropped before parsing, so "5L" and "5" both give 5.
        private val LONG = RouteArgType("long", false, { it.removeSuffix("L").toLongOrNull() }, { b, k, v -> b.putLong(k, v as Long) })
        private val FLOAT = RouteArgType("float", false, { it.toFloatOrNull() }, { b, k, v -> b.putFloat(k, v as Float) })
        // Strict parsing: only "true" and "false" are accepted, so "True" gives null.
        private val BOOLEAN = RouteArgType("boolean", false, { it.toBooleanStrictOrNull() }, { b, k, v -> b.putBoolean(k, v as Boolean) })
        private val STRING = RouteArgType("string", true, { it }, { b, k, v -> b.putString(k, v as String?) })
        private val PARCELABLE = RouteArgType("parcelable", true, { null }, { b, k, v -> b.putParcelable(k, v as Parcelable?) })
        private val SERIALIZABLE = RouteArgType("serializable", true, { null }, { b, k, v -> b.putSerializable(k, v as Serializable?) })
        // Only these five can be matched by name; the Parcelable and Serializable instances supply
        // put functions to fromClass.
        private val ALL = listOf(INT, LONG, FLOAT, BOOLEAN, STRING)

        /** The type named [type]; other names are classes, looked up relative to [packageName] when they start with a dot. */
        @JvmStatic
        fun fromName(type: String, packageName: String): RouteArgType {
            ALL.firstOrNull { it.typeName == type }?.let { return it }
            // A leading dot makes the name relative, so ".model.Item" under "com.shop" becomes
            // "com.shop.model.Item"; an unknown class makes Class.forName throw.
            val className = if (type.startsWith(".")) packageName + type else type
            return fromClass(Class.forName(className))
        }

        @JvmStatic
        fun fromClass(clazz: Class<*>): RouteArgType = when {
            // The primitive int class and the boxed Integer class are different Class objects, so
            // both are checked.
            clazz == Int::class.java || clazz == Int::class.javaObjectType -> INT
            clazz == Long::class.java || clazz == Long::class.javaObjectType -> LONG
            clazz == Float::class.java || clazz == Float::class.javaObjectType -> FLOAT
            clazz == Boolean::class.java || clazz == Boolean::class.javaObjectType -> BOOLEAN
            clazz == String::class.java -> STRING
            // Parcelable is checked before Serializable, so a class that implements both is put as
            // a Parcelable. Default values of such classes always parse to null.
            Parcelable::class.java.isAssignableFrom(clazz) -> RouteArgType(clazz.name, true, { null }, PARCELABLE.putter)
            Serializable::class.java.isAssignableFrom(clazz) -> RouteArgType(clazz.name, true, { null }, SERIALIZABLE.putter)
            else -> throw IllegalArgumentException("${clazz.name} is not a supported route argument type")
        }
    }
}
