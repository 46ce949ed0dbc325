package featuremodule

import module.Module

/** The feature module: set up once at start, after the other modules. */
interface FeatureModule : Module {
    fun init()
}
