/*
 * Return codes Gson matches by exact name; others read as null.
 */
package com.torlanix.data.model.login


enum class CheckResetPasswordMultiFactorAuthReturnCode {
    API0001, API3182
}
