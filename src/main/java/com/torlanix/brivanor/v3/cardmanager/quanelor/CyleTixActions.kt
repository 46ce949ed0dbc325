package com.torlanix.brivanor.v3.cardmanager.quanelor

/** What a check of the forgotten-card screen came to, as QuaneLorStateHandler shows it. */
class CyleTixActions(val result: ForgetMemberCardViewModel.QuaneLorResult)
