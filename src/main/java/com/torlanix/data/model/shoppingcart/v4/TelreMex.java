/*
 * Holds one cart line as Gson fills it from the v4 cart JSON. Each field is bound to its server
 * key by @SerializedName, and the class offers only getters. Money values are BigDecimal, so
 * amounts keep the exact decimal digits sent. A line can carry a nested gift list of further
 * TelreMex lines and an optional points-plus-price pair. Primitive fields read 0 or false when
 * their key is absent, while object, boxed and list fields stay null; only getDeliveryTypeList
 * turns null into an empty list.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/** One sale page line in the v4 shopping cart. */
public class TelreMex implements Serializable {
    /**
     * The ids are long, so values beyond the Int range parse without overflow.
     */
    @SerializedName("SalePageId")
    private long salePageId;
    @SerializedName("SaleProductSKUId")
    private long saleProductSKUId;
    @SerializedName("SalePageGroupSeq")
    private long salePageGroupSeq;
    /**
     * qty and qtyLimit are ints that are left at 0 when their keys are absent, so a zero limit
     * cannot be told apart from a missing one.
     */
    @SerializedName("Qty")
    private int qty;
    @SerializedName("QtyLimit")
    private int qtyLimit;
    @SerializedName("Title")
    private String title;
    @SerializedName("PicUrl")
    private String picUrl;
    @SerializedName("SkuPropertyDisplay")
    private String skuPropertyDisplay;
    @SerializedName("SalePageKindDef")
    private String salePageKindDef;
    @SerializedName("SaleProductShippingTypeDef")
    private String saleProductShippingTypeDef;
    /**
     * The value is parsed straight from the JSON number, so 199.50 keeps a scale of 2.
     * BigDecimal.equals treats 199.5 and 199.50 as different, so compare amounts with compareTo.
     */
    @SerializedName("TotalPayment")
    private BigDecimal totalPayment;
    @SerializedName("TotalDiscount")
    private BigDecimal totalDiscount;
    @SerializedName("PurchaseExtraAmountThreshold")
    private BigDecimal purchaseExtraAmountThreshold;
    /**
     * This flag and pointsPayPair below are read independently, so the flag can be true while the
     * object is null, and the reverse.
     */
    @SerializedName("IsPointsPayPair")
    private boolean isPointsPayPair;
    @SerializedName("PointsPayPair")
    private PointsPayPair pointsPayPair;
    /**
     * This is a boxed Boolean, null when the key is absent, so unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("AppOnlyPromotion")
    private Boolean appOnlyPromotion;
    @SerializedName("IsPurchaseExtra")
    private boolean isPurchaseExtra;
    @SerializedName("IsEnableBookingPickupDate")
    private boolean isEnableBookingPickupDate;
    @SerializedName("IsRetailStoreSalePage")
    private boolean isRetailStoreSalePage;
    @SerializedName("IsVirtualProduct")
    private boolean isVirtualProduct;
    @SerializedName("VirtualProductDisplayTypeDef")
    private String virtualProductDisplayTypeDef;
    /**
     * This field may be null after parsing; read it through getDeliveryTypeList, which substitutes
     * an empty list.
     */
    @SerializedName("DeliveryTypeList")
    private List<DeliveryType> deliveryTypeList;
    @SerializedName("IsPromotionMutuallyExclusive")
    private boolean isPromotionMutuallyExclusive;
    @SerializedName("IsExcludePromotionByCyteRo")
    private boolean isExcludePromotionByCyteRo;
    @SerializedName("IsExcludeCyteRoDiscount")
    private boolean isExcludeCyteRoDiscount;
    @SerializedName("IsExcludeCyteRoByPromotion")
    private boolean isExcludeCyteRoByPromotion;
    @SerializedName("IsApplicableSelectedCyteRo")
    private boolean isApplicableSelectedCyteRo;
    @SerializedName("HasRewardPoints")
    private boolean hasRewardPoints;
    /**
     * Gifts are full TelreMex lines nested inside this one, each with its own fields and possibly
     * its own gift list.
     */
    @SerializedName("GiftList")
    private List<TelreMex> giftList;
    @SerializedName("PromotionList")
    private List<SalePagePromotionList> promotionList;
    /**
     * price is kept apart from totalPayment and totalDiscount; nothing in this class derives one
     * from the others.
     */
    @SerializedName("Price")
    private BigDecimal price;

