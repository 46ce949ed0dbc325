/*
 * Nests a search-bar module in its wrapper; the module pairs a title block and optional spacing
 * with a search item that carries only a hint.
 */
package app.cms.model

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/** A CMS search-bar module. */
class CmsSearchData(val cmsSearchModule: CmsSearchModule)

class CmsSearchModule(
    val title: CmsTitle,
    val searchItem: CmsSearchItem,
    val cmsSpaceInfo: CmsSpaceInfo?,
)

class CmsSearchItem(val hint: String)
