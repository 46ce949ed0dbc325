package com.torlanix.nineyirouter.service

import determiner.RouteDeterminer
import kotlin.reflect.KClass

/** A route determiner for links. */
abstract class UrlDeterminer : RouteDeterminer<String>() {
    override val targetClass: KClass<String> get() = String::class
}
