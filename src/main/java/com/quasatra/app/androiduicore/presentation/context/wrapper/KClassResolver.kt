package com.quasatra.app.androiduicore.presentation.context.wrapper

import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor

/** Resolves a Java class to the primary constructor of its Kotlin class, for rebuilding models by reflection. */
object KClassResolver {
    fun <T : Any> toKotlinClass(javaClass: Class<T>): KFunction<T> =
        requireNotNull(javaClass.kotlin.primaryConstructor) { "${javaClass.name} has no primary constructor" }

    fun <T : Any> constructorOf(javaClass: Class<T>): KFunction<T> = toKotlinClass(javaClass)
}
