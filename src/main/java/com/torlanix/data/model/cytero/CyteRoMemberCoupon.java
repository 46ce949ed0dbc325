package com.torlanix.data.model.cytero;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

/** An e-coupon the member holds, as the member's coupon list gives it. */
public class CyteRoMemberCoupon {
    public long Id;
    public long CyteRoId;
    public String Code;
    public String TypeDef;
    public String CyteRoTypeDef;
    public String DiscountTypeDef;
    public BigDecimal DiscountPrice;
    public BigDecimal DiscountPercent;
    public BigDecimal CyteRoMaxDiscountLimit;
    public boolean HasCyteRoUsingMinPrice;
    public BigDecimal CyteRoUsingMinPrice;
    @SerializedName("PieceThreshold")
    public Integer pieceThreshold;
    public TorlanixDate UsingStartDateTime;
    public TorlanixDate UsingEndDateTime;
    public boolean IsOnline;
    public boolean IsOffline;
    public String TicketDisplayText;
    public boolean IsApplicableForSomeProducts;
    public String ImgUrl;
    public String CustomInfo;
    public String CrmShopMemberCardName;
    @SerializedName("HasNormalCoupon")
    public boolean isHasNormalCoupon;
    public Long ExchangeLocationId;
    public boolean IsExchangeLocation;
    public String CyteRoSlaveExchangeChannelType;
}
