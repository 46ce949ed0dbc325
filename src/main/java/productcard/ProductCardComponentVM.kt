package productcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import java.math.BigDecimal

/** State of one product card component: the card's entity and what the card shows from it. */
class ProductCardComponentVM : ViewModel() {
    var cardDisplayConfig: CardDisplayConfig? = null
    val entity = MutableLiveData<ProductCardEntity>()
    /** The card's entity, as the cards read it. */
    val liveData: MutableLiveData<ProductCardEntity> get() = entity
    val cardInfo = entity.map(CardInfoMapper(this))
    val images = entity.map(EdgeListMapper(this))
    val isFlagVisible = entity.map(FlagSelector(this))
    val timedFlags = entity.map(TimedFlagMapper(this))

    data class CardInfo(val visible: Boolean, val title: String, val price: BigDecimal, val imageUrl: String)
}
