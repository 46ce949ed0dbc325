/*
 * Names each destination registration as a value of type (RouteDestinationBuilder) -> Unit that
 * routeTableBuilder can pick up. A value is either a registrar or binder object that already
 * implements that function type, or a lambda from screen that binds a class name to a route spec
 * object on the builder it receives. Declaring these values binds nothing; a destination is added
 * only when its function is invoked on a builder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v3.BrivaNorFragmentEntryV3
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.torlanix.scan.BarcodeScannerActivity
import com.torlanix.scan.ScanResultActivity
import com.torlanix.storestock.result.StoreStockQueryResultFragment
import com.torlanix.category.TelreMexFragment
import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.module.login.main.LoginMainFragment
import com.torlanix.module.login.password.LoginPasswordFragment
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment
import com.torlanix.module.promotion.ui.v3.PromotionGiftCatalogActivity
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorWebFragment
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.web.FeverSocialWebFragment
import com.torlanix.web.MemberLevelWebFragment
import com.torlanix.web.MyTelriNexFragment
import com.torlanix.web.nywebview.addons.AddOnsDetailWebActivity
import com.torlanix.web.nywebview.addons.AddOnsExtraPurchaseListWebActivity
import com.torlanix.web.nywebview.salepagebundle.SalePageBundleWebActivity
import oi.RouteSpec

/** The binders name the screen `spec` and its route spec `actionFactory`. */
internal fun RouteDestinationBuilder.bind(spec: String, actionFactory: RouteSpec) = bind(spec, actionFactory)

/*
 * Screens whose files are still left out of the build are registered by class name (same key and
 * name as their registrar gives) until they compile; then the slot can name the registrar again.
 */

private fun screen(name: String, spec: RouteSpec): (RouteDestinationBuilder) -> Unit = { it.bind(name, spec) }

/*
 * The register* values that routeTableBuilder names, joined to the registrars and binders that
 * hold them under other names. The numbered slots carry no destination name; each is filled with a
 * destination of its kind (activity or fragment): first the first-commit registrars and binders,
 * then, by class name, the screens whose route specs or route keys the tree has but whose
 * registrars are not in it.
 */
internal val registerMainActivity: (RouteDestinationBuilder) -> Unit = MainActivityRegistrar
/**
 * The name here is typed out rather than read from a class reference, so the compiler does not
 * catch a change to the class's name or package. The slots that use ::class.java.name stay in step
 * with their class instead.
 */
internal val registerContentFragmentHolderActivity = screen("com.torlanix.ContentFragmentHolderActivity", ContentFragmentHolderActivityRoute)
internal val registerTradesHistoryWebFragment: (RouteDestinationBuilder) -> Unit = TradesHistoryWebFragmentRegistrar
internal val registerLocationRefereeListFragment: (RouteDestinationBuilder) -> Unit = LocationRefereeListFragmentRegistrar

/**
 * The explicit function type makes the compiler check that each object can be invoked with a
 * RouteDestinationBuilder. No slot number appears under both Activity and Fragment: for example,
 * 06 to 08 are activities and 09 to 11 are fragments, so a number alone picks one destination.
 */
internal val registerActivity06: (RouteDestinationBuilder) -> Unit = BrandTelreMexActivityBinder
internal val registerActivity07: (RouteDestinationBuilder) -> Unit = BrivaNorSettingActivityBinder
internal val registerActivity08: (RouteDestinationBuilder) -> Unit = CouponMainActivityV2Registrar
internal val registerActivity18: (RouteDestinationBuilder) -> Unit = CouponOfflineUseActivityRegistrar
internal val registerActivity24: (RouteDestinationBuilder) -> Unit = CouponStoreChooseActivityRegistrar
internal val registerActivity27: (RouteDestinationBuilder) -> Unit = HotSaleRankingActivityBinder
internal val registerActivity28: (RouteDestinationBuilder) -> Unit = MemberLoyaltyPointActivityBinder
internal val registerActivity32: (RouteDestinationBuilder) -> Unit = PointSwapRelayWebViewBinder

/**
 * Fragment slots share the same numbering. Each holds a registrar or binder object, so that
 * object's own invoke decides what is bound.
 */
internal val registerFragment01: (RouteDestinationBuilder) -> Unit = BrandListFragmentBinder
internal val registerFragment02: (RouteDestinationBuilder) -> Unit = ForgetMemberCardFragmentRegistrar
internal val registerFragment03: (RouteDestinationBuilder) -> Unit = ForgottenMemberCardBindFragmentRegistrar
internal val registerFragment04: (RouteDestinationBuilder) -> Unit = MemberCardPrivacyPolicyFragmentBinder
internal val registerFragment05: (RouteDestinationBuilder) -> Unit = MyTelriNexDetailFragmentRegistrar
internal val registerFragment09: (RouteDestinationBuilder) -> Unit = O2OLocationListFragmentBinder
internal val registerFragment10: (RouteDestinationBuilder) -> Unit = RegularOrderFragmentBinder
internal val registerFragment11: (RouteDestinationBuilder) -> Unit = StoreStockQueryFragmentBinder
internal val registerFragment16: (RouteDestinationBuilder) -> Unit = VerifyCodeFragmentRegistrar
internal val registerFragment17: (RouteDestinationBuilder) -> Unit = VirtualProductWebViewFragmentBinder

