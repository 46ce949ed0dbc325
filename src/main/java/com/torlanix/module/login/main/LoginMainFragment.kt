/*
 * Hosts the main login screen. onAttach pulls version info and login dependencies from
 * LoginComponentHolder. onCreateView builds a LoginScreenView around them and the activity-scoped
 * LoginViewModel. Activity results go either to the LINE LoginDelegate or to the current login
 * helper, depending on the login API mode. While the fragment is started it is registered for
 * sticky EventBus events, so a ThirdPartyLoginEvent from the third-party web page leads to a login
 * attempt. onStart forces the keyboard hidden and onPause restores the saved mode.
 */
package com.torlanix.module.login.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.linecorp.linesdk.LoginDelegate
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.models.ThirdPartyLoginEvent
import app.ids.IdManager
import app.loginmanagers.ImageLoaderManager
import app.loginmanagers.FaManager as LoginStatusHolder
import ae.ToolbarHolder
import je.LoginApi
import app.fblogin.FbComponent
import md.LoginProvider
import app.loginmodule.LoginViewModel
import md.R
import me.LoginViewModelFactory
import na.AppStrings
import analytics.AnalyticsTracker
import p9.LoginRepository
import de.greenrobot.event.EventBus
import rd.LoginComponent
import rd.LoginComponentHolder
import app.login2.LoginScreenView

class LoginMainFragment : AbstractLoginFragment() {
    /**
     * mVersionName, mIdManager and mFbComponent are filled in onAttach, while loginDelegate and
     * loginMainView are filled in onCreateView. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVersionName: String

    @JvmField
    var versionCode = 0

    private lateinit var mIdManager: IdManager
    private lateinit var mFbComponent: FbComponent
    private lateinit var loginDelegate: LoginDelegate
    private lateinit var loginMainView: LoginScreenView
    /**
     * Holds the soft input mode captured in onStart, which onPause puts back.
     */
    private var savedSoftInputMode = 0
    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance. The
     * factory lambda runs only when no model exists yet, and it needs the fragment attached for
     * requireContext.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        LoginViewModelFactory(
            provider = LoginProvider(
                loginApi = LoginApi(context = requireContext().applicationContext)
            ),
            LoginRepository()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only one receiver gets the result: the LINE delegate in LINE login mode, otherwise the
        // login helper if one is set.
        if (viewModel.loginProvider.loginApi.isLineLogin()) {
            loginDelegate.onActivityResult(requestCode, resultCode, data)
        } else {
            getLoginHelperHolder().loginHelper?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // The cast throws if the held component isn't a LoginComponent. The fields are read before
        // super.onAttach, so they are ready for onCreateView.
        val component = LoginComponentHolder.getComponent() as LoginComponent
        versionCode = component.versionCode
        mVersionName = component.versionName
        mIdManager = component.idManager
        mFbComponent = component.fbComponent
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu listener is told only when config doesn't hide the menu and a listener is
        // present.
        if (!AppConfig2.isMenuHidden()) {
            ToolbarHolder.getInstance().menuListener?.onMenuCreated()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =
            inflater.inflate(R.layout.login_main_view, container, false)
        // Created before LoginScreenView, which receives it, and kept for routing in
        // onActivityResult.
        loginDelegate = LoginDelegate.Factory.create()

        val loginActivity = getLoginActivity()
        val loginScreenView =
            LoginScreenView(
                versionCode,
                mVersionName,
                rootView,
                this,
                loginActivity,
                LoginStatusHolder.getInstance(),
                ImageLoaderManager.getInstance(),
                getLoginFlowHolder(),
                mIdManager,
                mFbComponent,
                loginDelegate,
                mainViewModel = viewModel
            )
        loginMainView = loginScreenView

        loginScreenView.phoneInputState.initialize(activity = loginActivity)

//        ------------------- observe viewmodel -------------------

        viewModel.shouldNavigateUp.observe(viewLifecycleOwner) {
            // A null or false value is ignored. Only true sends the finished event and calls
            // finishFragment.
            if (it == true) {
                loginMainView.sendLoginFinishedEvent()

                // finish the fragment view model
                viewModel.finishFragment()
            }
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        getLoginHelperHolder().loginHelper?.destroy()
        loginMainView.loginPresenter.cancelJob()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        loginMainView.phoneInputState.close()
    }

    /**
     * EventBus calls this on the main thread for ThirdPartyLoginEvent. The view handles the event
     * first, then a login attempt starts.
     */
    fun onEventMainThread(event: ThirdPartyLoginEvent) {
        loginMainView.onEventMainThread(event)
        loginMainView.tryLogin()
    }

    override fun onPause() {
        super.onPause()
        // Puts back the mode captured in onStart, undoing the always-hidden setting.
        requireActivity().window.setSoftInputMode(savedSoftInputMode)
        loginMainView.sessionStore.pause()
        loginMainView.phoneInputController.stop()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(
            getString(AppStrings.fa_login),
            null,
            null
        )
    }

    override fun onStart() {
        super.onStart()

        // save the last saved input mode
        savedSoftInputMode = requireActivity().window.attributes.softInputMode
        // set the soft input mode to WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        // it will make sure the keyboard will not be shown when the activity is started
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Sticky registration delivers the last sticky ThirdPartyLoginEvent at once. A token
        // posted while this fragment was stopped therefore still reaches onEventMainThread.
        EventBus.getDefault().registerSticky(this)
    }

    override fun onStop() {
        super.onStop()

        // This matches the registration in onStart, so no events arrive while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this)
    }
}
