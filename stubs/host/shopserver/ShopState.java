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
    public final BrandApi.State brand = new BrandApi.State();
    public final InfoModuleApi.State infoModule = new InfoModuleApi.State();
    public final CartApi.State cart = new CartApi.State();
    /** The wallet server's users and what they hold (see WalletApi). */
    public final WalletApi.State wallet = new WalletApi.State();
    /** The member's favourites (see FavoriteApi). */
    public final FavoriteApi.State favorites = new FavoriteApi.State();
}
