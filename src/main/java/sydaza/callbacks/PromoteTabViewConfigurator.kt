/*
 * Plays two roles depending on what target holds: as an error callback it turns an error code and
 * message into text for the presenter's view, and as a tab configuration strategy it builds each
 * tab label from the fragment's view-pager data. Each role casts target, so calling a method whose
 * role doesn't match target throws ClassCastException.
 */
package sydaza.callbacks

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources

import app.shoppingcart.checkout.PromoteCartPresenter

import app.resources.ErrorMessageProvider

import app.view.util.DensityUtils
import app.view.util.StringChecks

import app.ui.common.RoundedBackgroundSpan

import res.ColorRes

import listener.ErrorCallback

import brivanor.BrivaNor

/**
 * [target] is a [SydaZaFragment] when used as a tab configuration strategy
 * and a [PromoteCartPresenter] when used as an error callback.
 */
class PromoteTabViewConfigurator(val target: Any) : TabLayoutMediator.TabConfigurationStrategy,
    ErrorCallback {

    override fun onError(
        errorCode: BrivaNor.BrivaNorErrorCode?,
        message: String?,
        throwable: Throwable?
    ) {
        val presenter = target as PromoteCartPresenter
        val errorMessage = ErrorMessageProvider.getErrorMessage(errorCode, message)
        // A null message from the provider means nothing is shown or reported.
        if (errorMessage != null) {
            presenter.view.showErrorMessage(errorMessage)
            presenter.view.onErrorOccurred(errorMessage, throwable)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as SydaZaFragment
        // Sets custom_tab as the tab's view; the label is then written only if customView is not
        // null.
        tab.setCustomView(LayoutResources.custom_tab)

        tab.customView?.let {
            val tabButton = it.findViewById<TextView>(IdResources.tabText)

            // Missing data or a missing item at this position gives an empty name and an empty
            // highlight string; the empty string fails the hex check, so the cms_color_black
            // resource color is used.
            val tabText = fragment.mViewPagerAdapter.data?.get(position)?.name ?: ""
            val highlightColor = fragment.mViewPagerAdapter.data?.get(position)?.hightlightedTextColor ?: ""

            val spannableString = SpannableStringBuilder(tabText)
            val foregroundColor = if (StringChecks.isValidHexColor(highlightColor)) {
                Color.parseColor(highlightColor)
            } else {
                fragment.resources.getColor(ColorRes.cms_color_black)
            }
            // The span covers only the name, from 0 to its length; with SPAN_EXCLUSIVE_EXCLUSIVE
            // it does not grow over text appended later.
            spannableString.setSpan(ForegroundColorSpan(foregroundColor), 0, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (!fragment.mViewPagerAdapter.data?.get(position)?.specialPeriodName.isNullOrEmpty()) {
                spannableString.append(" ")
                // The badge starts just after the separator space; for example, the name "Sale"
                // plus the space gives 5, so the period name is spanned from 5 up to 5 plus its
                // own length.
                val spaceIndex = spannableString.length
                spannableString.append(fragment.mViewPagerAdapter.data?.get(position)?.specialPeriodName ?: "")
                val specialPeriodNameLength = spannableString.length
                // The rounded background takes the same foreground color as the name, with
                // paddings and radius converted from dp to pixels.
                spannableString.setSpan(
                    RoundedBackgroundSpan(
                        Paint.Style.FILL_AND_STROKE,
                        fragment.resources.getColor(ColorRes.cms_color_white),
                        foregroundColor,
                        DensityUtils.dpToPx(10F,
                            fragment.resources.displayMetrics),
                        DensityUtils.dpToPx(8F, fragment.resources.displayMetrics),
                        0,
                        DensityUtils.dpToPx(7F,
                            fragment.resources.displayMetrics),
                        DensityUtils.dpToPx(7F, fragment.resources.displayMetrics)
                    ),
                    spaceIndex, specialPeriodNameLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tabButton.text = spannableString
        }
    }
}
