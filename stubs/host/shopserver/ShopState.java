/*
 * Part of the stand-in shop API server (see ShopServer): the shop's own data, which the calls
 * read and change. Tests change it to put the shop in other states.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShopState {
    public int shopId = 0;
    /** An offline shop answers FetchAppNotification with its offline message. */
    public boolean online = true;
    public String offlineMessage = "The shop is closed for maintenance.";
    public String defaultLanguage = "zh-TW";
    public final List<String> languages = new ArrayList<>(List.of("zh-TW", "en-US"));
    public String salesCurrency = "TWD";
    /** Units of each currency that one unit of the sales currency buys. */
    public final Map<String, Double> rates = new LinkedHashMap<>(Map.of("TWD", 1.0, "USD", 0.031));
    public String themeValue = "Latest";
    public boolean customUiEnabled = false;
    /** The custom UI pages by screen type and page type, e.g. {SideBar: {Header: {Sections: [...], LayoutStructure: {...}}}}. */
    public final Map<String, Object> customUiPages = new LinkedHashMap<>();
    public int couponCenterVersion = 2;
    public final Map<String, Boolean> features = new LinkedHashMap<>();
    /** The app profile's ShopFeature: a scanned wallet link goes on to the wallet (while the wallet is on). */
    public boolean shopFeature = true;
    /** The remote config's IsLocationEnabled: the shop has physical stores (the side menu's store row). */
    public boolean locationEnabled = true;
    public final List<String> enabledPages = new ArrayList<>(List.of("home", "category", "cart", "member"));
    public final List<Map<String, String>> awsS3Configs = new ArrayList<>();
    /** Push tokens registered by app id. */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Member card level of each logged-in member id. */
    public final Map<Long, String> memberTiers = new LinkedHashMap<>();
    /** Start-up announcements: {code, message, announcementId, frequency}. */
    public final List<Map<String, Object>> announcements = new ArrayList<>();
    /** App versions whose members are logged out: {version, message}. */
    public final List<Map<String, String>> forcedLogoutVersions = new ArrayList<>();
    /** Popup ads (CMS header materials): itemKey, title, linkUrl, imageUrlMobile, displayFrequencyPerDay ... */
    public final List<Map<String, Object>> popupAds = new ArrayList<>();
    public String imageRoutePath = "";
    /** VIP display settings: IsEnableMembershipCard, IsEnableStoredValue, IsEnableStampPoint, IsInfoSecurityEnable. */
    public final Map<String, Boolean> vipSettings = new LinkedHashMap<>();
    public boolean walletEnabled = false;
    public String appVersion = "1.0.0";
    /** Sale pages (products) by id: Id, Title, Price, StatusDef ... as GetSalePageV2Info answers them. */
    public final Map<Integer, Map<String, Object>> salePages = new LinkedHashMap<>();
    /** CMS pages by hash code ("" is the shop home): Title and Modules [{Title, Text}]. */
    public final Map<String, Map<String, Object>> cmsPages = new LinkedHashMap<>();
    /** Sale page ids carrying each smart tag id. */
    public final Map<String, List<Integer>> smartTags = new LinkedHashMap<>();
    /** Search terms that the keyword suggestions are drawn from. */
    public final List<String> searchTerms = new ArrayList<>();
    public int cartItemCount = 0;
    /** The cart is the shop's web page; guests may open it only when allowed. */
    public boolean webCart = false;
    public boolean cartGuestsAllowed = false;
    /** The payment apps the shop hands payments to, by type (PXPayPlus, ICashPay ...): Url, PackageName. */
    public final Map<String, Map<String, String>> paymentApps = new LinkedHashMap<>();
    /** The member's loyalty points, and the coupons they can be exchanged for: Id, Name, TypeDef, ExchangePoint. */
    public double loyaltyPoints = 0;
    public final List<Map<String, Object>> pointCoupons = new ArrayList<>();
    /** Coupon ids taken by exchange, in order; a coupon's slave id is its place in this list. */
    public final List<Long> exchangedCoupons = new ArrayList<>();
    /** Reward point activities by id (Name, GiftList [{Id, Name, ImageUrl, BarCode, BarCodeTypeDef}]) and the points held in each. */
    public final Map<Integer, Map<String, Object>> rewardActivities = new LinkedHashMap<>();
    public final Map<Integer, Integer> rewardPoints = new LinkedHashMap<>();
    /** Shop members by cell phone: Password, MemberId. */
    public final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    /** The shop's LINE login channel; empty hides LINE login. */
    public String lineChannelId = "";
    /** The member whose login succeeded last (cleared by Logout): the session the member calls answer for. */
    public String signedInMemberId = "";
    /** Products found by barcode scan: Name, InternationalCode, SalePage {Link, Content}, IsShowPrice, StorePrices. */
    public final Map<String, Map<String, Object>> scanProducts = new LinkedHashMap<>();
    /** The shop's stores and their stock (StoreStockApi). */
    public final StoreStock storeStock = new StoreStock();
    /** The shop's category tree: {id, name, childList: [...]}. */
    public final List<Map<String, Object>> categories = new ArrayList<>();
    /** The search's own data (product tag groups). */
    public final SearchState search = new SearchState();
    public int censorExpireTime = 0;
    public int censorVersionCode = 0;
    /** The shop's promotions (see PromotionApi). */
    public final PromotionState promotion = new PromotionState();
    /** The shop's Design Cloud site. */
    public final DesignCloudState designCloud = new DesignCloudState();
    public final StaffBoardApi.State staffBoard = new StaffBoardApi.State();
    public final SidebarApi.State sidebar = new SidebarApi.State();
    /** The coupon pages' stores, transfers, countries and offline-use codes (see CouponUseApi). */
    public final CouponUseApi.State couponUse = new CouponUseApi.State();
    public final BrandApi.State brand = new BrandApi.State();
    public final InfoModuleApi.State infoModule = new InfoModuleApi.State();
    public final CartApi.State cart = new CartApi.State();
    /** Registration, Facebook and LINE sign-in, texted codes (see RegisterApi). */
    public final RegisterApi.State register = new RegisterApi.State();
    /** The wallet server's users and what they hold (see WalletApi). */
    public final WalletApi.State wallet = new WalletApi.State();
    /** The shop's coupons and the member's take of them (see CouponApi). */
    public final CouponApi.State coupon = new CouponApi.State();
    /** The member's favourites (see FavoriteApi). */
    public final FavoriteApi.State favorites = new FavoriteApi.State();
    /** The member's back-in-stock subscriptions (see BackInStockApi). */
    public final BackInStockApi.State backInStock = new BackInStockApi.State();
    /** The member's membership cards, the shop's card kinds and card settings (see MemberCardApi). */
    public final MemberCardApi.State memberCards = new MemberCardApi.State();
    /** The shop's stores for the store list (see LocationApi). */
    public final LocationApi.State locations = new LocationApi.State();
    /** The standard shop's products by barcode (ScanApi). */
    public final ScanApi.State scan = new ScanApi.State();
    /** The members' invite codes, referees and carriers (see LoyaltyApi). */
    public final LoyaltyApi.State loyalty = new LoyaltyApi.State();
    /** The shop's information (see ShopInfoApi). */
    public final ShopInfoApi.State shopInfo = new ShopInfoApi.State();
    /** The members' notification messages (see NotifyApi). */
    public final NotifyApi.State notify = new NotifyApi.State();
    /** The member settings' open-card present (see MemberSettingApi). */
    public final MemberSettingApi.State memberSetting = new MemberSettingApi.State();
    /** The apps' LINE binding privacy policies (see LineBindingApi). */
    public final LineBindingApi.State lineBinding = new LineBindingApi.State();
    /** The member's orders in progress (see TelriNexApi). */
    public final TelriNexApi.State telriNex = new TelriNexApi.State();
    /** The regular order's delivery plan (see RegularOrderApi). */
    public final RegularOrderApi.State regularOrder = new RegularOrderApi.State();
    /** What checkout offers, the member's choices and the orders placed (see CheckoutApi). */
    public final CheckoutApi.State checkout = new CheckoutApi.State();
    /** The shop's product recommendation settings and Jooii's pairs (see RecommendationApi). */
    public final RecommendationApi.State recommendation = new RecommendationApi.State();
}
