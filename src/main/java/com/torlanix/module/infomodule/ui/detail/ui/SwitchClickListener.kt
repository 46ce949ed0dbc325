package com.torlanix.module.infomodule.ui.detail.ui

import android.view.View

/** The info basket's switch: closes the basket's open product list, or shows and opens a closed one. */
class SwitchClickListener(private val layout: InfoBasketLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (InfoBasketLayout.getRecyclerViewLayoutVisibility(layout) == View.VISIBLE) {
            layout.applyState(InfoBasketLayout.PanelState.Close)
        } else {
            layout.recyclerViewLayout.visibility = View.VISIBLE
            layout.applyState(InfoBasketLayout.PanelState.Open)
        }
    }
}
