package com.torlanix.module.coupon.service

import app.api.ApiErrorCode
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData

/**
 * Checks the server's answer to taking a coupon: a success passes it on, any other code fails with
 * [CollectCouponException] carrying the server's message.
 */
open class MemberCouponSetupFunction : (MemberCouponSetupReturnData) -> MemberCouponSetupReturnData {
    override fun invoke(result: MemberCouponSetupReturnData): MemberCouponSetupReturnData {
        if (ApiErrorCode.API0001.toString() != result.returnCode) throw CollectCouponException(result.message)
        return result
    }
}

/** The check every take of a coupon goes through. */
object CouponSetupFunctions : MemberCouponSetupFunction()
