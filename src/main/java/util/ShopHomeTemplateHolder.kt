package util

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate

/** The shop home template read at start. */
class ShopHomeTemplateHolder private constructor() {
    var template: ShopHomeTemplate? = null

    companion object {
        private val instance = ShopHomeTemplateHolder()
        @JvmStatic fun getInstance(): ShopHomeTemplateHolder = instance
    }
}
