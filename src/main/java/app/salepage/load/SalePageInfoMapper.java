/*
 * RxJava mapping step that turns a sale page info response into a wrapper, or into the shared
 * EMPTY wrapper when the return code is not API0001.
 */
package app.salepage.load;

import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import app.api.ApiErrorCode;
import io.reactivex.functions.Function;

public final class SalePageInfoMapper implements Function {
    @Override
    public Object apply(Object data) throws Exception {
        SalePageV2Info result = (SalePageV2Info) data;
        // Comparing from the enum side means a null return code yields EMPTY rather than throwing.
        return ApiErrorCode.API0001.name().equals(result.getReturnCode()) ?
                new SalePageWrapper(result) : SalePageWrapper.EMPTY;
    }
}
