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

    /** The card's product, as adding it to the cart reads it. */
    val cardData: MutableLiveData<ProductCardEntity> get() = entity
    internal val repo by lazy { ProductCardRepo() }
    val cartEvent = lazy { MutableLiveData<CardSelected>() }
    val progressEvent = lazy { MutableLiveData<LoadingEvent>() }
    val addCardEvent = lazy { MutableLiveData<AddCreditCardFragment>() }
    val bundleEvent = lazy { MutableLiveData<FacebookLoginObserver>() }
    val registerStatusEvent = lazy { MutableLiveData<RegisterStatusAction>() }
    val bottomSheetEvent = lazy { MutableLiveData<AddCardBottomSheet>() }
    /** A product bought again from a CMS buy-again module's card. */
    val buyAgainEvent = lazy { MutableLiveData<BuyAgain>() }
    private val result = MutableLiveData<CouponProductView>()

    fun resultEvent(): MutableLiveData<CouponProductView> = result

    fun postStatus(status: CouponProductView) = result.postValue(status)

    /** Keeps the quantity of the product that the cart holds. */
    fun updateCartQty(qty: Int) {
        entity.value?.productCartQtyWrapper = GalleryBinding(qty)
    }

    /** Adds the card's product to the cart, the spinner shown while [showLoading]. */
    suspend fun addToShoppingCart(showLoading: Boolean) = onAddToShoppingCart(showLoading, null)

    class BuyAgain(val product: ProductCardEntity)

    data class CardInfo(val visible: Boolean, val title: String, val price: BigDecimal, val imageUrl: String)
}
