package coupon.filter.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import coupon.filter.model.CouponFilterGroup
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.CouponFilterSubmitListener
import coupon.filter.model.FilterSheetAction
import coupon.filter.model.SelectedCouponFilter

/**
 * State of the coupon filter sheet: the option groups built from the shop's filter setting with the
 * current filter selected, the pending open action, and who receives the submitted filter.
 */
class CouponFilterViewModel : ViewModel() {
    val filterGroups: MutableState<List<CouponFilterGroup>> = mutableStateOf(emptyList())
    val displayedGroups: MutableState<List<CouponFilterGroup>> = filterGroups
    val pendingSheetAction: MutableState<FilterSheetAction> = mutableStateOf(FilterSheetAction.DoNothing)
    val sheetAction: State<FilterSheetAction> = pendingSheetAction
    var submitListener: CouponFilterSubmitListener? = null
    var lastSetting: CouponFilterSetting? = null
    var selectedFilter: SelectedCouponFilter = SelectedCouponFilter.DEFAULT
    var defaultFilter: SelectedCouponFilter = SelectedCouponFilter.DEFAULT

    /** Opens the sheet for [setting] with [selected] chosen; the submitted filter goes to [listener]. */
    fun launchFilter(
        selected: SelectedCouponFilter,
        setting: CouponFilterSetting,
        default: SelectedCouponFilter,
        listener: CouponFilterSubmitListener
    ) {
        submitListener = listener
        lastSetting = setting
        defaultFilter = default
        applySetting(setting, selected)
        pendingSheetAction.value = FilterSheetAction.Launch
    }

    /** Rebuilds the groups (type from [setting], channel, sort) with the options of [selected] chosen. */
    fun applySetting(setting: CouponFilterSetting, selected: SelectedCouponFilter) {
        selectedFilter = selected
        val types = listOf(CouponType.All) + setting.couponTypes.filter { it != CouponType.All }
        filterGroups.value = listOf(
            CouponFilterGroup("Type", types.map { CouponFilterOption.Type(it.name, it, 0, it == selected.type) }),
            CouponFilterGroup("Channel", CouponChannel.entries.map { CouponFilterOption.Channel(it.name, it, it == selected.channel) }),
            CouponFilterGroup("Sort", CouponSort.entries.map { CouponFilterOption.Sort(it.name, it, it == selected.sort) }),
        )
    }
}
