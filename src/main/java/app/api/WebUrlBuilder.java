package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.data.gson.ConditionDiscountTypeEnumAdapter;
import com.torlanix.data.gson.ConditionTypeEnumAdapter;
import com.torlanix.data.gson.TorlaNixDateDeserializer;
import com.torlanix.data.gson.TorlaNixDateSerializer;
import com.torlanix.data.model.gson.TorlanixDate;

import app.info.AppInfoSource;
import app.info.ShopHostProviderImpl;
import app.promotion2.ConditionDiscountType;
import app.promotion2.ConditionType;

public final class WebUrlBuilder {

    /**
     * Application 環境
     */
    public static AppInfoSource environment;

    /**
     * Gson 物件
     */
    @NonNull
    public static final Gson gson;

    static {
        // Runs once at class load; gson is final, so it is built here from the same configuration
        // that gsonBuilder hands out to callers.
        environment = new ShopHostProviderImpl();

        // 配置 Gson
        gson = gsonBuilder().create();
    }

    /**
     * Returns a new builder on every call, so adding settings to it does not alter the shared gson
     * built from it.
     */
    @NonNull
    public static GsonBuilder gsonBuilder() {

        // One deserializer and one serializer registered for TorlanixDate cover both directions.
        // serializeNulls writes null fields out rather than dropping them.
        return new GsonBuilder()
                .registerTypeAdapter(TorlanixDate.class, new TorlaNixDateDeserializer())
                .registerTypeAdapter(TorlanixDate.class, new TorlaNixDateSerializer())
                .registerTypeAdapter(ConditionType.class, new ConditionTypeEnumAdapter())
                .registerTypeAdapter(ConditionDiscountType.class, new ConditionDiscountTypeEnumAdapter())
                .serializeNulls();
    }


    public static String getBaseUrl() {

        return "https://" + environment.getHost() + "/";
    }

    /** The web page of the member's trades, opened from [source], listing trades of [type]. */
    public static String getTradesHistoryUrl(String source, String type) {
        // source and type go into the query as given, e.g. source a and type b give
        // .../V2/TradesHistory?source=a&type=b.
        return getBaseUrl() + "V2/TradesHistory?source=" + source + "&type=" + type;
    }

    @NonNull
    public static String getExchangeLocationUrl(@NonNull String cyteroId) {

        return getBaseUrl() + "v2/Cytero/ExchangeLocation?cyteroId=" +
                cyteroId;
    }

    @NonNull
    public static String forCoupon(@NonNull String cyteroId) {
        return getExchangeLocationUrl(cyteroId);
    }

    public static String getShippingWeightProfileUrl(int shopId, int shopShippingTypeId, boolean isOversea) {

        // The flag is written as the text true or false, e.g. shop 12, shipping type 3, overseas
        // gives ...ShopShippingWeightProfile?shopId=12&shopShippingTypeId=3&isOversea=true.
        return getBaseUrl() + "v2/ShippingArea/ShopShippingWeightProfile?shopId=" +
                shopId + "&shopShippingTypeId=" +
                shopShippingTypeId + "&isOversea=" +
                Boolean.valueOf(isOversea).toString();
    }

    public static String getShopIntroduceUrl(){

        // The query is fixed at t=2, unlike getShopIntroduceTemplateUrl, which leaves t as a
        // placeholder.
        return getBaseUrl() + "shop/introduce/" +
                environment.getShopId() +
                "?t=" + 2;
    }

    @NonNull
    public static String getStampPointUrl(){

        return getBaseUrl() + "V2/VipMember/StampPointRelay?shopId=" +
                environment.getShopId();
    }

    public static String getStoreCreditUrl(){

        return getBaseUrl() + "V2/StoreCredit/Index?shopId="
               + environment.getShopId();
    }

    @NonNull
    public static String getOuterSalesOrderUrl(@NonNull String uberInvoiceNo, @Nullable String orderNo){

        // A null order number drops the segment entirely, e.g. invoice A1 with no order gives
        // ...OuterSalesOrder#/A1?shopId=..., and with order 9 gives #/A1/9?shopId=...; everything
        // after the # is part of the fragment, not the server query.
        final String orderNoPath = orderNo != null ? "/" + orderNo : "";

        return getBaseUrl() + "V2/MembershipCard/OuterSalesOrder#/" +
                uberInvoiceNo +
                orderNoPath +
                "?shopId=" + environment.getShopId();
    }

    public static String getTelriNexListUrl() {

        return getBaseUrl() + "V2/TelriNex/TelriNexList?&shopId=" +
                environment.getShopId();
    }

    public static String getRefPath() {

        // Only a path, with no scheme, host or trailing slash: /ref/ followed by the shop id.
        return "/ref/" + environment.getShopId();
    }

    public static String getSalePageCommentUrl(String salePageId) {

        return getBaseUrl() + "v2/SalePageComment/List?&shopId=" +
                environment.getShopId() +
                "&salePageId=" + salePageId;
    }

    /**
     * 另一組主機的開頭網址
     */
    public static String getAltBaseUrl(){

        // Same shape as getBaseUrl but on the environment's alternate host, so paths can be
        // appended to it in the same way.
        return "https://" + environment.getAlternateHost() + "/";
    }

    public static String getShopIntroduceTemplateUrl(){

        // Returns a format pattern rather than a finished URL: the caller fills the two %d
        // placeholders (path segment, then t) with String.format and two integers, and the result
        // ends in & so further query pairs can follow.
        return "https://" + environment.getHost() + "/shop/introduce/%d?t=%d" +
                "&shopId=" + environment.getShopId() +
                "&";
    }

    public static String getCustomLinkRelayUrl(String groupName) {

        // groupName is appended as given as the GroupName value.
        return getBaseUrl() + "V2/VIPMember/CustomLinkRelay?&shopId=" +
                environment.getShopId() +
                "&GroupName=" + groupName;
    }

}
