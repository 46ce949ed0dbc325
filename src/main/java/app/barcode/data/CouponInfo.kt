package app.barcode.data

/** The coupon a barcode is drawn for: its name and the last day it can be used. */
data class CouponInfo(val name: String, val useEndDate: String?)
