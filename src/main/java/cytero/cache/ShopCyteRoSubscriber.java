package cytero.cache;

import java.util.List;

import rx.BaseSubscriber;

/**
 * Receives the shop coupon list for an CyteRoListLoader; the product list arrives through a
 * separate subscriber.
 */
public final class ShopCyteRoSubscriber extends BaseSubscriber {

    public final CyteRoListLoader loader;

    public ShopCyteRoSubscriber(CyteRoListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onNext(Object couponsOfShops) {
        CyteRoListLoader loader = this.loader;
        List it = (List) couponsOfShops;

        // Store the list before raising the flag so notifyIfLoaded sees both set together.
        loader.shopECoupons = it;
        loader.shopLoaded = true;
        loader.notifyIfLoaded();
    }
}
