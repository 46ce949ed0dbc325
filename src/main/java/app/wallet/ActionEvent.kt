package app.wallet

import com.garravio.sdk.wallet.StoredValueIdType

/** A wallet page or action a screen asks the wallet to open. */
sealed class ActionEvent {
    object Home : ActionEvent()
    data class Card(val type: StoredValueIdType, val id: String?) : ActionEvent()
    data class Url(val url: String?) : ActionEvent()
    object Wallet : ActionEvent()
    object Coupon : ActionEvent()
    object Member : ActionEvent()
    data class Deeplink(val url: String?) : ActionEvent()
    data class OpenUrl(val url: String) : ActionEvent()
    data class AddCard(val type: StoredValueIdType, val cardCode: String?) : ActionEvent()
}
