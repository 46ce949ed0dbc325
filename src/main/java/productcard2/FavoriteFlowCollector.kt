package productcard2

import app.view.helper.FavoriteSkuSet
import kotlinx.coroutines.flow.FlowCollector

/** Records a favourite once the shop has added [salePageId] to the member's trace list. */
class FavoriteFlowCollector(
    private val repository: ProductCardRepository,
    private val salePageId: Int,
    @Suppress("unused") private val cardId: Int,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        FavoriteSkuSet(repository.context).add(salePageId)
    }
}
