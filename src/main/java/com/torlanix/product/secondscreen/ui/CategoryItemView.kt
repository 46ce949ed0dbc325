package com.torlanix.product.secondscreen.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import analytics.AnalyticsTracker
import com.torlanix.base.router.args.TelreMexFragmentArgs
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.nineyirouter.Router

/** One category a product is in, as its path from the top level; a tap opens the category's products. */
class CategoryItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows [category] of sale page [salePageId]; the first row of a list has no space above it. */
    fun setData(salePageId: Int, category: RelatedCategory, isFirst: Boolean) {
        text = category.categoryHierarchy?.sortedBy { it.level }?.joinToString(" > ") { it.name }
            ?.takeIf(String::isNotEmpty) ?: category.categoryName
        setPadding(0, if (isFirst) 0 else 16, 0, 16)
        setTextColor(0xFF1565C0.toInt())
        setOnClickListener {
            AnalyticsTracker.getInstance().sendEvent("ProductRelatedCategory", salePageId.toString(), category.categoryId.toString())
            Router.build("com.torlanix.base.router.args.TelreMexFragment", TelreMexFragmentArgs(category.categoryId).toBundle()).navigate(context, null)
        }
    }
}
