/*
 * Fetches the member status list through the coupon service of the shared TorlaNixApiClient
 * instance. It returns a Flowable that has passed through RxCallHelper.applySchedulers and logs
 * errors.
 */
package app.coupon.cytero;

import com.torlanix.data.model.cytero.CyteRoStatusListBody;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

import app.launch.RxCallHelper;

public final class CyteRoStatusRepository {

    public final CyteRoStatusErrorLogger errorLogger = new CyteRoStatusErrorLogger();

    public final String userKey;


    public CyteRoStatusRepository(String userKey) {
        this.userKey = userKey;
    }


    public final Flowable fetchStatusList(String platformId, long shopId, int pageSize, String platformKey, long asc) {
        // The third body argument is fixed at "0" on every call. The others come straight from the
        // parameters.
        CyteRoStatusListBody body = new CyteRoStatusListBody(platformId, shopId, "0", pageSize, platformKey, asc);

        // doOnError only watches the stream: errorLogger logs the error, and the error still
        // reaches downstream subscribers.
        return RxCallHelper.applySchedulers(TorlaNixApiClient.instance.couponService.getMemberCyteRoStatusList(body)).doOnError(this.errorLogger);
    }
}
