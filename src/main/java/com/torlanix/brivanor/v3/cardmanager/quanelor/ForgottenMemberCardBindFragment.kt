package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.fragment.app.Fragment

/** Screen binding a forgotten member card, opened through its route. */
class ForgottenMemberCardBindFragment : Fragment()
