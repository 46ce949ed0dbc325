package com.torlanix.module.coupon.service

/** The server refused a coupon exchange; [message] is its text. */
class ExchangeCouponException(message: String?) : RuntimeException(message)

/** The server refused to hand a coupon to the member; [message] is its text. */
class TakeCouponException(message: String) : RuntimeException(message)

/** Collecting a coupon failed; [errorMessage] is the server's text, if any. */
class CollectCouponException(val errorMessage: String?) : RuntimeException(errorMessage)

/** Loading a coupon's detail failed: no coupon came back ([Kind.EMPTY]) or the server sent [errorMessage] ([Kind.MESSAGE]). */
class GetCouponDetailException(val kind: Kind, val errorMessage: String? = null) : RuntimeException(errorMessage) {
    enum class Kind { EMPTY, MESSAGE }
}
