package service

import app.launch.AppContextHolder

/** Hands out app-wide services; [appExitHandler] runs when the user exits the app. */
class ServiceLocator private constructor() {
    var appExitHandler: AppExitHandler = AppExitHandler { AppContextHolder.activity = null }

    companion object {
        private val shared by lazy { ServiceLocator() }

        @JvmStatic
        fun getInstance(): ServiceLocator = shared
    }
}

fun interface AppExitHandler {
    fun onAppExit()
}
