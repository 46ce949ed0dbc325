package salepage

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import sku.chip.SkuOptionChipItem

/** Maps a sale page to the SKU chips of the store stock query. */
class SalePageMapper {
    /** One chip per SKU of [salePage], labelled with its property names; those in [selectedSkuIds] come selected. */
    fun toSkuChips(salePage: SalePageWrapper, selectedSkuIds: List<Long>): List<SkuOptionChipItem> =
        if (!salePage.hasSKU()) emptyList()
        else salePage.skuPropertySetList.map { sku ->
            val skuId = sku.SaleProductSKUId.toLong()
            SkuOptionChipItem(skuId, sku.PropertyNameSet.orEmpty(), selected = skuId in selectedSkuIds)
        }
}
