package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.cytero.CyteRoCalculateTypeDef;
import com.torlanix.data.model.gson.TorlanixDate;

import java.io.Serializable;
import java.math.BigDecimal;

/** An e-coupon the member holds, as the cart offers it. */
public class CyteRoCouponDetail implements Serializable {
    public long Id;
    public long CyteRoId;
    public boolean IsOnline;
    public boolean IsOffline;
    public String TicketDisplayText;
    public String CalculateTypeDef;
    public BigDecimal DiscountPrice;
    public BigDecimal CyteRoMaxDiscountLimit;
    public boolean IsApplicableForSomeProducts;
    public boolean HasCyteRoUsingMinPrice;
    public BigDecimal CyteRoUsingMinPrice;
    /** What the cart still lacks to reach the coupon's minimum price; zero or null once reached. */
    public BigDecimal CyteRoMinPriceBalance;
    public TorlanixDate UsingEndDateTime;

    public BigDecimal getCyteRoMaxDiscountLimit() {
        return CyteRoMaxDiscountLimit != null ? CyteRoMaxDiscountLimit : BigDecimal.ZERO;
    }

    /** The coupon's calculate type, null for one this app does not know. */
    public CyteRoCalculateTypeDef getCalculateTypeDef() {
        for (CyteRoCalculateTypeDef type : CyteRoCalculateTypeDef.values()) {
            if (type.name().equals(CalculateTypeDef)) return type;
        }
        return null;
    }
}
