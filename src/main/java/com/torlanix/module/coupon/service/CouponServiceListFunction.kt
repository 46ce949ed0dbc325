package com.torlanix.module.coupon.service

import app.api.ApiErrorCode
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.retrofit.apiservice.ApiEnvelope

/** The coupons a coupon list answer carries: none when the server refuses or sends no list. */
class CouponServiceListFunction : (ApiEnvelope<List<CyteRoListItem>>) -> List<CyteRoListItem> {
    override fun invoke(it: ApiEnvelope<List<CyteRoListItem>>): List<CyteRoListItem> =
        if (ApiErrorCode.API0001.toString() != it.returnCode) emptyList() else it.data.orEmpty()
}
