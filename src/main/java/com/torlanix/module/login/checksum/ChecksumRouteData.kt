package com.torlanix.module.login.checksum

import app.login.LoginFlowType
import java.io.Serializable

/** Arguments of the verification code page: the cell phone it verifies, and for which flow. */
data class ChecksumRouteData(
    val flowType: LoginFlowType,
    val countryCode: String,
    val countryId: Int,
    val cellPhone: String,
    val verifyType: Int,
) : Serializable
