/*
 * Fills one member card row from a MemberCardItem: title, code, image, and the optional barcode,
 * delete, point-transfer and stored-value sections. Each section is driven by a flag on the item.
 * When shown, a section gets its text, colour and click handler, and when hidden it is set to
 * GONE. Click handlers receive this holder and the item.
 */
package brivanor.cardmanager.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import app.binding.ComplexCardBinding
import app.cms.viewholder.CmsBlogClickHandler
import app.cms.viewholder.ItemClickHandler
import app.cms.viewholder.StoredValueClickHandler
import app.currency.Currency
import app.launch.DrawableIds
import app.launch.StringIds
import res.ColorRes
import app.util.ImageLoader
import app.util.PointFormatter
import app.view.util.ThemeManager
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import java.math.BigDecimal

class MemberCardViewHolder(itemView: View) : CardViewHolderBase(itemView) {

    val binding: ComplexCardBinding = ComplexCardBinding.bind(itemView)

    val context: Context = itemView.context

    /**
     * Each of these is null until a caller assigns it.
     */
    var onCardClick: ((card: MemberCardItem) -> Unit)? = null
    var onPointTransferClick: ((card: MemberCardItem) -> Unit)? = null
    var onDeleteClick: ((card: MemberCardItem) -> Unit)? = null
    var onBarcodeCopy: ((code: String) -> Unit)? = null

    /**
     * Each flag branch sets both visibility and click listener, so nothing left on these views by
     * an earlier bind for another card carries over.
     */
    override fun bind(data: MemberCardItem) {
        binding.cardTitle.setText(data.title)
        binding.cardCode.setText(data.cardCode)
        // The default-card icon and text are always hidden by this method, whatever the item
        // holds.
        binding.defaultCardIcon.setVisibility(View.GONE)
        binding.defaultCardText.setVisibility(View.GONE)
        // The default drawable is the placeholder, and the callback puts the same drawable back if
        // loading fails.
        ImageLoader.getInstance(context).load(
            data.imageUrl,
            binding.memberSmallCard,
            DrawableIds.default_member_card,
            CardImageLoadCallback(this)
        )
        if (data.hasBarcode) {
            binding.memberCardLayout.run {
                binding.barcodeGroup.visibility = View.VISIBLE
                // Inside run the receiver is memberCardLayout, so the click handler goes on the
                // whole card layout, not only the barcode group.
                setOnClickListener(CmsBlogClickHandler(this@MemberCardViewHolder, data, 1))
            }
        } else {
            binding.barcodeGroup.visibility = View.GONE
            binding.memberCardLayout.setOnClickListener(null)
        }
        if (data.isDeleteHidden) {
            binding.delete.run {
                setVisibility(View.GONE)
                setOnClickListener(null)
            }
        } else {
            binding.delete.run {
                setVisibility(View.VISIBLE)
                setOnClickListener(CardItemClickListener(this@MemberCardViewHolder, data))
            }
        }
        // The info area never gets a click handler here.
        binding.cardInfoArea.run {
            setOnClickListener(null)
        }
        if (data.isPointTransferVisible) {
            binding.pointTransferLayout.run {
                visibility = View.VISIBLE
                binding.pointTransferBtn.run {
                    val highlightColor: Int
                    // When enabled, the button and arrow share a theme colour resource and the
                    // layout gets a click handler. When disabled, both use a fixed literal colour
                    // and the listener is removed, so the section shows but does nothing.
                    if (data.isPointTransferEnabled) {
                        highlightColor = context.getColor(ColorRes.cms_color_black_20)
                        setTextColor(highlightColor)
                        binding.pointTransferArrow.setTextColor(highlightColor)
                        binding.pointTransferLayout.setOnClickListener(ItemClickHandler(this@MemberCardViewHolder, data, 1))
                    } else {
                        highlightColor = Color.parseColor("#D8D8D8")
                        setTextColor(highlightColor)
                        binding.pointTransferArrow.setTextColor(highlightColor)
                        binding.pointTransferLayout.setOnClickListener(null)
                    }
                }
                binding.point.run {
                    // A null point still fills the same format string, with "-" in place of the
                    // number.
                    data.point?.also {
                        setText(context.getString(StringIds.member_card_point_value, PointFormatter.format(it)))
                    } ?: run {
                        setText(context.getString(StringIds.member_card_point_value, "-"))
                    }
                    setTextColor(ThemeManager.getInstance().getThemeColor(context.getColor(ColorRes.cms_color_regularRed)))
                }
                // A hidden value sets an empty string, clearing text from an earlier bind. A
                // visible value of 0 or more shows "/" plus the formatted amount with its symbol.
                // A null or negative value, for example -1, shows "/", the currency symbol and
                // "-".
                binding.pointTransformValue.setText(
                    if (data.isPointTransformValueVisible) {
                        val transformValue = data.pointTransformValue
                        if (transformValue != null && transformValue >= BigDecimal.ZERO) {
                            "/" + Currency.from(transformValue).apply { showCurrencySymbol = true }.toString()
                        } else {
                            "/" + Currency.currencySymbol() + "-"
                        }
                    } else {
                        ""
                    }
                )
            }
        } else {
            binding.pointTransferLayout.visibility = View.GONE
        }
        if (data.isStoredValueVisible) {
            binding.storedValueLayout.run {
                visibility = View.VISIBLE
                binding.storedValue.run {
                    // A null stored value shows the currency symbol followed by "-".
                    data.storedValue?.also {
                        setText(Currency.from(it).apply { showCurrencySymbol = true }.toString())
                    } ?: run {
                        setText(Currency.currencySymbol() + "-")
                    }
                    setTextColor(ThemeManager.getInstance().getThemeColor(context.getColor(ColorRes.cms_color_regularRed)))
                }
                // The click handler is set whenever the section is visible, with no enabled check
                // like the point-transfer section has.
                setOnClickListener(StoredValueClickHandler(1, this@MemberCardViewHolder, data))
            }
        } else {
            binding.storedValueLayout.setVisibility(View.GONE)
        }
    }
}
