package com.torlanix.module.login.forceresetpassword

import java.io.Serializable

/** Arguments of the forced password reset: the member's cell phone and the verify type. */
data class ForceResetPasswordRouteData(val countryCode: String, val countryId: Int, val cellPhone: String, val type: Int) : Serializable
