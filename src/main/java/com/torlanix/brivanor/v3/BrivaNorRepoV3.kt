package com.torlanix.brivanor.v3

import app.api2.ApiResponseHandler
import app.api2.LoginApiHolder
import com.torlanix.data.model.login.LoginLineInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The member zone's server data. */
class BrivaNorRepoV3(private val versionCode: Int) {
    /** The member's personal info as last loaded (the avatar changes with photo upload and removal). */
    var memberPersonalInfo = zenmetix.item.MemberPersonalInfo()

    /** The shop's display settings (null when they failed to load) and the member's VIP info, as last loaded. */
    class Data(val vipMemberDisplaySettings: com.torlanix.data.model.brivanor.VIPMemberDisplaySettings?, val response: com.torlanix.data.model.brivanor.VipMemberDataRoot)

    private var data = Data(null, com.torlanix.data.model.brivanor.VipMemberDataRoot())

    fun getData() = data

    fun setData(settings: com.torlanix.data.model.brivanor.VIPMemberDisplaySettings?, response: com.torlanix.data.model.brivanor.VipMemberDataRoot?) {
        data = Data(settings, response ?: com.torlanix.data.model.brivanor.VipMemberDataRoot())
    }

    /** The shop's LINE login channel, for binding the member's LINE account. */
    fun lineChannelIdFlow(shopId: Int): Flow<LoginLineInfo> = flow {
        emit(ApiResponseHandler.handle(LoginApiHolder.loginApiService.getLineOAChannelInfo(versionCode)))
    }
}
