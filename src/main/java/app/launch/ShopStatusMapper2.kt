package app.launch

import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppEnableStatusQuery
import h0.p_2

/**
 * A missing field anywhere on the path counts as disabled (false). A response whose b isn't
 * AppEnableStatusQuery.Data throws ClassCastException.
 */
internal class ShopStatusMapper2 : (p_2<*>) -> ShopStatus {
    companion object {
        val instance: ShopStatusMapper2 = ShopStatusMapper2()
    }

    override fun invoke(response: p_2<*>): ShopStatus {
        val shopStatus = ShopStatus()
        shopStatus.IsEnable =
            (response.b as AppEnableStatusQuery.Data?)?.appState?.appEnableStatus?.isEnable
                ?: false
        return shopStatus
    }
}
