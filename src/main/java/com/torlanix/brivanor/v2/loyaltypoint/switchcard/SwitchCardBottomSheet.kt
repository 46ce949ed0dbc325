package com.torlanix.brivanor.v2.loyaltypoint.switchcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.loyaltypoint.LoyaltyPointViewImpl
import app.loyaltypoint.MemberCardWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Lists the member's cards (title and code, the selected one marked); tapping one hands its code to the listener. */
class SwitchCardBottomSheet : BottomSheetDialogFragment() {
    private var cards: List<MemberCardWrapper> = emptyList()
    private var listener: LoyaltyPointViewImpl.CardSelectListener? = null

    fun setCardSelectListener(listener: LoyaltyPointViewImpl.CardSelectListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) the sheet has lost its cards and listener,
        // so it closes; the screen builds a new one as it loads the cards again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            for (card in cards) addView(TextView(context).apply {
                text = "${card.title} ${card.code}"
                isSelected = card.isSelected
                setPadding(48, 36, 48, 36)
                setOnClickListener { listener?.onSelected(card.code) }
            })
        }

    companion object {
        fun newInstance(cards: List<MemberCardWrapper>) = SwitchCardBottomSheet().apply { this.cards = cards }
    }
}
