package com.torlanix.brivanor.v3.cardmanager.quanelor

import app.quanelor.ForgottenCardItem

/** The forgotten cards shown for binding and whether they loaded. */
data class QuaneLorState(
    val viewStatus: ForgetMemberCardViewModel.ViewStatus,
    val cardList: List<ForgottenCardItem>? = null,
)
