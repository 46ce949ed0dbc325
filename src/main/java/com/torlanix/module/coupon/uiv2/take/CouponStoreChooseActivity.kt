/*
 * Builds the screen. onCreate gets the view model through a factory built from the navigation
 * arguments, starts loading, then composes a full-screen constraint layout. The action reducer is
 * built lazily by a factory that holds this activity. Collaborators such as ActionHandler and
 * CouponDialogCoroutine reach viewModel and stateHolder through these public properties.
 */
package com.torlanix.module.coupon.uiv2.take

import app.wallet.ActionReducer
import actions.ActionReducerFactory
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.torlanix.R
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import coupon.ConstraintLayoutContent
import coupon.CouponStoreChooseViewModelFactory
import routerargs.navArgs

class CouponStoreChooseActivity : NyBaseActionBarActivity() {
    val args: CouponStoreChooseActivityArg by navArgs()
    val reducerFactory = ActionReducerFactory(this)
    val stateHolder: ActionReducer by lazy {
        reducerFactory.create()
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CouponStoreChooseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = CouponStoreChooseViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory).get(CouponStoreChooseViewModel::class.java)
        // Runs on every onCreate, including after recreation, when the provider hands back the
        // retained view model.
        viewModel.load()
        setContent {
            val bottomBarHeight = dimensionResource(R.dimen.bottom_navigation_view_height)
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                ConstraintLayoutContent(activity = this@CouponStoreChooseActivity, bottomBarHeight = bottomBarHeight)
            }
        }
    }
}
