/*
 * Each function passes its argument unchanged to the navigator object and returns the RouteMeta it
 * gets back. Callers can use plain top-level functions, and nothing is added in between.
 */
package app.router.generated

import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.SalePageBundleWebArgs
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.nineyirouter.RouteMeta
import navigation.CouponStoreNavigator

/* Catalogue routes called without a navigator receiver; each is the CouponStoreNavigator route. */

fun addOnsExtraPurchaseListRoute(args: AddOnsExtraPurchaseListWebArgs): RouteMeta =
    CouponStoreNavigator.addOnsExtraPurchaseListRoute(args)

fun salePageBundleWebRoute(args: SalePageBundleWebArgs): RouteMeta = CouponStoreNavigator.salePageBundleWebRoute(args)

fun brandSalePageRoute(args: BrandSalePageArg): RouteMeta = CouponStoreNavigator.brandSalePageRoute(args)

fun memberCardManagerRoute(args: MemberCardManagerActivityArgs): RouteMeta = CouponStoreNavigator.memberCardManagerRoute(args)

/**
 * Takes no args and forwards the call as it is.
 */
fun memberLoyaltyPointRoute(): RouteMeta = CouponStoreNavigator.memberLoyaltyPointRoute()
