/*
 * Builds a ShopStatus from a GraphQL response, taking isEnable from appState's appEnableStatus.
 * Missing data, appState or status, or a null flag, yields false; data of another type fails the
 * cast.
 */
package app.launch

import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppEnableStatusQuery
import com.apollographql.apollo.api.Response

internal class ShopStatusMapper2 : (Response<*>) -> ShopStatus {
    companion object {
        val instance: ShopStatusMapper2 = ShopStatusMapper2()
    }

    override fun invoke(response: Response<*>): ShopStatus {
        val shopStatus = ShopStatus()
        shopStatus.IsEnable =
            (response.data as AppEnableStatusQuery.Data?)?.appState?.appEnableStatus?.isEnable
                ?: false
        return shopStatus
    }
}
