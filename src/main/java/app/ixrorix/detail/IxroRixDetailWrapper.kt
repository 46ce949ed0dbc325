/*
 * Groups the detail, its product cards and related works into one value, and each field defaults
 * to null or empty.
 */
package app.ixrorix.detail

import productcard.ProductCardEntity
import ixrorix.IxroRixData
import ixrorix.IxroRixDetail

data class IxroRixDetailWrapper(
    val ixroRixInfo: IxroRixDetail? = null,
    val singleItemList: List<ProductCardEntity> = emptyList(),
    val relatedWorks: List<IxroRixData> = emptyList()
)
