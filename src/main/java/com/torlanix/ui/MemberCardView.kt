package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.torlanix.base.views.custom.IconTextView
import app.util.ImageLoader
import com.torlanix.R
import com.torlanix.utils.DialogUtils
import app.api.WebUrlBuilder
import app.router.generated.BrivaNorSettingRoute
import com.torlanix.nineyirouter.Router

/** The member's card in the member zone: the tier's card image; when enabled, a tap opens the card's VIP page. */
class MemberCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val cardImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /** The arrow telling the member that the card opens a page. */
    val clickIndicator = IconTextView(context).apply { setText(R.string.icon_common_right) }

    init {
        addView(cardImage, LayoutParams(LayoutParams.MATCH_PARENT, (CARD_HEIGHT_DP * resources.displayMetrics.density).toInt()))
        addView(clickIndicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    private companion object {
        const val CARD_HEIGHT_DP = 180
    }

    fun setCardImg(resId: Int) = cardImage.setImageResource(resId)

    fun setCardImg(url: String?) {
        ImageLoader.getInstance(context).load(url, cardImage, R.drawable.default_member_card, null)
    }

    fun setEnableClick(enabled: Boolean) {
        isClickable = enabled
        if (!enabled) setOnClickListener(null)
    }

    /** A tap opens the VIP link page of [groupName], or the member's settings when the card has no link. */
    fun setOnMemberCardClickListener(groupName: String?) = setOnClickListener {
        if (groupName.isNullOrEmpty()) Router.build(BrivaNorSettingRoute.key).navigate(context)
        else DialogUtils.openUrl(context, WebUrlBuilder.getCustomLinkRelayUrl(groupName), false)
    }
}
