/*
 * Moshi model holding the payment method list from the data field.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import app.wallet.ui.ResultBase

internal data class PaymentMethodData(
    @Json(name = "data") var data: List<PaymentMethod>,
) : ResultBase()
