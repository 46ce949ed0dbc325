package product.firstscreen.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import app.util.ImageLoader
import price.PriceTextBinder
import productitem.ProductInfoElement
import productmodel.ProductCardPrice
import productscreen.ImageUrlCollector
import productscreen.ProductAdapter
import router.RouteListener

/**
 * The first row of a product page: its first picture (in the pager), title, prices, tags and how
 * many were sold or are left, with links to the second screen's tabs.
 */
class OrderInstructionFragment(itemView: View) : ItemViewHolder<ProductInfoElement>(itemView) {

    /** Told of the header row (the product's pictures and prices); the first screen passes one to its list. */
    interface Listener

    /** Told of the first screen's actions on the product; the first screen passes one to its list. */
    interface ActionListener

    /** Told of the product's states on the first screen. */
    interface StateListener

    /** Told of the order instruction page opened from this row; none unless one is set. */
    var onHiddenListener: RouteListener? = null

    private val picture: ImageView = itemView.requireViewById(com.torlanix.R.id.product_info_picture)
    private val pictureCount: TextView = itemView.requireViewById(com.torlanix.R.id.product_info_picture_count)
    private val title: TextView = itemView.requireViewById(com.torlanix.R.id.product_info_title)
    private val price: TextView = itemView.requireViewById(com.torlanix.R.id.product_info_price)
    private val suggestPrice: TextView = itemView.requireViewById(com.torlanix.R.id.product_info_suggest_price)
    private val tags: TextView = itemView.requireViewById(com.torlanix.R.id.product_info_tags)
    private val quantity: TextView = itemView.requireViewById(com.torlanix.R.id.product_info_quantity)

    init {
        listOf(com.torlanix.R.id.product_info_tab_detail, com.torlanix.R.id.product_info_tab_info, com.torlanix.R.id.product_info_tab_recommend)
            .forEachIndexed { index, id ->
                itemView.requireViewById<View>(id).setOnClickListener {
                    (bindingAdapter as? ProductAdapter)?.productTabSelectListener?.invoke(index)
                }
            }
    }

    override fun bind(element: ProductInfoElement) {
        val pictures = ArrayList<String>()
        element.imageList.filter { it.PicUrl != null }.stream().forEach(ImageUrlCollector(pictures))
        if (pictures.isNotEmpty()) ImageLoader.getInstance(itemView.context).load(picture, pictures.first())
        pictureCount.text = if (pictures.isEmpty()) "" else "1/${pictures.size}"
        title.text = element.title
        PriceTextBinder(price, suggestPrice, ProductCardPrice(element.price, element.suggestPrice)).bind()
        tags.text = element.tags?.joinToString("  ").orEmpty()
        tags.visibility = if (element.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        val context = itemView.context
        quantity.text = when {
            element.showStockQty -> context.getString(com.torlanix.R.string.product_info_stock_qty, element.stockQty)
            element.showSoldQty -> context.getString(com.torlanix.R.string.product_info_sold_qty, element.soldQty ?: 0)
            else -> ""
        }
        quantity.visibility = if (quantity.text.isEmpty()) View.GONE else View.VISIBLE
    }
}
