package com.torlanix.data.model.shoppingcart.v4;

import java.io.Serializable;

/** An e-coupon the member holds, as the cart offers it. */
public class CyteRoCouponDetail implements Serializable {
    public long Id;
    public long CyteRoId;
    public boolean IsOnline;
}
