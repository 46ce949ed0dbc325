/*
 * Turns a store location's business type and amenity flags into a list of styled TextView tags
 * that can be added to a layout. buildTags first collects O2OTag values, each pairing a label
 * resolved from string resources through textRepo's context with an emphasis flag. It then maps
 * each tag to a TextView, and ThemeManager picks the view's look based on that flag.
 */
package app.pelsato

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.launch.StringIds
import app.view.util.DensityUtils
import app.view.util.ThemeManager
import com.torlanix.data.model.newo2o.BusinessType
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.ui.StackLayout

class StoreTagViewFactory(context: Context) {

    /**
     * Its context resolves every tag label and constructs every TextView.
     */
    val textRepo = CyleTixRow(context)

    /**
     * A null location yields an empty list. Tags come out in a fixed order: business type,
     * location pickup, credit card, wifi, parking, travel card. For example, a Direct store with
     * wifi and parking equal to 1 gives three views: the emphasised direct label, then wifi, then
     * parking.
     */
    fun buildTags(locationItem: LocationListDataList?): List<TextView> {
        // One LayoutParams instance is shared by every returned TextView, so changing it on one
        // view changes it for all.
        return StackLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).let { params ->
            (locationItem?.run {
                mutableListOf<O2OTag>().apply {
                    // Only Dealer and Direct add a tag; any other business type adds none.
                    when (businessType) {
                        BusinessType.Dealer -> {
                            add(
                                O2OTag(
                                    isEmphasisTag = true, text = textRepo.context.getString(
                                        StringIds.storedetail_business_type_dealer
                                    )
                                )
                            )
                        }
                        BusinessType.Direct -> {
                            add(
                                O2OTag(
                                    isEmphasisTag = true, text = textRepo.context.getString(
                                        StringIds.storedetail_business_type_direct
                                    )
                                )
                            )
                        }
                        else -> {}
                    }
                    if (isAvailableLocationPickup) {
                        add(
                            O2OTag(
                                isEmphasisTag = true, text = textRepo.context.getString(
                                    StringIds.storedetail_locationpickup
                                )
                            )
                        )
                    }
                    // Credit card, wifi and parking count only when exactly 1; any other value
                    // adds no tag.
                    if (creditCard == 1) {
                        add(
                            O2OTag(
                                isEmphasisTag = false, text = textRepo.context.getString(
                                    StringIds.storedetail_creditcard
                                )
                            )
                        )
                    }
                    if (wifi == 1) {
                        add(
                            O2OTag(
                                isEmphasisTag = false, text = textRepo.context.getString(
                                    StringIds.storedetail_wifi
                                )
                            )
                        )
                    }
                    if (parking == 1) {
                        add(
                            O2OTag(
                                isEmphasisTag = false, text = textRepo.context.getString(
                                    StringIds.storedetail_parking
                                )
                            )
                        )
                    }
                    if (isAcceptTravelCard) {
                        add(
                            O2OTag(
                                isEmphasisTag = false, text = textRepo.context.getString(
                                    StringIds.storedetail_travelcard
                                )
                            )
                        )
                    }
                }
            } ?: emptyList()).map { tag ->
                TextView(
                    textRepo.context
                ).let {
                    it.text = tag.text
                    it.textSize = 12F
                    it.layoutParams = params
                    // The same 4f value is used as padding on all four sides after
                    // DensityUtils.dpToPx converts it with the view's display metrics.
                    val densityPixel = 4f
                    val marginProvider = DensityUtils.dpToPx(densityPixel, it.context.resources.displayMetrics)
                    it.setPadding(
                        marginProvider,
                        marginProvider,
                        marginProvider,
                        marginProvider
                    )
                    // Business type and location pickup tags are emphasised; amenity tags get the
                    // plain style.
                    if (tag.isEmphasisTag) {
                        ThemeManager.getInstance().styleEmphasisTag(it)
                    } else {
                        ThemeManager.getInstance().styleTag(it)
                    }
                    it
                }
            }
        }
    }

    /**
     * Label text paired with the flag that picks the emphasis style in buildTags.
     */
    data class O2OTag(
        val isEmphasisTag: Boolean,
        val text: String
    )
}
