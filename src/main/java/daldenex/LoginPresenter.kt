package daldenex

/** The gift coupon rows' click listeners name the row's sale page wrapper so. */
typealias LoginPresenter = salepageitem.SalePageWrapper
