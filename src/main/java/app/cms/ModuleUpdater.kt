/*
 * Passes a module wrapper to the owner's view by module id, and ignores calls whose id is null.
 */
package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper

class ModuleUpdater : Function2<String?, CmsModuleWrapper<*>, Unit> {

    private val owner: RegisterStatusAction

    constructor(owner: RegisterStatusAction) {
        this.owner = owner
    }

    override fun invoke(moduleId: String?, cmsModuleWrappers: CmsModuleWrapper<*>) {
        moduleId?.let { owner.view.updateModule(it, cmsModuleWrappers) }
    }
}
