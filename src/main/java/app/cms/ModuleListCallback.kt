package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper

/**
 * Updates each position in the list with the module wrapper at the same index.
 */
class ModuleListCallback : Function2<List<Int>, List<CmsModuleWrapper<*>>, Unit> {

    private val owner: RegisterStatusAction

    constructor(owner: RegisterStatusAction) {
        this.owner = owner
    }

    /**
     * Pairs positions and wrappers by index; surplus positions or wrappers are skipped. Empty
     * lists update nothing.
     */
    override fun invoke(posList: List<Int>, cmsModuleWrappers: List<CmsModuleWrapper<*>>) {
        for (i in posList.indices) {
            if (i < cmsModuleWrappers.size) {
                owner.view.updateModuleAt(posList[i], cmsModuleWrappers[i])
            }
        }
    }
}
