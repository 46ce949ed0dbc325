/*
 * Shows coupon filter options in a modal bottom sheet that a CouponFilterViewModel drives, and
 * turns the user's choices into a SelectedCouponFilter. Selecting an option rebuilds the group
 * list so that option is the only selected one in its group. Submitting scans filterGroups for
 * selected options and passes the result to the view model's submit listener. Reset reapplies the
 * view model's last setting, and close hides the sheet. A LaunchedEffect opens the sheet when the
 * view model's sheet action becomes Launch.
 */
package coupon.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import coupon.filter.model.CouponFilterGroup
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.FilterSheetAction
import coupon.filter.model.SelectedCouponFilter
import coupon.filter.viewmodel.CouponFilterViewModel
import kotlinx.coroutines.launch
import storestock.view.BottomSheetView

@Composable
fun CouponFilterDialog(filterViewModel: CouponFilterViewModel) {
    // Half-expanded is both skipped and refused as a target state, so the sheet only moves between
    // hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    BottomSheetView(sheetState = sheetState) {
        CouponFilterDialogContent(
            modifier = Modifier.fillMaxWidth(),
            groups = filterViewModel.filterGroups.value,
            onSelect = { option ->
                filterViewModel.displayedGroups.value = filterViewModel.filterGroups.value.map { group ->
                    if (option.belongsTo(group)) {
                        // Only the group the chosen option belongs to is rebuilt: the matching
                        // option is marked selected and every other option in that group
                        // unselected, giving one choice per group; the rebuilt list goes to
                        // displayedGroups, while filterGroups is left unchanged here.
                        CouponFilterGroup(group.name, group.options.map { candidate ->
                            when (option.isSameAs(candidate)) {
                                true -> candidate.withSelected(true)
                                else -> candidate.withSelected(false)
                            }
                        })
                    } else {
                        group
                    }
                }
            },
            onSubmit = {
                filterViewModel.submitListener?.let { listener ->
                    var type: CouponType = CouponType.All
                    // These defaults are submitted for any kind with no selected option; for
                    // example, threshold stays 0 if no Threshold option is selected.
                    var typeId: Long = 0
                    var channel: CouponChannel = CouponChannel.All
                    var threshold: Long = 0
                    var sort: CouponSort = CouponSort.UsingCloseToFar
                    // All groups are scanned in order, so if several selected options of the same
                    // kind exist, the last one wins; option kinds other than the four matched
                    // below are ignored.
                    filterViewModel.filterGroups.value.forEach { group ->
                        group.options.forEach { option ->
                            if (option.isSelected) {
                                when (option) {
                                    is CouponFilterOption.Channel -> channel = option.channel
                                    is CouponFilterOption.Threshold -> threshold = option.threshold
                                    is CouponFilterOption.Sort -> sort = option.sort
                                    is CouponFilterOption.Type -> {
                                        type = option.type
                                        typeId = option.typeId
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }

                    listener.onSubmit(
                        SelectedCouponFilter(
                            type = type,
                            typeId = typeId,
                            channel = channel,
                            threshold = threshold,
                            sort = sort
                        )
                    )
                }
            },
            onReset = {
                filterViewModel.lastSetting?.let {
                    // Runs only when lastSetting is non-null, and passes it along with the current
                    // selectedFilter to applySetting.
                    filterViewModel.applySetting(
                        it,
                        filterViewModel.selectedFilter
                    )
                }
            },
            onClose = {
                coroutineScope.launch { sheetState.hide() }
            }
        )
    }

    // The effect restarts each time sheetAction changes; show() is suspending, so it is launched
    // in the remembered scope before DoNothing is written to pendingSheetAction.
    LaunchedEffect(filterViewModel.sheetAction.value) {
        if (filterViewModel.sheetAction.value == FilterSheetAction.Launch) {
            coroutineScope.launch { sheetState.show() }
            filterViewModel.pendingSheetAction.value = FilterSheetAction.DoNothing
        }
    }
}
