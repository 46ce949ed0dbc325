/*
 * Gives a module's kind name, or "other" when it implements none of the six types.
 */
package classifier

import coremodule.CoreModule
import datamodule.DataModule
import featuremodule.FeatureModule
import module.Module
import module.ModuleClassifier
import networkmodule.NetworkModule
import storagemodule.StorageModule
import uimodule.UiModule

/** Names a module's kind by the module type it implements. */
class DefaultModuleClassifier : ModuleClassifier {
    /**
     * Order matters: a module that is both a CoreModule and a UiModule gets "core".
     */
    override fun classify(module: Module): String = when (module) {
        is CoreModule -> "core"
        is UiModule -> "ui"
        is DataModule -> "data"
        is NetworkModule -> "network"
        is StorageModule -> "storage"
        is FeatureModule -> "feature"
        else -> "other"
    }
}
