/*
 * Pairs shop information with its multi-language summary text, which may be empty.
 */
package multilang

import com.torlanix.data.model.shopintroduction.ShopInformation

data class MultiLangShopInfo(val info: ShopInformation, val multiLangShopSummary: String)
