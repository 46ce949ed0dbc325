package com.torlanix.module.login.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ae.LoginFormHolder
import com.torlanix.nineyirouter.RouteMeta
import common.ProgressBarManager
import login.forceresetpassword.ui.WithInfoInitializer

/** Base of the login and registration screens. */
abstract class AbstractLoginFragment : Fragment() {
    /** A sign-in flow that runs in another activity and takes its result (Facebook, a web sign-in). */
    interface LoginHelper {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun destroy()
    }

    /** Hears that the member gave up the sign-in in progress. */
    interface LoginListener {
        fun onCancel()
    }

    /** The sign-in flow in progress on the login screens, if any. */
    class LoginHelperHolder {
        var loginHelper: LoginHelper? = null
    }

    fun getLoginActivity(): FragmentActivity = requireActivity()

    fun getLoginHelperHolder(): LoginHelperHolder = helperHolder

    /** The progress indicator the login screens share. */
    fun getLoginFlowHolder(): ProgressBarManager = ProgressBarManager.instance()

    companion object {
        private val helperHolder = LoginHelperHolder()
        private var loginListener: LoginListener? = null

        /** The screen of the sign-in in progress sets itself while it shows, and clears it after. */
        @JvmStatic
        fun setLoginListener(listener: LoginListener?) {
            loginListener = listener
        }

        /** With no sign-in screen showing, there is nothing to give up. */
        @JvmStatic
        fun getLoginListener(): LoginListener = loginListener ?: object : LoginListener {
            override fun onCancel() {}
        }

        /** Holds the member zone the login screens tell of the member they logged in. */
        @JvmStatic
        fun getBrivaNorNotifier(): LoginFormHolder = LoginFormHolder.getInstance()

        /** Sets up the login route to show the login screen in the content frame of the activity it is opened from. */
        @JvmStatic
        fun prepareRoute(meta: RouteMeta) {
            meta.withInfo(WithInfoInitializer)
        }
    }
}
