/*
 * Builds RouteMeta values for navigation targets as extension functions on CouponStoreNavigator.
 * Each function fetches the meta for a fixed string key from Router.routeMeta. When the target
 * takes arguments, the args object is wrapped in its matching InfoWriter and passed to configure
 * before the meta is returned. Three routes take no arguments and return the meta exactly as
 * Router gave it.
 */
package app.router.generated

import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.base.router.args.SalePageBundleWebArgs
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.base.router.args.coupon.CouponMainActivityV2Arg
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.RouteMeta
import navigation.CouponStoreNavigator

/**
 * also returns its receiver, so the caller gets the same RouteMeta instance with configure already
 * applied, not a copy.
 */
fun CouponStoreNavigator.addOnsExtraPurchaseListRoute(args: AddOnsExtraPurchaseListWebArgs): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.AddOnsExtraPurchaseListWeb")
        .also { it.configure(AddOnsExtraPurchaseListInfoWriter(args)) }

fun CouponStoreNavigator.brandSalePageRoute(args: BrandSalePageArg): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.brands.BrandSalePageActivity")
        .also { it.configure(BrandSalePageInfoWriter(args)) }

/**
 * This key is a string label under the args package. The activity class that
 * CouponMainActivityV2Registrar binds lives in a different package, so the two names differ.
 */
fun CouponStoreNavigator.couponMainActivityV2Route(args: CouponMainActivityV2Arg): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.coupon.CouponMainActivityV2")
        .also { it.configure(CouponMainActivityV2InfoWriter(args)) }

fun CouponStoreNavigator.couponStoreChooseRoute(args: CouponStoreChooseActivityArg): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.coupon.CouponStoreChooseActivity")
        .also { it.configure(CouponStoreChooseInfoWriter(args)) }

/**
 * Takes no args and makes no configure call, unlike the routes that take arguments.
 */
fun CouponStoreNavigator.hotSaleRankingRoute(): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.HotSaleRankingActivity")

/**
 * Uses the same key literal as MainActivityRoute.key, so rename both together.
 */
fun CouponStoreNavigator.mainActivityRoute(args: MainActivityArgs): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.MainActivity")
        .also { it.configure(MainActivityInfoWriter(args)) }

/**
 * Uses the same key literal as MemberCardManagerActivityRoute.key, whose spec lists
 * LoginInterceptor.
 */
fun CouponStoreNavigator.memberCardManagerRoute(args: MemberCardManagerActivityArgs): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.MemberCardManagerActivity")
        .also { it.configure(MemberCardManagerInfoWriter(args)) }

fun CouponStoreNavigator.memberLoyaltyPointRoute(): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.MemberLoyaltyPoint")

fun CouponStoreNavigator.navigationPageRoute(): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.NavigationPageActivity")

/**
 * The args object reaches the meta only through ProductPageInfoWriter; nothing is read from it
 * here.
 */
fun CouponStoreNavigator.productPageRoute(args: ProductPageActivityArgs): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.ProductPageActivity")
        .also { it.configure(ProductPageInfoWriter(args)) }

/**
 * Uses the same key literal as SalePageBundleWebRoute.key.
 */
fun CouponStoreNavigator.salePageBundleWebRoute(args: SalePageBundleWebArgs): RouteMeta =
    Router.routeMeta("com.torlanix.base.router.args.SalePageBundleWeb")
        .also { it.configure(SalePageBundleWebInfoWriter(args)) }

/**
 * This key sits under com.torlanix.web rather than the args package, unlike every other route here.
 */
fun CouponStoreNavigator.webViewContentRoute(args: WebActivityArgs): RouteMeta =
    Router.routeMeta("com.torlanix.web.WebViewContentActivity")
        .also { it.configure(WebViewContentInfoWriter(args)) }
