/*
 * Zips a shipping response and a pay-type response into one pair of PayTypeData and
 * ShippingTypeData. Each list falls back to an empty list when its response's return code is not
 * API0001 or its data is null, so a failure in one response leaves the other's lists intact. The
 * shop pay types and the shipping types both come from the shipping response.
 */
package shoppingcart.callbacks;

import com.torlanix.data.model.shoppingcart.v4.PayTypeChannelListResponse;
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode;

import app.api.ApiErrorCode;
import app.lang.ColorPair;
import app.shoppingcart.paytype.PayTypeData;
import app.shoppingcart.paytype.ShippingTypeData;
import io.reactivex.functions.BiFunction;

import java.util.Collections;
import java.util.List;

public final class CombinePayAndShippingFunction implements BiFunction {
    @Override
    public final Object apply(Object stream1, Object stream2) {
        ShopPayShippingReturnCode shipping = (ShopPayShippingReturnCode) stream1;
        PayTypeChannelListResponse payType = (PayTypeChannelListResponse) stream2;
        List shopPayTypes;
        ApiErrorCode successCode = ApiErrorCode.API0001;
        if ((ApiErrorCode.from(shipping.getReturnCode()) != successCode) || (shipping.getData() == null)) {
            shopPayTypes = Collections.emptyList();
        }
        else {
            shopPayTypes = shipping.getData().getShopPayTypeDisplaySettingDetailList();
        }

        List payTypes;
        // For example, a shipping response with API0001 and data, plus a failing pay-type
        // response, gives filled shop pay and shipping lists and an empty channel list.
        if ((ApiErrorCode.from(payType.getReturnCode()) != successCode) || (payType.getData() == null)) {
            payTypes = Collections.emptyList();
        }
        else {
            payTypes = payType.getData().getPayTypeChannelList();
        }

        List shippingTypes;
        if ((ApiErrorCode.from(shipping.getReturnCode()) != successCode) || (shipping.getData() == null)) {
            shippingTypes = Collections.emptyList();
        }
        else {
            shippingTypes = shipping.getData().getShopShippingTypeDisplaySettingDetailList();
        }

        // The pay data combines the shop's pay-type settings with the channel list; the shipping
        // data holds only the shipping settings.
        return new ColorPair<>(new PayTypeData(shopPayTypes, payTypes), new ShippingTypeData(shippingTypes));
    }
}
