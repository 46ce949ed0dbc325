package com.torlanix.module.coupon.service

/** The server refused a coupon exchange; [message] is its text. */
class ExchangeCouponException(message: String?) : RuntimeException(message)

/** The server refused to hand a coupon to the member; [message] is its text. */
class TakeCouponException(message: String) : RuntimeException(message)

/** Collecting a coupon failed; [errorMessage] is the server's text, if any. */
class CollectCouponException(val errorMessage: String?) : RuntimeException(errorMessage)

/** Loading a coupon's detail failed: no coupon came back ([Kind.EMPTY]) or the server sent [errorMessage] ([Kind.MESSAGE]). */
class GetCouponDetailException(val kind: Kind, errorMessage: String? = null) : RuntimeException(errorMessage) {
    val errorMessage: String = errorMessage.orEmpty()

    enum class Kind { EMPTY, MESSAGE }
}

/**
 * Verifying a coupon for in-store use failed for [reason]. Errors built from an API group, code and
 * feature are [Reason.UNKNOWN_WITH_DISPLAY_CODE] and carry the code shown to the user ([displayCode]).
 */
class CouponVerifyException(val reason: Reason, val displayCode: String? = null) : RuntimeException(reason.name) {
    constructor(info: app.error.ApiError.ApiErrorInfo, code: String, prefix: String, feature: app.error.ApiError.Feature) :
        this(Reason.UNKNOWN_WITH_DISPLAY_CODE, "$prefix-${feature.name}-${info.name}-$code")

    enum class Reason { SYSTEM_ERROR, OVER_USE_DATE, GET_DATA_ERROR, UNKNOWN_WITH_DISPLAY_CODE, COUPON_TYPE_UNKNOWN, UNKNOWN }
}
