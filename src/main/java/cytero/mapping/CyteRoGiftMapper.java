/*
 * RxJava Function whose behaviour depends on a mode number. Mode 0 treats target as a Kotlin
 * Function1 and casts its result to a List. Every other mode takes a
 * CouponDetailPresenter.DetailBundle and returns a Single of it. For online gift coupons, that
 * Single first fetches the gift sale page and sets a description on the bundle.
 */
package cytero.mapping;

import app.click.CouponDetailPresenter;
import app.click.SetDescriptionMapper;
import app.coupon.cytero.FreeGiftShortDescriptionMapper;
import app.coupon.cytero.StringSingleSourceMapper;
import app.launch.RxCallHelper;

import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CyteRoGiftMapper implements Function {
    public final int mode;
    /**
     * Read only in mode 0, where it must be a Function1; otherwise the cast throws
     * ClassCastException.
     */
    public final Object target;

    public CyteRoGiftMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return (List) ((Function1) this.target).invoke(obj);
            default:
                // The input must be a DetailBundle, or the cast throws ClassCastException.
                CouponDetailPresenter.DetailBundle detailBundle = (CouponDetailPresenter.DetailBundle) obj;
                CyteRoDetail cyteRoDetail = detailBundle.detail;
                if (!cyteRoDetail.IsOnline || !"gift".equalsIgnoreCase(cyteRoDetail.getDiscountTypeDef())) {
                    // Offline coupons, and online ones whose discount type is not "gift" in any
                    // case, come back unchanged in an already-completed Single, with no network
                    // call.
                    return Single.just(detailBundle);
                }
                // Online gift coupons also need the gift sale page description
                int salePageId = detailBundle.detail.SalePageId;
                // The sale page result is mapped to a short description string. single("")
                // supplies an empty string when that stream completes without an item, and
                // SetDescriptionMapper then applies the string to the bundle.
                return RxCallHelper.schedule(TorlaNixApiClient.instance.service.getIsGiftSalePage(salePageId)).map(new StringSingleSourceMapper(FreeGiftShortDescriptionMapper.INSTANCE, 0)).single("").map(new SetDescriptionMapper(detailBundle));
        }
    }
}
