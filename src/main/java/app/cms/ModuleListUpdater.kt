package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper

/**
 * Updates each position in the list with the module wrapper at the same index.
 */
class ModuleListUpdater : Function2<List<Int>, List<CmsModuleWrapper<*>>, Unit> {

    private val owner: RegisterStatusAction

    constructor(owner: RegisterStatusAction) {
        this.owner = owner
    }

    /**
     * Pairs positions and wrappers by index; extra entries on either side are ignored, so with 3
     * positions and 2 wrappers only two updates happen.
     */
    override fun invoke(posList: List<Int>, cmsModuleWrappers: List<CmsModuleWrapper<*>>) {
        for (i in posList.indices) {
            if (i < cmsModuleWrappers.size) {
                owner.view.updateModuleAt(posList[i], cmsModuleWrappers[i])
            }
        }
    }
}
