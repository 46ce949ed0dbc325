/*
 * A FrameLayout that hosts the activity list and passes taps outward: item events arrive in bind,
 * which hands the model to activityClickListener, and the close action goes through
 * dismissListener. Each slot holds one callback, a later setter replaces the earlier one, and
 * recyclerView must be assigned before it is read.
 */
package com.torlanix.product.activities

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import app.ui.holder.ItemClickListener

class ProductActivityListView(context: Context?) : FrameLayout(context!!), ItemClickListener<ProductApplicableActivityDetailModel> {

    lateinit var recyclerView: RecyclerView

    var activityClickListener: OnActivityClickListener? = null

    var dismissListener: DismissListener? = null

    override fun bind(position: Int, data: ProductApplicableActivityDetailModel?) {
        activityClickListener?.clicked(data)
    }

    fun setOnActivityClickListener(listener: OnActivityClickListener) {
        this.activityClickListener = listener
    }

    fun setOnDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    fun interface OnActivityClickListener {
        fun clicked(activity: ProductApplicableActivityDetailModel?)
    }

    fun interface DismissListener {
        fun onDismiss()
    }
}
