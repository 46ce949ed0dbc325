package couponmodel;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.newo2o.LocationListDataList;
import java.math.BigDecimal;

/** A coupon as the coupon screens show it: what it is, what it costs in points, where it is taken. */
public class Coupon2 {
    @SerializedName("Id")
    public long id;
    @SerializedName("Name")
    public String name;
    @SerializedName("TypeDef")
    public String typeDef;
    @SerializedName("ExchangePoint")
    public double exchangePoint;
    /** The store the member picked to take the coupon at, if any. */
    public transient LocationListDataList selectedLocation;
    public transient Integer quantity;
    @SerializedName("CouponId")
    public long couponId;
    @SerializedName("ShopId")
    public long shopId;
    @SerializedName("ImageUrl")
    public String imageUrl;
    @SerializedName("Description")
    public String description;
    @SerializedName("CouponCode")
    public String couponCode;
    @SerializedName("StartDateTime")
    public TorlanixDate startDate;
    @SerializedName("EndDateTime")
    public TorlanixDate endDate;
    @SerializedName("ExchangeEndDateTime")
    public TorlanixDate exchangeEndTime;
    public transient LocationListDataList exchangeLocation;
    @SerializedName("RemainingQty")
    public int remainingQty;
    @SerializedName("IsCollected")
    public boolean isCollected;
    @SerializedName("IsTransferable")
    public boolean isTransferable;
    @SerializedName("IsFirstDownload")
    public boolean firstDownload;
    @SerializedName("ShippingMethodText")
    public String shippingMethodText;
    @SerializedName("ShippingDiscountType")
    public String shippingDiscountType;
    @SerializedName("MaxDiscountLimit")
    public BigDecimal maxDiscountLimit;
    /** A shipping coupon's threshold: a price to reach, else a number of pieces. */
    @SerializedName("IsPriceThreshold")
    public boolean isPriceThreshold;
    @SerializedName("ThresholdPrice")
    public BigDecimal thresholdPrice;
    @SerializedName("PieceThreshold")
    public Integer pieceThreshold;
    /** A point coupon's ways of exchange: online, at a store, and whether it can be exchanged now. */
    @SerializedName("HasOnlineExchange")
    public boolean hasOnlineExchange;
    @SerializedName("HasStoreExchange")
    public boolean hasStoreExchange;
    @SerializedName("IsExchangeable")
    public boolean isExchangeable;
    /** The e-coupon this is, the coupon a point exchange takes, and the exchange that took it (refunds give it back). */
    public transient long cyteRoId;
    public transient long exchangeCouponId;
    public transient Long exchangeRecordId;
    /** The store the coupon is bound to, if any. */
    public transient Integer exchangeLocationId;
    /** The channel an exchanged coupon is used through. */
    public transient boolean isOnlineUse;
    public transient boolean isOfflineUse;
    /** Where the taken coupon can be used. */
    public transient couponenum.CouponChannel useChannel;
    public transient String discountType;
    /** Past its end date. */
    public transient boolean unavailable;

    /** Exchanged online as well as at a store: the member picks the way in a dialog. */
    public boolean isDialogRedeem() {
        return hasOnlineExchange && hasStoreExchange;
    }

    /** Exchanged at a store. */
    public boolean isRedeemEnabled() {
        return hasStoreExchange;
    }

    public boolean isRedeemable() {
        return isExchangeable;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public boolean isFirstDownload() {
        return firstDownload;
    }

    /** The code is shown once the coupon is collected and has one. */
    public boolean isCodeVisible() {
        return isCollected && couponCode != null && !couponCode.isEmpty();
    }

    /** Its type, as the rule text records it. */
    public String getType() {
        return typeDef;
    }

    public BigDecimal getCyteRoMaxDiscountLimit() {
        return maxDiscountLimit;
    }
}
