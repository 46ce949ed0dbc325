package androidx.media3.common

import com.torlanix.data.model.shopintroduction.ShopInformation
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import multilang.MultiLangShopInfo
import multilang.MultiLangSummaryLoader

/**
 * The shop information's emission, as the shrunk code names it: on subscription, loads the shop
 * summary that [info] links to (off the main thread) and emits [info] with it; on a failure, [info]
 * with an empty summary.
 */
@Suppress("ClassName")
class n0_2(private val info: ShopInformation) : FlowableOnSubscribe<MultiLangShopInfo> {
    override fun subscribe(emitter: FlowableEmitter<MultiLangShopInfo>) {
        CoroutineScope(Dispatchers.IO).launch {
            with(MultiLangSummaryLoader) { load(true, info, emitter, emitter, info) }
        }
    }
}
