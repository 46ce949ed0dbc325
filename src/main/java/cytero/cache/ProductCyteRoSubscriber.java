package cytero.cache;

import java.util.List;

import rx.BaseSubscriber;

/**
 * Receives the product coupon list for an CyteRoListLoader; the shop list arrives through a
 * separate subscriber.
 */
public final class ProductCyteRoSubscriber extends BaseSubscriber {

    public final CyteRoListLoader loader;

    public ProductCyteRoSubscriber(CyteRoListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onNext(Object couponsOfProducts) {
        CyteRoListLoader loader = this.loader;
        List it = (List) couponsOfProducts;

        // Store the list before raising the flag so notifyIfLoaded sees both set together.
        loader.productECoupons = it;
        loader.productLoaded = true;
        loader.notifyIfLoaded();
    }
}
