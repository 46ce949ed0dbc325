package com.garravio.sdk.wallet

import androidx.lifecycle.ViewModel

/** Base of the wallet screens' view models, which post the outcome of their wallet calls as LiveData. */
open class ResultFlow : ViewModel()
