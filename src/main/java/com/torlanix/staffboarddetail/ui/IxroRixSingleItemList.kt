/*
 * Inflates a vertical list and fills it with one product card per product entity. Each card gets
 * fixed margins and is bound to its entity. Every card shares one click listener, which forwards
 * the clicked view to the listener stored by addItems.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.launch.AppContextHolder
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import baseviews.DrawableRes2
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.staffboarddetail.IxroRixDetailFragment
import app.ixrorix.detail.SingleItemClickListener
import display.DimensionUtils
import payment.AddCreditCardFragment
import productcard.ProductCardEntity
import ixrorix.ui.IxroRixProductCardView
import app.util.viewLazy

class IxroRixSingleItemList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DrawableRes2(context, attrs) {
    init {
        inflate(context, ContentLayoutIds.layout_staff_board_single_item_list, this)
    }

    private val singleItemListView: LinearLayout by viewLazy<LinearLayout>(ResourceIds.staff_board_single_item_list, this)
    /**
     * Margins are converted to pixels once, from the application context: 10 dp on each side and
     * 16 dp below each card.
     */
    private val itemMarginHorizontal = DimensionUtils.dpToPx(AppContextHolder.context, 10f)
    private val itemMarginBottom = DimensionUtils.dpToPx(AppContextHolder.context, 16f)

    private var itemClickListener: SingleItemClickListener? = null
    /**
     * The listener is looked up at click time, so setting it after the cards are added still takes
     * effect.
     */
    var clickListener = OnClickListener {
        itemClickListener?.onClickCMSView(it)
    }

    fun addItems(singleItemList: List<ProductCardEntity>, clickListener: IxroRixDetailFragment.SingleItemClickHandler) {
        singleItemList.forEach {
            // This local shadows the container field of the same name, so the container is reached
            // below as this.singleItemListView.
            val singleItemListView = IxroRixProductCardView(context, AddCreditCardFragment())
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(itemMarginHorizontal, 0, itemMarginHorizontal, itemMarginBottom)
            singleItemListView.layoutParams = layoutParams
            singleItemListView.bindCmsProductCard(CmsProductCardEdge(1.0), it.multiplePicUrls)
            singleItemListView.data = it
            // Uses the class's listener, not the handler parameter, so every click goes through
            // itemClickListener.
            singleItemListView.setOnClickListener(this.clickListener)
            this.singleItemListView.addView(singleItemListView)
        }
        // Cards are appended on each call, and the last handler passed in replaces any earlier
        // one.
        setItemClickListener(clickListener)
    }

     fun setItemClickListener(listener: SingleItemClickListener) {
        itemClickListener = listener
    }
}
