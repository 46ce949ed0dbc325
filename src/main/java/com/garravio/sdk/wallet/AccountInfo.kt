package com.garravio.sdk.wallet

/** The account that a subclass of app.wallet.ui.ResponseErrorParser supplies through getAccount. */
class AccountInfo
