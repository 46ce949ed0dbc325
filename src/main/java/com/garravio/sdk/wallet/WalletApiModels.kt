package com.garravio.sdk.wallet

import app.wallet.ui.ResultBase
import com.squareup.moshi.Json

// Request and response bodies of the wallet server's calls (WalletApi2); absent response keys stay null.

data class LoginIntentRequest(@Json(name = "multipassToken") val multipassToken: String)

data class MultipassLoginRequest(@Json(name = "multipassToken") val multipassToken: String)

data class LoginIntentSubmitRequest(@Json(name = "verifiedCode") val verifiedCode: String)

data class LoginResponse(
    @Json(name = "accessToken") val accessToken: String? = null,
    @Json(name = "user") val user: User? = null
) : ResultBase()

/** Wallet settings; a verification carries the seconds a sent code stays valid. */
data class WalletState(
    @Json(name = "verification") val verification: VerificationSetting? = null,
    @Json(name = "addCardOptions") val addCardOptions: List<AddCardOption>? = null,
    @Json(name = "openBankList") val openBankList: List<String>? = null,
    @Json(name = "instalmentBanks") val instalmentBanks: List<InstalmentBank>? = null,
) : ResultBase() {
    /** A bank whose cards pay in instalments, and the numbers of months it offers. */
    data class InstalmentBank(@Json(name = "bank") val bank: String = "", @Json(name = "terms") val terms: List<Int> = emptyList())

    data class VerificationSetting(@Json(name = "seconds") val seconds: Long = 0)

    /** A way of adding a card besides the card form: its title, the provider that adds it and its pay type. */
    data class AddCardOption(@Json(name = "title") val title: String = "", @Json(name = "provider") val provider: String = "", @Json(name = "payType") val payType: String = "")

    /** The seconds a sent code stays valid, which the verify screens count down. */
    val value: Int get() = verification?.seconds?.toInt() ?: 0
}

data class UserProfile(
    @Json(name = "name") val name: String? = null,
    @Json(name = "cellphone") val cellphone: String? = null
)

data class WalletBundle(
    @Json(name = "type") val type: String? = null,
    @Json(name = "id") val id: String? = null
)

data class UserResponse(@Json(name = "user") val user: User? = null) : ResultBase()

/** Asks for the page that adds a payment method of [payType] through [provider] ("Default": the card form). */
data class PaymentMethodRequest(
    @Json(name = "payType") val payType: String,
    @Json(name = "provider") val provider: String = "Default"
)

data class PaymentMethodResponse(@Json(name = "redirectUrl") val redirectUrl: String? = null) : ResultBase()

/** Body of the verification calls: the code sent to, or entered by, the user. */
data class VerificationRequest(@Json(name = "code") val code: String)

typealias VerifyCodeRequest = VerificationRequest
typealias VerificationCallback = VerificationRequest

data class GrantPayload(@Json(name = "grant") val grant: String)

data class GrantRequest(@Json(name = "passcode") val passcode: String)

data class PaymentRequest(
    @Json(name = "paymentUrl") val paymentUrl: String,
    @Json(name = "paymentMethodId") val paymentMethodId: String,
    @Json(name = "grant") val grant: String
)

data class PaymentResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "redirectUrl") val redirectUrl: String? = null
) : ResultBase()

data class StoredValueRequest(
    @Json(name = "amount") val amount: String,
    @Json(name = "paymentMethodId") val paymentMethodId: String,
    @Json(name = "grant") val grant: String
)

data class StoredValueResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "orderAlias") val orderAlias: String? = null
) : ResultBase()

data class PayTypeData(@Json(name = "payType") val payType: String)

typealias SetDefaultMethodRequest = PayTypeData

data class PaymentMethodsResponse(@Json(name = "data") val data: List<PaymentMethod>? = null) : ResultBase()

/** One payment method of the user: a credit card or a stored value. */
data class PaymentMethod(
    @Json(name = "id") val id: String? = null,
    @Json(name = "payType") val payType: String? = null,
    @Json(name = "isDefault") val isDefault: Boolean = false,
    @Json(name = "creditCard") val creditCard: CreditCardPayTypeData? = null,
    @Json(name = "storedValue") val storedValue: StoredValueData? = null
)

/** A stored value card: its number, balance, image and the code it pays with. */
data class StoredValueData(
    @Json(name = "cardNumber") val cardNumber: String? = null,
    @Json(name = "balance") val balance: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "code") val code: String? = null
)

data class PaymentMethodDetail(
    @Json(name = "id") val id: String? = null,
    @Json(name = "payType") val payType: String? = null,
    @Json(name = "balance") val balance: String? = null
) : ResultBase()

data class PendingPaymentResponse(
    @Json(name = "paymentUrl") val paymentUrl: String? = null,
    @Json(name = "amount") val amount: String? = null
) : ResultBase()

data class RecommendationResponse(@Json(name = "amounts") val amounts: List<String>? = null) : ResultBase()

data class PaymentCodeRequest(
    @Json(name = "paymentMethodId") val paymentMethodId: String,
    @Json(name = "grant") val grant: String
)

data class PaymentCodeResponse(
    @Json(name = "code") val code: String? = null,
    @Json(name = "expiredAt") val expiredAt: String? = null
) : ResultBase()

/** A new passcode; unconfirmed it is only checked, confirmed (entered again) it is set. */
data class PasscodeCreateRequest(
    @Json(name = "passcode") val passcode: String,
    @Json(name = "confirmed") val confirmed: Boolean
)

typealias CreatePasscodeRequest = PasscodeCreateRequest

data class PasscodeUpdateRequest(
    @Json(name = "passcode") val passcode: String,
    @Json(name = "confirmed") val confirmed: Boolean,
    @Json(name = "grant") val value: PasscodeValue
)

data class PasscodeValue(@Json(name = "code") val grant: String)

typealias PasscodeRequest = PasscodeUpdateRequest

data class TransactionsResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "payType") val payType: String? = null,
    @Json(name = "depositType") val depositType: String? = null,
    @Json(name = "tax") val tax: String? = null,
    @Json(name = "transactionDate") val transactionDate: String? = null,
    @Json(name = "action") val action: Action? = null
) : ResultBase() {
    /** What the app is to do next: type PaymentUrl opens the payment at value. */
    data class Action(@Json(name = "type") val type: String? = null, @Json(name = "value") val value: String? = null)
}
