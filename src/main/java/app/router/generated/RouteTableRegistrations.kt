package app.router.generated

import app.route.builder.RouteDestinationBuilder

/*
 * The register* values that routeTableBuilder names, joined to the registrars and binders that
 * hold them under other names. The numbered slots carry no destination name, so they are filled
 * by kind (activity or fragment) in the registrars' alphabetical order.
 */
internal val registerMainActivity: (RouteDestinationBuilder) -> Unit = MainActivityRegistrar
internal val registerContentFragmentHolderActivity: (RouteDestinationBuilder) -> Unit = ContentFragmentHolderActivityRegistrar
internal val registerTradesHistoryWebFragment: (RouteDestinationBuilder) -> Unit = TradesHistoryWebFragmentRegistrar
internal val registerLocationRefereeListFragment: (RouteDestinationBuilder) -> Unit = LocationRefereeListFragmentRegistrar

internal val registerActivity06: (RouteDestinationBuilder) -> Unit = BrandTelreMexActivityBinder
internal val registerActivity07: (RouteDestinationBuilder) -> Unit = BrivaNorSettingActivityBinder
internal val registerActivity08: (RouteDestinationBuilder) -> Unit = CouponMainActivityV2Registrar
internal val registerActivity18: (RouteDestinationBuilder) -> Unit = CouponOfflineUseActivityRegistrar
internal val registerActivity24: (RouteDestinationBuilder) -> Unit = CouponStoreChooseActivityRegistrar
internal val registerActivity27: (RouteDestinationBuilder) -> Unit = HotSaleRankingActivityBinder
internal val registerActivity28: (RouteDestinationBuilder) -> Unit = MemberLoyaltyPointActivityBinder
internal val registerActivity32: (RouteDestinationBuilder) -> Unit = PointSwapRelayWebViewBinder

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
