package com.torlanix.base.retrofit

/** An API failure carrying the error code shown to the user. */
class DisplayCodeException(
    val displayCode: String,
    val displayMessage: String = displayCode,
) : Exception(displayCode)
