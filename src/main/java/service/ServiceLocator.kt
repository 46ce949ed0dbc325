package service

import app.launch.AppContextHolder

/** Hands out app-wide services; [appExitHandler] runs when the user exits the app. */
class ServiceLocator private constructor() {
    var appExitHandler: AppExitHandler = AppExitHandler { AppContextHolder.activity = null }

    fun loginStatus(): account.LoginStatus = account.LoginChecker.getStatus(AppContextHolder.getContext())

    companion object {
        private val shared by lazy { ServiceLocator() }

        @JvmStatic
        fun getInstance(): ServiceLocator = shared

        @JvmStatic
        fun get(): ServiceLocator = shared
    }
}

fun interface AppExitHandler {
    fun onAppExit()
}