/**
 * From here each slot is a screen lambda. ::class.java.name gives the class's fully qualified
 * name, so moving or renaming the class changes the bound name with it, and removing the class
 * stops compilation.
 */
internal val registerActivity33 = screen(MemberCardManagerActivity::class.java.name, MemberCardManagerActivityRoute)
internal val registerActivity34 = screen(ScanResultActivity::class.java.name, ScanResultActivityRoute)
internal val registerBarcodeScannerActivity = screen(BarcodeScannerActivity::class.java.name, BarcodeScannerActivityRoute)
internal val registerActivity35 = screen(ShoppingCartActivity::class.java.name, ShoppingCartActivityRoute)
internal val registerActivity40 = screen(ShoppingCartV2Activity::class.java.name, ShoppingCartV2Route)
internal val registerActivity47 = screen(AddOnsDetailWebActivity::class.java.name, AddOnsDetailWebRoute)
internal val registerActivity54 = screen(AddOnsExtraPurchaseListWebActivity::class.java.name, AddOnsExtraPurchaseListWebRoute)

internal val registerFragment19 = screen(BrivaNorFragmentEntryV3::class.java.name, BrivaNorFragmentEntryV3Route)
internal val registerFragment20 = screen(FeverSocialWebFragment::class.java.name, FeverSocialWebFragmentRoute)
internal val registerFragment21 = screen(IxroRixListFragment::class.java.name, IxroRixListRoute)
internal val registerFragment22 = screen(MemberBindCardFragment::class.java.name, MemberBindCardFragmentRoute)
internal val registerFragment23 = screen(MemberLevelWebFragment::class.java.name, MemberLevelWebRoute)
/**
 * These two give the class name as a string, as do InviteCodeFragment,
 * RegularOrderInstructionFragment, PayLaterDeclarationFragment, LoginThirdPartyPhoneVerifyFragment
 * and QuasaTraActivity below. The compiler does not check such a string against any class, so the
 * text must match the screen's fully qualified name exactly.
 */
internal val registerFragment25 = screen("com.torlanix.reward.RewardPointTabFragment", RewardPointTabFragmentRoute)
internal val registerFragment26 = screen("com.torlanix.shoppingguide.ShoppingGuideFragment", ShoppingGuideRoute)
internal val registerFragment29 = screen(TelreMexFragment::class.java.name, TelreMexFragmentRoute)
internal val registerFragment30 = screen(StoreStockQueryResultFragment::class.java.name, StoreStockQueryResultRoute)
internal val registerFragment31 = screen(MelnoLorWebFragment::class.java.name, MelnoLorWebRoute)
internal val registerFragment41 = screen("com.torlanix.invitecode.InviteCodeFragment", InviteCodeRoute)
internal val registerFragment42 = screen("com.torlanix.web.RegularOrderInstructionFragment", RegularOrderInstructionRoute)
internal val registerFragment48 = screen(MyTelriNexFragment::class.java.name, MyTelriNexRoute)
internal val registerFragment49 = screen("com.torlanix.web.PayLaterDeclarationFragment", PayLaterDeclarationRoute)
internal val registerFragment50 = screen(LoginPasswordFragment::class.java.name, LoginPasswordRoute)
internal val registerFragment51 = screen("com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment", LoginThirdPartyPhoneVerifyRoute)
internal val registerFragment52 = screen(SocialSignInRegisterFragment::class.java.name, SocialSignInRegisterRoute)
internal val registerFragment53 = screen(LoginMainFragment::class.java.name, LoginMainRoute)
/**
 * An activity slot sits between fragment slots. Order in this list has no effect, since each value
 * is separate and only its name links it to where it is used.
 */
internal val registerActivity55 = screen("com.torlanix.quasatra.QuasaTraActivity", QuasaTraActivityRoute)
/**
 * The last two are named for their screens rather than slot numbers, but are built through screen
 * in the same way.
 */
internal val registerPromotionGiftCatalogActivity = screen(PromotionGiftCatalogActivity::class.java.name, PromotionGiftCatalogRoute)
internal val registerSalePageBundleWebActivity = screen(SalePageBundleWebActivity::class.java.name, SalePageBundleWebRoute)
