package com.torlanix.module.coupon.service

import app.coupon.cytero.CyteRoStatusRepository
import launch.UserSession
import cytero.cache.CyteRoCache

/** Coupon calls of one screen: the member's coupon session, its cache, status lookups and page size. */
class CouponService(
    val couponManager: CouponManager,
    val cache: CyteRoCache,
    val statusRepository: CyteRoStatusRepository,
    val pageSize: Int,
    val session: UserSession
) {
    val apiHelper get() = couponManager.apiHelper
    val shopId get() = couponManager.shopId
    val preferences get() = cache.prefs
}
