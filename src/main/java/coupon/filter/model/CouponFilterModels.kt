package coupon.filter.model

import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType

/** The coupon list filter the member submitted; [DEFAULT] is "everything, closest expiry first". */
data class SelectedCouponFilter(
    val type: CouponType = CouponType.All,
    val typeId: Long = 0,
    val channel: CouponChannel = CouponChannel.All,
    val threshold: Long = 0,
    val sort: CouponSort = CouponSort.UsingCloseToFar,
) {
    companion object {
        @JvmField
        val DEFAULT = SelectedCouponFilter()
    }
}

/** One chip of the filter sheet, labelled [name]; each kind carries the value it filters by. */
sealed class CouponFilterOption(open val name: String, open val isSelected: Boolean) {
    data class Type(override val name: String, val type: CouponType, val typeId: Long, override val isSelected: Boolean = false) :
        CouponFilterOption(name, isSelected)

    data class Channel(override val name: String, val channel: CouponChannel, override val isSelected: Boolean = false) :
        CouponFilterOption(name, isSelected)

    data class Threshold(override val name: String, val threshold: Long, override val isSelected: Boolean = false) :
        CouponFilterOption(name, isSelected)

    data class Sort(override val name: String, val sort: CouponSort, override val isSelected: Boolean = false) :
        CouponFilterOption(name, isSelected)

    /** Same kind and value as [other], whatever the selection. */
    fun isSameAs(other: CouponFilterOption): Boolean = withSelected(false) == other.withSelected(false)

    fun belongsTo(group: CouponFilterGroup): Boolean = group.options.any { isSameAs(it) }

    fun withSelected(selected: Boolean): CouponFilterOption = when (this) {
        is Type -> copy(isSelected = selected)
        is Channel -> copy(isSelected = selected)
        is Threshold -> copy(isSelected = selected)
        is Sort -> copy(isSelected = selected)
    }
}

/** A titled, single-choice group of filter options. */
data class CouponFilterGroup(val name: String, val options: List<CouponFilterOption>) {
    val title: String get() = name
}

/** What the filter sheet should do next: open ([Launch]) or stay as it is. */
enum class FilterSheetAction { Launch, DoNothing }

/** Receives the filter the member submits from the sheet. */
fun interface CouponFilterSubmitListener {
    fun onSubmit(filter: SelectedCouponFilter)
}

/** Asked to open the filter sheet for [setting] with [selectedFilter] chosen; results go to [listener]. */
interface FilterSubmitCallback {
    fun onSubmit(
        selectedFilter: SelectedCouponFilter,
        setting: com.torlanix.data.model.cytero.v2.CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        listener: CouponFilterSubmitListener
    )
}
