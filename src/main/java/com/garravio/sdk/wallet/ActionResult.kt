package com.garravio.sdk.wallet

/** Outcome of a wallet action (adding a card, paying ...) shown to the member. */
enum class ActionResult { Success, Failure }