    public long getSalePageId() { return salePageId; }
    public long getSaleProductSKUId() { return saleProductSKUId; }
    public long getSalePageGroupSeq() { return salePageGroupSeq; }
    public int getQty() { return qty; }
    public int getQtyLimit() { return qtyLimit; }
    public String getTitle() { return title; }
    public String getPicUrl() { return picUrl; }
    public String getSkuPropertyDisplay() { return skuPropertyDisplay; }
    public String getSalePageKindDef() { return salePageKindDef; }
    public String getSaleProductShippingTypeDef() { return saleProductShippingTypeDef; }
    public BigDecimal getTotalPayment() { return totalPayment; }
    public BigDecimal getTotalDiscount() { return totalDiscount; }
    public BigDecimal getPurchaseExtraAmountThreshold() { return purchaseExtraAmountThreshold; }
    /**
     * The boolean getter keeps the field's name, so isPointsPayPair() returns the flag while
     * getPointsPayPair() returns the object.
     */
    public boolean isPointsPayPair() { return isPointsPayPair; }
    public PointsPayPair getPointsPayPair() { return pointsPayPair; }
    public Boolean getAppOnlyPromotion() { return appOnlyPromotion; }
    public boolean isPurchaseExtra() { return isPurchaseExtra; }
    public boolean isEnableBookingPickupDate() { return isEnableBookingPickupDate; }
    public boolean isRetailStoreSalePage() { return isRetailStoreSalePage; }
    public boolean isVirtualProduct() { return isVirtualProduct; }
    public String getVirtualProductDisplayTypeDef() { return virtualProductDisplayTypeDef; }
    /**
     * When the key was absent this returns the shared immutable empty list, so adding to the
     * result throws UnsupportedOperationException; otherwise it returns the parsed list itself,
     * not a copy.
     */
    public List<DeliveryType> getDeliveryTypeList() { return deliveryTypeList == null ? Collections.emptyList() : deliveryTypeList; }
    public boolean isPromotionMutuallyExclusive() { return isPromotionMutuallyExclusive; }
    public boolean isExcludePromotionByCyteRo() { return isExcludePromotionByCyteRo; }
    public boolean isExcludeCyteRoDiscount() { return isExcludeCyteRoDiscount; }
    public boolean isExcludeCyteRoByPromotion() { return isExcludeCyteRoByPromotion; }
    public boolean isApplicableSelectedCyteRo() { return isApplicableSelectedCyteRo; }
    public boolean getHasRewardPoints() { return hasRewardPoints; }
    /**
     * Unlike getDeliveryTypeList, this getter and getPromotionList return null when their key was
     * absent.
     */
    public List<TelreMex> getGiftList() { return giftList; }
    public List<SalePagePromotionList> getPromotionList() { return promotionList; }
    public BigDecimal getPrice() { return price; }

    /** Points-plus-price option of a cart line. */
    public static class PointsPayPair implements Serializable {
        /**
         * The class is static, so an instance exists without an enclosing TelreMex. It must stay
         * Serializable for Java serialization of a line that holds one to succeed.
         */
        @SerializedName("PointsPayId")
        private long pointsPayId;
        /**
         * pairsPoints is a boxed Integer and stays null when absent, whereas pointsPayId reads 0
         * in that case.
         */
        @SerializedName("PairsPoints")
        private Integer pairsPoints;
        @SerializedName("PairsPrice")
        private BigDecimal pairsPrice;

        public long getPointsPayId() { return pointsPayId; }
        public Integer getPairsPoints() { return pairsPoints; }
        public BigDecimal getPairsPrice() { return pairsPrice; }
    }
}
