package api

import app.api2.getIsHasReferee

/** Referee lookups for the side menu. */
object RefereeApi {
    /** Whether member [memberId] has a referee at shop account [shopAccount] (GET webapi/GetIsHasReferee). */
    suspend fun getIsHasReferee(memberId: String, shopAccount: String, refreshCache: Boolean): Any? =
        getIsHasReferee(memberId.toIntOrNull() ?: 0, shopAccount, refreshCache)
}
