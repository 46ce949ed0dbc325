package md

import je.LoginApi

/** Gives the login view model its sign-in state. */
class LoginProvider(val loginApi: LoginApi)
