/*
 * Reads a PopupAdWrapper from the fragment arguments and shows a close button above the ad image.
 * A tap on the image reports onAdClick and then dismisses. Every dismissal, including the close
 * button, reports onClose through onDismiss, so after an image tap the listener hears both calls
 * in that order.
 */
package com.torlanix.popupad

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso

/**
 * The start-up popup ad (argument "arg_popup_ad_data"): its image opens the ad's link, the close
 * button dismisses it; the listener hears of both.
 */
class PopupAd : DialogFragment() {
    interface Listener {
        fun onAdClick(ad: PopupAdWrapper)
        fun onClose()
    }

    /**
     * Held only in this field, not in the arguments, so it must be set on each instance.
     */
    private var listener: Listener? = null
    /**
     * Kept so that setOpenLinkText can change the description after the view exists; before
     * onCreateView it is null and that call does nothing.
     */
    private var image: ImageView? = null

    /** What the popup shows: its ad. */
    class State(val popupAdWrapper: PopupAdWrapper)

    /**
     * A missing argument gives an ad with all defaults: empty strings and a frequency of 1.
     */
    fun state() = State(requireArguments().getParcelable(ARG_DATA) ?: PopupAdWrapper())

    /** Says what a tap on the ad's image opens (read out by accessibility services). */
    fun setOpenLinkText(text: String?) {
        image?.contentDescription = text
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ad = requireArguments().getParcelable<PopupAdWrapper>(ARG_DATA) ?: PopupAdWrapper()
        val context = requireContext()
        val close = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            // A color of 0 is fully transparent, so only the icon shows.
            setBackgroundColor(0)
            setOnClickListener { dismiss() }
        }
        val image = ImageView(context).apply {
            adjustViewBounds = true
            // Starts as the ad title; setOpenLinkText can replace it later.
            contentDescription = ad.title
            setOnClickListener {
                listener?.onAdClick(ad)
                // Dismissing here also triggers onDismiss, so onClose follows onAdClick.
                dismiss()
            }
        }
        this.image = image
        // An empty URL skips loading and leaves the image blank.
        if (ad.imageUrl.isNotEmpty()) Picasso.with(context).load(ad.imageUrl).into(image)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from the close button, the image or the system, so
        // onClose hears all of them.
        listener?.onClose()
    }

    companion object {
        const val ARG_DATA = "arg_popup_ad_data"
    }
}
