/*
 * The shop's remote config as Gson fills it, read through getters. The fields are package-private
 * and set by reflection, so an absent boolean reads false, an absent int reads 0, and an absent
 * String or map reads null. Every list getter passes through list(), which turns a null list into
 * an empty one. isOutfitModuleEnabled returns a boxed Boolean, so unlike the other flags it can be
 * null.
 */
package welcomepage;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The shop's remote config as the API answers it. */
public final class RemoteConfigData {
    /**
     * Primitive flags: a key missing from the JSON leaves false, and Gson does not write a JSON
     * null into a primitive field.
     */
    @SerializedName("IsCouponEnabled") boolean couponEnabled;
    @SerializedName("IsPointEnabled") boolean pointEnabled;
    @SerializedName("IsMemberCardEnabled") boolean memberCardEnabled;
    @SerializedName("IsLocationEnabled") boolean locationEnabled;
    @SerializedName("IsLiveEnabled") boolean liveEnabled;
    @SerializedName("IsShareEnabled") boolean shareEnabled;
    /**
     * May be null after parsing; read it through getTabItems, which substitutes an empty list.
     */
    @SerializedName("TabItems") List<String> tabItems;
    @SerializedName("IsSearchEnabled") boolean searchEnabled;
    @SerializedName("SearchHint") String searchHint;
    @SerializedName("EnabledPages") List<String> enabledPages;
    @SerializedName("IsCartEnabled") boolean cartEnabled;
    @SerializedName("IsWishListEnabled") boolean wishListEnabled;
    @SerializedName("HiddenPages") List<String> hiddenPages;
    @SerializedName("IsReviewEnabled") boolean reviewEnabled;
    @SerializedName("IsGiftEnabled") boolean giftEnabled;
    @SerializedName("IsInvoiceEnabled") boolean invoiceEnabled;
    @SerializedName("ServiceUrl") String serviceUrl;
    @SerializedName("IsPaymentEnabled") boolean paymentEnabled;
    @SerializedName("IsShippingEnabled") boolean shippingEnabled;
    @SerializedName("CustomerServiceId") String customerServiceId;
    @SerializedName("CustomerServiceName") String customerServiceName;
    /**
     * Ints default to 0 when absent, so a 0 here can't be told apart from a missing value; the
     * same holds for the other int fields.
     */
    @SerializedName("CacheMinutes") int cacheMinutes;
    @SerializedName("IsChatEnabled") boolean chatEnabled;
    @SerializedName("IsNotificationEnabled") boolean notificationEnabled;
    @SerializedName("RetryCount") int retryCount;
    /**
     * Seconds as the API sends them, 0 when the key is absent.
     */
    @SerializedName("TimeoutSeconds") int timeoutSeconds;
    @SerializedName("IsTrackingEnabled") boolean trackingEnabled;
    @SerializedName("BlockedDomains") List<String> blockedDomains;
    @SerializedName("MaxItemCount") int maxItemCount;
    @SerializedName("MinVersionCode") int minVersionCode;
    /**
     * Boxed, so an absent value stays null. Unboxing it, as in if (isOutfitModuleEnabled()),
     * throws NullPointerException in that case.
     */
    @SerializedName("IsOutfitModuleEnabled") Boolean outfitModuleEnabled;
    @SerializedName("OutfitModuleName") String outfitModuleName;
    /**
     * Values are whatever Gson makes of untyped JSON: nested objects become maps and numbers
     * become Double.
     */
    @SerializedName("OutfitModuleMetaData") Map<String, Object> outfitModuleMetaData;

    /**
     * Returns the field itself when it is set, so the caller gets the very list Gson built. For
     * null it returns Collections.emptyList(), which throws on add.
     */
    private static <T> List<T> list(List<T> l) { return l == null ? Collections.<T>emptyList() : l; }

    public boolean isCouponEnabled() { return couponEnabled; }
    public boolean isPointEnabled() { return pointEnabled; }
    public boolean isMemberCardEnabled() { return memberCardEnabled; }
    public boolean isLocationEnabled() { return locationEnabled; }
    public boolean isLiveEnabled() { return liveEnabled; }
    public boolean isShareEnabled() { return shareEnabled; }
    /**
     * Never null: a missing TabItems reads as an empty list, as do EnabledPages, HiddenPages and
     * BlockedDomains.
     */
    public List<String> getTabItems() { return list(tabItems); }
    public boolean isSearchEnabled() { return searchEnabled; }
    /**
     * Unlike the list getters, the string getters return the raw field, which may be null.
     */
    public String getSearchHint() { return searchHint; }
    public List<String> getEnabledPages() { return list(enabledPages); }
    public boolean isCartEnabled() { return cartEnabled; }
    public boolean isWishListEnabled() { return wishListEnabled; }
    public List<String> getHiddenPages() { return list(hiddenPages); }
    public boolean isReviewEnabled() { return reviewEnabled; }
    public boolean isGiftEnabled() { return giftEnabled; }
    public boolean isInvoiceEnabled() { return invoiceEnabled; }
    public String getServiceUrl() { return serviceUrl; }
    public boolean isPaymentEnabled() { return paymentEnabled; }
    public boolean isShippingEnabled() { return shippingEnabled; }
    public String getCustomerServiceId() { return customerServiceId; }
    public String getCustomerServiceName() { return customerServiceName; }
    public int getCacheMinutes() { return cacheMinutes; }
    public boolean isChatEnabled() { return chatEnabled; }
    public boolean isNotificationEnabled() { return notificationEnabled; }
    public int getRetryCount() { return retryCount; }
    public int getTimeoutSeconds() { return timeoutSeconds; }
    public boolean isTrackingEnabled() { return trackingEnabled; }
    public List<String> getBlockedDomains() { return list(blockedDomains); }
    public int getMaxItemCount() { return maxItemCount; }
    public int getMinVersionCode() { return minVersionCode; }
    public Boolean isOutfitModuleEnabled() { return outfitModuleEnabled; }
    public String getOutfitModuleName() { return outfitModuleName; }
    /**
     * Returns the map as stored and null when absent; there is no empty fallback here as there is
     * for the lists.
     */
    public Map<String, Object> getOutfitModuleMetaData() { return outfitModuleMetaData; }
}
