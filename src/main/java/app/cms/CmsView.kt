/*
 * Declares what a CMS page screen offers the code driving it: loading and empty states, title,
 * description, top message, and module updates by id, by index or as a whole list. Calls marked
 * @MainThread must run on the UI thread, while showTopMessageLink is marked for a worker thread.
 */
package app.cms

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.TopMessageData

interface CmsView {

    @MainThread
    fun showLoading()

    fun hideLoading()

    @MainThread
    fun showEmptyState()

    fun onRefreshDone()

    fun updateModule(moduleId: String, cmsModuleWrapper: CmsModuleWrapper<*>)

    fun updateModuleAt(index: Int, cmsModuleWrapper: CmsModuleWrapper<*>)

    val viewStateObservable: ViewStateObservable

    fun updateModules(data: List<CmsModuleWrapper<*>>)

    @WorkerThread
    fun showTopMessageLink(link: String)

    fun setCollectionId(id: String)

    @MainThread
    fun setPageDesc(str: String)

    @MainThread
    fun setTitle(title: String)

    @MainThread
    fun setTopMsgView(data: TopMessageData)

    fun setupMemberCollectionIds(memberCollection: List<String>)
}
