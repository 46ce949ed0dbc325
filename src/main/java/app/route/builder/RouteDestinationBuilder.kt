/*
 * Builds a RouteDestination from mutable settings, usually filled by bind from a RouteSpec. bind
 * copies the key and sets the name. It reflects over the spec's args class to derive one
 * RouteArgument per primary-constructor parameter, and copies the result code, request code and
 * interceptors. build then writes argument defaults into bundle, requires key and name, and copies
 * arguments and interceptors into the new destination. Key and name must be set, by bind or by
 * hand, before build is called.
 */
package app.route.builder

import android.os.Bundle
import com.torlanix.nineyirouter.routeargs.RouteArgType
import com.torlanix.nineyirouter.routeargs.RouteArgument
import routing.RouteDestination
import router.RouterConstants
import km.RouteArg
import kotlin.reflect.KClass
import kotlin.reflect.full.functions
import li.DestinationType
import oi.AnimatedRouteSpec
import oi.RouteSpec
import args.SharedRouteArgs

class RouteDestinationBuilder(
    val packageName: String,
    val type: DestinationType
) {
    var key: String? = null
    var name: String? = null
    /**
     * requestCode and resultCode stay -1 unless bind receives an AnimatedRouteSpec or the caller
     * sets them.
     */
    var requestCode = -1
    var resultCode = -1
    /**
     * bind appends to this list and never clears it, so binding twice duplicates the arguments.
     */
    val arguments = arrayListOf<RouteArgument>()
    val bundle = Bundle()
    var interceptors = listOf<String>()

    fun build(): RouteDestination {
        arguments.forEach {
            // Arguments without a default are neither written nor checked here. Those derived by
            // bind always pass defaultValue null and false as the default flag, so they are
            // skipped.
            if (it.hasDefaultValue.not()) return@forEach
            // set arguments to bundle
            val bundle = bundle
            // The "@null" marker turns into a null value and goes straight to the null handling.
            // For example, "@null" on a nullable argument calls putNull, but on a non-nullable one
            // it throws "<key> is required".
            val value = if (it.hasDefaultValue && it.defaultValue != "@null") it.defaultValue else null
            val type = it.type
            val argPackageName = it.packageName
            val key = it.name
            if (value != null) {
                val argType = RouteArgType.fromName(type, argPackageName)
                val targetObj = argType.parseValue(value)
                argType.put(bundle, key, targetObj)
                // a value that can not be converted falls through to the null handling below
                if (targetObj != null) return@forEach
            }
            // A null is stored only if both the argument and its RouteArgType allow it; otherwise
            // the argument counts as missing.
            if (it.isNullable && RouteArgType.fromName(type, argPackageName).nullableAllowed) {
                RouteArgType.fromName(type, argPackageName).putNull(bundle, key)
            } else {
                throw IllegalArgumentException("$key is required")
            }
        }
        // These checks run after the argument loop, so an argument error is reported before a
        // missing key or name.
        val destinationKey = key ?: throw IllegalArgumentException("destination should have a key")
        val destinationName =
            name ?: throw IllegalArgumentException("destination should have a name")

        return RouteDestination(
            destinationKey,
            type,
            destinationName,
            RouterConstants.routingExternal,
            null,
            resultCode,
            requestCode
        ).apply {
            // Copies into the destination's own lists, so later changes to this builder's lists
            // don't reach the built destination.
            this@RouteDestinationBuilder.arguments.forEach { arguments.add(it) }
            this@RouteDestinationBuilder.interceptors.forEach { interceptors.add(it) }
        }
    }

    /**
     * The extension compiles to the same JVM signature as bind(String, RouteSpec), so it needs a
     * different JVM name. It allows `"Target" bind spec`.
     */
    @JvmName("bindName")
    infix fun String.bind(entry: RouteSpec) = bind(this, entry)

    /**
     * Fills key, name, route arguments and interceptors from [entry].
     */
    fun bind(targetName: String, entry: RouteSpec) {
        this.key = entry.key
        this.name = targetName

        // Args of type SharedRouteArgs skip all companion checks and argument derivation.
        if (entry.argsClass() != SharedRouteArgs::class) {
            val argsSpec = entry.argsClass().nestedClasses
                .firstOrNull { it.isCompanion }

            // The companion must exist and declare a fromBundle function marked @JvmStatic;
            // otherwise bind throws before any argument is added.
            val companionObject = argsSpec ?: throw Exception(
                "Can't find Companion in ${entry.argsClass().simpleName}, RouteArgs need to manually declare @JvmStatic \"fromBundle\" function in companion object"
            )
            val fromBundleFunction = companionObject.functions.firstOrNull { function ->
                function.name == "fromBundle"
            } ?: throw Exception("RouteArgs need to manually implement \"fromBundle\" function in companion object")

            // The annotation is matched only by simple name, ignoring case.
            fromBundleFunction.annotations
                .firstOrNull { it.annotationClass.simpleName.equals("JvmStatic", true) }
                ?: throw Exception("RouteArgs fromBundle function need to add @JvmStatic annotation, and need to return self")

            // run only if RouteArgs is a data class
            if (entry.argsClass().isData) {
                // If no constructor matches, no arguments are added and bind continues.
                val primaryConstruct = entry.argsClass().constructors.firstOrNull {
                    it.name.contains("<init>")
                }

                primaryConstruct?.parameters?.forEach { kParameter ->
                    val annotations = kParameter.annotations
                    val routeArg = annotations.firstOrNull { annotation ->
                        annotation is RouteArg
                    }

                    // There is 4 properties in route args.
                    //      - type
                    //      - nullable (boolean)
                    //      - defaultValue (could be null)
                    //      - name
                    val routeArgBuilder = RouteArgBuilder(packageName)
                    routeArgBuilder.run {
                        name = kParameter.name ?: throw Exception("args should have a name")
                        // The classifier cast throws if the parameter's type is not a class, for
                        // example a type parameter.
                        type =
                            RouteArgType
                                .fromClass((kParameter.type.classifier as KClass<*>).java).typeName
                        // Nullability comes only from the `?` marker, so `val id: Int?` gives
                        // nullable true.
                        nullable = kParameter.type.isMarkedNullable
                        defaultValue = null
                    }

                    // Each argument is tagged with the builder's packageName, not the args class's
                    // package.
                    arguments.add(
                        RouteArgument(
                            routeArgBuilder.type
                                ?: throw Exception("route args should have a type"),
                            packageName,
                            routeArgBuilder.nullable,
                            routeArgBuilder.defaultValue,
                            routeArgBuilder.defaultValue != null,
                            routeArgBuilder.name
                                ?: throw Exception("route args should have a name")
                        )
                    )
                }
            }
        }

        if (entry is AnimatedRouteSpec) {
            this.resultCode = entry.resultCode()
            this.requestCode = entry.requestCode()
        }

        // Replaces the interceptor list rather than adding to it.
        this.interceptors = entry.interceptors()
    }
}
