package coupons;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * A coupon being exchanged at a store: the exchange result's view of it (ra.Coupon) with what the
 * exchange changes: the member's copy (slaveId), whether the member now holds it and can exchange it again.
 */
public class Coupon2 extends ra.Coupon {
    public Long slaveId;
    public boolean hasCollected;
    public boolean isExchangeable;

    public Coupon2(long id, String type, TorlanixDate expireTime) {
        super(id, type, expireTime, false, false);
    }
}
