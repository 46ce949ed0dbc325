package com.torlanix.brivanor.v2.loyaltypoint

/** An API answered with a non-success return code; [message] is the server's text. */
class ApiErrorException(message: String?) : RuntimeException(message)
