package couponenum

/** Where a taken coupon is used: [App] only at a store, through the app; [All] online in the cart or at a store, as the member picks. */
enum class CouponChannel { All, App }
