/*
 * Turns each shop information into a Flowable built from an emitter source constructed around it.
 */
package multilang

import androidx.media3.common.n0_2
import com.torlanix.data.model.shopintroduction.ShopInformation
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

class ShopInfoFlowableMapper : Function<ShopInformation, Flowable<MultiLangShopInfo>> {

    override fun apply(info: ShopInformation): Flowable<MultiLangShopInfo> {
        return Flowable.create(
            n0_2(info),
            BackpressureStrategy.BUFFER
        )
    }
}
