/*
 * Builds a card picker from its arguments: a JSON card list read with the app's Gson, a BigDecimal
 * point amount, and an online card name and code. Each card becomes a radio button that carries
 * its card code as its tag. The confirm button reads the tag of the checked button and passes it
 * to the listener. The sheet never dismisses itself.
 */
package com.torlanix.brivanor.v3.cardmanager.pointtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.WebUrlBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.torlanix.R
import java.math.BigDecimal
import transfer.CardOption

/**
 * Lets the member pick the card that a card's points go to: shows the points, the online card and
 * the cards of arg_card_list (the default display one chosen first); confirming hands the chosen
 * card's code to [transferPointListener].
 */
class CardPointTransferBottomSheet : BottomSheetDialogFragment() {
    /**
     * Gets the chosen card code on each confirm tap that has a checked card; left null, the tap
     * does nothing.
     */
    var transferPointListener: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.card_point_transfer_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val cards: List<CardOption> = WebUrlBuilder.gson.fromJson(
            args.getString("arg_card_list"), object : TypeToken<List<CardOption>>() {}.type,
        ) ?: emptyList()
        // A missing point shows as 0. toPlainString avoids exponent form, so 1E+3 shows as 1000.
        val point = args.getSerializable("arg_transfer_point") as BigDecimal? ?: BigDecimal.ZERO
        view.requireViewById<TextView>(R.id.transfer_point_amount).text = point.toPlainString()
        // Name and code are joined by a space and then trimmed, so a single missing part leaves no
        // stray space, and both missing gives an empty string that hides the view.
        val onlineCard = "${args.getString("arg_online_card_name").orEmpty()} ${args.getString("arg_online_card_code").orEmpty()}".trim()
        view.requireViewById<TextView>(R.id.online_card).apply {
            text = onlineCard
            isVisible = onlineCard.isNotEmpty()
        }
        val options = view.requireViewById<RadioGroup>(R.id.card_options)
        for (card in cards) {
            val option = RadioButton(view.context).apply {
                // A unique generated id lets check() and checkedRadioButtonId tell the buttons
                // apart.
                id = View.generateViewId()
                tag = card.cardCode
                text = "${card.name} ${card.subtitle}"
            }
            options.addView(option)
            // A RadioGroup keeps one button checked, so if several cards are default the last one
            // wins.
            if (card.isDefaultCardDisplay) options.check(option.id)
        }
        val confirm = view.requireViewById<Button>(R.id.confirm_transfer)
        confirm.isEnabled = cards.isNotEmpty()
        confirm.setOnClickListener {
            // With nothing checked the id is -1, findViewById returns null, and the listener is
            // not called.
            val chosen = options.findViewById<View>(options.checkedRadioButtonId) ?: return@setOnClickListener
            transferPointListener?.invoke(chosen.tag as String)
        }
    }
}
