package module

import routing.RouteAtlas

/** A part of the app found through ServiceLoader at start. */
interface Module

/** A module that contributes routes to the router. */
interface RouteModule {
    fun getRouteAtlas(): RouteAtlas?
}

/** Names the kind of a module. */
interface ModuleClassifier {
    fun classify(module: Module): String
}

/** The modules found at start. */
object ModuleProvider {
    var modules: List<Module> = emptyList()
}

/** The classifier the app installs at start. */
object ModuleClassifierHolder {
    var classifier: ModuleClassifier? = null
}
