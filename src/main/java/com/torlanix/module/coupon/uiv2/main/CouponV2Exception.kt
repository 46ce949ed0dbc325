package com.torlanix.module.coupon.uiv2.main

/** A coupon centre call the server answered with [returnCode] instead of success. */
class CouponV2Exception(val returnCode: String?) : Exception("coupon call failed: $returnCode")
