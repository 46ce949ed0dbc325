package app.coupon.cytero

import app.api.ApiErrorCode
import app.lang.ColorPair
import app.launch.RxCallHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The names a custom-discount coupon [couponId] is shown under: its title and its coupon name, as
 * the shop's detail of it gives them; a failed call fails the detail load.
 */
class CustomDiscountOnSubscribe(private val couponId: Long) : SingleOnSubscribe<ColorPair<String?, String?>> {
    override fun subscribe(emitter: SingleEmitter<ColorPair<String?, String?>>) {
        val call = RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.getCyteRoDetail(AppConfig2.getShopId(), couponId, 0L))
        emitter.setDisposable(call.subscribe({ result ->
            val detail = result.data
            if (ApiErrorCode.API0001.toString() != result.returnCode || detail == null) emitter.tryOnError(IllegalStateException(result.message))
            else emitter.onSuccess(ColorPair(detail.title, detail.couponName))
        }, { emitter.tryOnError(it) }))
    }
}
