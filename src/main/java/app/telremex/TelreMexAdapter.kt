package app.telremex

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.ProductCardNavigator
import productcard.ProductCardEntity

/** The products of a category's sale-page list, one row each; a tap opens the product page. */
class TelreMexAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val salePages = mutableListOf<ProductCardEntity>()

    fun notifyDataChanged() = notifyDataSetChanged()

    override fun getItemCount() = salePages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            setPadding(PADDING, PADDING, PADDING, PADDING)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val salePage = salePages[position]
        (holder.itemView as TextView).apply {
            text = salePage.title
            setOnClickListener { ProductCardNavigator.navigateToSalePage(salePage.salePageId, false).navigate(context, null) }
        }
    }

    private companion object {
        const val PADDING = 24
    }
}
