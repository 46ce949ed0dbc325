/*
 * Lets the user type how many points to redeem and shows the converted amount, the cap and whether
 * confirming is allowed. Each edit of the points field goes through priceWatcher into
 * refreshRedeemState, which parses the text with convertPoints and rewrites it in normalized form.
 * It then picks a hint, an alarm and the button state by comparing the amount to maxDiscountPrice.
 * onCreate wires the listeners before filling the field, so the initial value is checked the same
 * way; after the first layout, DialogLayoutSetup sizes the window, hides the hint texts and runs
 * the check again.
 */
package app.loyalty.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import na.AppStrings
import res.ColorRes
import app.currency.CurrencyFormat
import app.launch.ColorResIds
import app.locale.LocaleHelper
import app.resources.R
import locale.LocaleConfig
import app.util.PointFormatter
import app.util.dialogViewLazy
import app.view.util.ThemeManager
import com.torlanix.base.views.custom.IconTextView
import brivanor.linebind.ActionClickListener
import brivanor.linebind.LineBindingDismissHandler
import brivanor.linebind.MultiActionClickListener
import java.math.BigDecimal

/**
 * 點數折抵對話框
 *   textview:myPointText - 剩餘點數
 *   textview:atMostText - 最多可折抵的金額
 *   textview:currencyText - 幣別
 *   edittext:redeemPriceEditText - 輸入您想抵用的點數
 *   textview:redeemHintText - 點數轉換後的金額
 *   textview:redeemAlarmText - 當您輸入點數數值超過最多可折抵的點數
 */
