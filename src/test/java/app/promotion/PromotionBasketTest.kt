package app.promotion

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex
import com.torlanix.module.promotion.ui.basket.view.BasketLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The promotion basket's rows: each sale page's price, quantity and SKU, and its remove button. */
@RunWith(RobolectricTestRunner::class)
class PromotionBasketTest {
    @Test
    fun rowsShowTheirSalePagesAndRemoveReportsTheRowsOwn() {
        val removed = mutableListOf<List<Any?>>()
        val basket = BasketLayout(AppHost.app)
        basket.itemListener = BasketLayout.BasketItemListener { salePageId, skuId, position, title -> removed += listOf(salePageId, skuId, position, title) }
        basket.setBasketItems(listOf(
            BasicBasketTelreMex(price = BigDecimal(120), qty = 2, skuProperty = "Blue", salePageId = 1, saleProductSKUId = 11, title = "Tea cup"),
            BasicBasketTelreMex(price = BigDecimal(80), qty = 1, skuProperty = "White", salePageId = 2, saleProductSKUId = 21, title = "Rice bowl")))
        basket.measure(0, 0)
        basket.layout(0, 0, 1080, 1920)
        val list = (0 until basket.childCount).map { basket.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        val second = list.getChildAt(1)
        assertEquals("$80", second.findViewById<TextView>(R.id.basket_list_item_price).text.toString())
        assertEquals(AppHost.app.getString(R.string.promotion_basket_item_quantity, "1"), second.findViewById<TextView>(R.id.basket_list_item_number).text.toString())
        assertEquals("White", second.findViewById<TextView>(R.id.list_item_sku).text.toString())
        second.findViewById<ImageView>(R.id.basket_list_item_delete).performClick()
        assertEquals(listOf(listOf(2L, 21L, 1, "Rice bowl")), removed)
    }
}
