/*
 * Groups no-argument factories that each build a new CouponVerifyException for the offline-use
 * feature. The factories differ only in their source, CyteRo or O2OApi2, and in their code. Each
 * factory is a singleton object exposed through a property, so calling cyteroError002() gives a
 * fresh exception with code "002". Every factory passes the same "99" value and
 * Feature.CouponOfflineUse.
 */
package app.coupon.offline

import app.error.ApiError.ApiErrorInfo
import app.error.ApiError.Feature
import com.torlanix.module.coupon.service.CouponVerifyException

class CouponVerifyErrorFactories {

    /**
     * Builds CyteRo errors with code "001".
     */
    val cyteroError001 = CyteRoError001Factory
    /**
     * Builds CyteRo errors with code "002".
     */
    val cyteroError002 = CyteRoError002Factory
    /**
     * Builds CyteRo errors with code "003".
     */
    val cyteroError003 = CyteRoError003Factory
    /**
     * These are the O2OApi2 counterparts of the CyteRo factories. The property order differs from
     * the declaration order below, so match factories by name, not by position.
     */
    val o2oError002 = O2OApiError002Factory
    val o2oError001 = O2OApiError001Factory

    /**
     * A new exception is created on every call, so no thrown instance is shared between two
     * failures.
     */
    object CyteRoError001Factory : () -> CouponVerifyException {
        override fun invoke(): CouponVerifyException {
            return CouponVerifyException(
                    ApiErrorInfo.CyteRo,
                    "001",
                    "99",
                    Feature.CouponOfflineUse
            )
        }
    }

    object CyteRoError003Factory : () -> CouponVerifyException {
        override fun invoke(): CouponVerifyException {
            return CouponVerifyException(
                    ApiErrorInfo.CyteRo,
                    "003",
                    "99",
                    Feature.CouponOfflineUse
            )
        }
    }

    object CyteRoError002Factory : () -> CouponVerifyException {
        override fun invoke(): CouponVerifyException {
            return CouponVerifyException(
                    ApiErrorInfo.CyteRo,
                    "002",
                    "99",
                    Feature.CouponOfflineUse
            )
        }
    }

    object O2OApiError002Factory : () -> CouponVerifyException {
        override fun invoke(): CouponVerifyException {
            return CouponVerifyException(
                    ApiErrorInfo.O2OApi2,
                    "002",
                    "99",
                    Feature.CouponOfflineUse
            )
        }
    }

    object O2OApiError001Factory : () -> CouponVerifyException {
        override fun invoke(): CouponVerifyException {
            return CouponVerifyException(
                    ApiErrorInfo.O2OApi2,
                    "001",
                    "99",
                    Feature.CouponOfflineUse
            )
        }
    }
}
