/*
 * Holds a CMS title, its product items and space info for one product group.
 */
package app.cms.model

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import app.listitem.ProductItem

class ProductGroupModel(
    val title: CmsTitle,
    val products: List<ProductItem>,
    moduleKey: String,
    val cmsSpaceInfo: CmsSpaceInfo
)
