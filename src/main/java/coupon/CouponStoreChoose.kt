package coupon

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import com.torlanix.module.coupon.uiv2.take.BelowReferenceConstraints
import com.torlanix.module.coupon.uiv2.take.BottomBarConstraints
import com.torlanix.module.coupon.uiv2.take.CouponDialogCoroutine
import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity
import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseState
import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseViewModel
import com.torlanix.module.coupon.uiv2.take.FilterFunction
import com.torlanix.module.coupon.uiv2.take.NavToSideBarFunction
import com.torlanix.module.coupon.uiv2.take.SelectFunction
import com.torlanix.module.coupon.uiv2.take.SubmitCheckFunction
import com.torlanix.module.coupon.uiv2.take.ToolbarConstraints
import couponres.CouponResString
import router.InfoBuilder

/** Makes the store picker's view model for the coupon (and preselected store) in [arg]. */
class CouponStoreChooseViewModelFactory(private val arg: CouponStoreChooseActivityArg) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CouponStoreChooseViewModel(arg.couponId, arg.storeId) as T
}

/** Route options of the side bar opened from the store picker: it comes up over the picker. */
val sideBarRouteOptions: (InfoBuilder) -> Unit = { info -> info.activity { it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) } }

/** After an error the picker has nothing to show, so it closes. */
class ErrorDismissListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = activity.finish()
}

/** A server message keeps the picker open with the list as it was. */
class MessageDismissListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }
}

/** The member confirmed the picked store: the coupon is taken there. */
class DoubleCheckConfirmListener(private val activity: CouponStoreChooseActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = activity.viewModel.submit()
}

/** Coupon taken, use it now: the picker closes telling its opener to use the coupon at the store. */
class DialogUseListener(private val activity: Activity, private val state: CouponStoreChooseState.SuccessDialogState) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("couponId", state.couponId).putExtra("storeId", state.storeId).putExtra("use", true))
        activity.finish()
    }
}

/** Coupon taken, used later: the picker closes. */
class DialogLaterListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** The store picker: a search bar on top, the stores below it, and the take button at the bottom. */
@Composable
fun ConstraintLayoutScope.ConstraintLayoutContent(activity: CouponStoreChooseActivity, bottomBarHeight: Dp) {
    val viewModel = activity.viewModel
    val (toolbar, list, bottomBar) = createRefs()
    val dialog by viewModel.uiState
    LaunchedEffect(dialog) { if (dialog != CouponStoreChooseState.IdleState) CouponDialogCoroutine(activity).show() }
    Column(Modifier.constrainAs(toolbar, ToolbarConstraints)) {
        TopAppBar(
            title = { Text(activity.title?.toString().orEmpty()) },
            navigationIcon = { IconButton(onClick = NavToSideBarFunction(activity)) { Icon(Icons.Default.Menu, null) } }
        )
        val text = remember { mutableStateOf(viewModel.keyword) }
        TextField(text.value, { text.value = it; FilterFunction(viewModel)(it) }, Modifier.fillMaxWidth(), singleLine = true)
    }
    val select = remember { SelectFunction(viewModel) }
    LazyColumn(Modifier.constrainAs(list, BelowReferenceConstraints(toolbar, bottomBarHeight.value))) {
        items(viewModel.shownStores.value) { store ->
            Column(Modifier.fillMaxWidth().clickable { select(store) }.padding(16.dp)) {
                RadioButton(store.isSelected, { select(store) })
                Text(store.name)
                store.address?.let { Text(it) }
            }
        }
    }
    Button(SubmitCheckFunction(viewModel), Modifier.constrainAs(bottomBar, BottomBarConstraints).padding(16.dp), enabled = viewModel.hasSelection.value) {
        Text(stringResource(CouponResString.coupon_store_selector_double_check_hint_confirm))
    }
}