class LoyaltyPointDialog(
    context: Context,
    val data: LoyaltyPointFooterDataWrapper,
    val onConfirmed: (isUsing: Boolean, amount: BigDecimal, points: BigDecimal) -> Unit,
) : Dialog(context) {

    /**
     * Mirrors the flag given to setCancelable so DismissOnClickListener can read it; starts true,
     * matching Dialog's default.
     */
    var isCancelable: Boolean = true
        private set

    /**
     * Views bound by id from the layout that onCreate sets as content.
     */
    val containerLayout by dialogViewLazy<ConstraintLayout>(R.id.container)
    val closeIcon by dialogViewLazy<IconTextView>(R.id.closeIcon)
    val myPointText by dialogViewLazy<TextView>(R.id.myPointText)
    val atMostText by dialogViewLazy<TextView>(R.id.atMostText)
    val currencyText by dialogViewLazy<TextView>(R.id.currencyText)
    val redeemPriceEditText by dialogViewLazy<EditText>(R.id.redeemPriceEditText)
    val redeemPriceClearIcon by dialogViewLazy<IconTextView>(R.id.redeemPriceClearIcon)
    val redeemHintText by dialogViewLazy<TextView>(R.id.redeemHintText)
    val redeemAlarmText by dialogViewLazy<TextView>(R.id.redeemAlarmText)
    val showDetailTitleText by dialogViewLazy<TextView>(R.id.showDetailTitleText)
    val detailText by dialogViewLazy<TextView>(R.id.detailText)
    val showDetailChevronIcon by dialogViewLazy<IconTextView>(R.id.showDetailChevronIcon)
    val confirmButton by dialogViewLazy<TextView>(R.id.confirmButton)

    override fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
        super.setCancelable(cancelable)
    }

    /**
     * Calls refreshRedeemState after every edit and shows the clear icon only when the field has
     * text; the enabled flag lets refreshRedeemState rewrite the field without this watcher
     * running again on that change.
     */
    private val priceWatcher = object : TextWatcher {
        var enabled = true

        override fun afterTextChanged(s: Editable) {
            if (enabled) {
                refreshRedeemState(s.toString(), data.maxDiscountPrice)
                if (s.toString().isEmpty()) {
                    redeemPriceClearIcon.visibility = View.GONE
                } else {
                    redeemPriceClearIcon.visibility = View.VISIBLE
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Returns (amount, points). Any text Integer.parseInt rejects, such as empty text, a decimal
     * like "1.5" or a number past Int range, becomes -1 points, so refreshRedeemState treats it as
     * invalid input.
     */
    fun convertPoints(string: String): Pair<BigDecimal, BigDecimal> {
        val pointsToBeUsed = try {
            Integer.parseInt(string)
            BigDecimal(string)
        } catch (throwable: Throwable) {
            BigDecimal(-1)
        }

        // A zero dollar ratio is replaced by 1 so the division cannot throw. Kotlin's BigDecimal
        // division rounds half-even to the scale of the left side: 100 points with ratios 1 and 10
        // give 100 * 1 / 10 = 10.
        val convertRatioDollar = if (data.convertRatioDollar.toFloat() == 0f) BigDecimal.ONE else data.convertRatioDollar
        val amount = pointsToBeUsed * data.convertRatioPoint / convertRatioDollar

        return amount to pointsToBeUsed
    }

    /**
     * Enabled uses the theme's button colours, disabled uses fixed resource colours;
     * DoneActionListener reads isEnabled to decide whether Enter confirms.
     */
    fun updateConfirmButton(enabled: Boolean) {
        confirmButton.isEnabled = enabled
        if (enabled) {
            confirmButton.setBackgroundColor(ThemeManager.getInstance().getButtonBackgroundColor())
            confirmButton.setTextColor(ThemeManager.getInstance().getButtonTextColor())
        } else {
            confirmButton.setBackgroundColor(ContextCompat.getColor(context, ColorResIds.shoppingcart_non_use_next_step))
            confirmButton.setTextColor(ContextCompat.getColor(context, ColorRes.cms_color_white))
        }
    }

    @VisibleForTesting
    fun refreshRedeemState(editableText: String, maxDiscountPrice: BigDecimal) {
        val (amount, points) = convertPoints(editableText)

        // Rewrites valid input in canonical form, e.g. "007" or "+7" becomes "7"; the watcher is
        // off during setText so this call does not recurse.
        if (points > BigDecimal.ZERO) {
            val safePointsInt = if (points > BigDecimal(Int.MAX_VALUE)) {
                Int.MAX_VALUE
            } else {
                points.toInt()
            }

            priceWatcher.enabled = false
            val prefixCounts = redeemPriceEditText.selectionStart
            val sizeHasDot =
                redeemPriceEditText.text.length
            redeemPriceEditText.setText(safePointsInt.toString())
            val sizeRemovedDot =
                redeemPriceEditText.text.length
            // The cursor moves left by the number of characters removed, clamped at 0: "007" with
            // the cursor at 3 becomes "7" with the cursor at 1.
            var prefixRemovedDot = prefixCounts
            if (sizeHasDot > sizeRemovedDot) {
                prefixRemovedDot -= (sizeHasDot - sizeRemovedDot)
                if (prefixRemovedDot < 0) {
                    prefixRemovedDot = 0
                }
            }
            redeemPriceEditText.setSelection(prefixRemovedDot)
            priceWatcher.enabled = true
        }

        when {
            // exceed max amount.
            amount > BigDecimal.ZERO && amount > maxDiscountPrice -> {
                // Over the cap, e.g. a maxDiscountPrice of 50 and an amount of 60: the hint hides,
                // the alarm names the cap and confirm is disabled.
                redeemHintText.visibility = View.GONE
                redeemAlarmText.visibility = View.VISIBLE
                redeemAlarmText.text = context.getString(
                    R.string.shoppingcart_loyalty_point_atmost_point_alarm,
                    CurrencyFormat.fromPrice(data.maxDiscountPrice).let {
                        it.showCurrencySymbol = true
                        it.toString()
                    }
                )
                updateConfirmButton(false)
            }

            // Within the cap: shows the amount and, when LocaleHelper reports a different region,
            // a second line with the points converted through CurrencyFormat.fromConverted;
            // confirm is enabled.
            amount > BigDecimal.ZERO -> {
                redeemHintText.visibility = View.VISIBLE
                redeemHintText.text = context.getString(
                    R.string.shoppingcart_loyalty_point_converted_point,
                    PointFormatter.format(amount)
                )

                if (!LocaleHelper.isSameRegion(LocaleConfig(context))) {
                    redeemAlarmText.visibility = View.VISIBLE
                    redeemAlarmText.text = context.getString(
                        R.string.shoppingcart_loyalty_point_converted_currency,
                        CurrencyFormat.fromConverted(points).let {
                            it.showCurrencySymbol = true
                            it.toString()
                        }
                    )
                } else {
                    redeemAlarmText.visibility = View.GONE
                }

                updateConfirmButton(true)
            }

            // Zero or negative, including the -1 from unparseable text: both texts hide and
            // confirm is disabled; BigDecimal is totally ordered, so one branch always runs.
            amount <= BigDecimal.ZERO -> {
                redeemHintText.visibility = View.GONE
                redeemAlarmText.visibility = View.GONE
                updateConfirmButton(false)
            }
        }
    }

    /**
     * Flips the detail text between shown and hidden and sets the chevron icon to match; wired to
     * both the title and the chevron.
     */
    fun toggleDetail() {
        val detailVisibility = if (detailText.visibility == View.VISIBLE) {
            showDetailChevronIcon.setText(
                AppStrings.icon_common_down
            )
            View.GONE
        } else {
            showDetailChevronIcon.setText(
                AppStrings.icon_common_top
            )
            View.VISIBLE
        }
        detailText.visibility = detailVisibility
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which in turn must precede any
        // read of the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.shoppingcart_loyalty_point_dialog)

        // background transparent
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        closeIcon.setOnClickListener(LineBindingDismissHandler(this, 2))
        showDetailTitleText.setOnClickListener { toggleDetail() }
        showDetailChevronIcon.setOnClickListener { toggleDetail() }

        redeemPriceEditText.setOnEditorActionListener(DoneActionListener(this))
        // The watcher is added before the initial setText below, so the prefilled value is
        // validated like typed input.
        redeemPriceEditText.addTextChangedListener(priceWatcher)
        redeemPriceClearIcon.setOnClickListener(MultiActionClickListener(this, 2))
        confirmButton.setOnClickListener(ActionClickListener(this, 2))

        // set data into view.
        myPointText.text = context.getString(
            R.string.shoppingcart_loyalty_point_remaining_point,
            PointFormatter.format(data.totalPoints - data.usedPoints)
        )
        atMostText.text = context.getString(
            R.string.shoppingcart_loyalty_point_atmost_point,
            CurrencyFormat.fromPrice(data.maxDiscountPrice).let {
                it.showCurrencySymbol = true
                it.toString()
            }
        )

        // Prefills the field with editableDiscountPrice truncated to an Int.
        redeemPriceEditText.setText(data.editableDiscountPrice.toInt().toString())
        currencyText.text = LocaleHelper.findCurrencyOrFirst(LocaleConfig(context).getRegion()).symbol
        detailText.text = data.promptDescription

        // Runs once before the first draw, when containerLayout has been measured, since
        // DialogLayoutSetup sizes the window from its width and height.
        OneShotPreDrawListener.add(
            containerLayout,
            DialogLayoutSetup(containerLayout, this)
        )

        // Giving the container a click listener makes it clickable, so taps on the content are
        // consumed there rather than reaching the dismiss view added behind it.
        containerLayout.setOnClickListener(NoopClickListener())
    }
}
