package com.torlanix.module.shoppingcart.v2.debug

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import debuglog.DebugLogPresenter

/** Debug panel over the web cart showing the page url and the web view log; a dialog, as the cart adds it by tag alone. */
class ShoppingCartDebugFragment : DialogFragment() {
    var presenter: DebugLogPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setBackgroundColor(Color.argb(200, 0, 0, 0))
            setTextColor(Color.WHITE)
            textSize = 10f
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter?.attach { (view as TextView).text = it }
    }
}
