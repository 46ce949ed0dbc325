package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.fragment.app.Fragment

/** Screen for a member who forgot their member card, opened through its route. */
class ForgetMemberCardFragment : Fragment()
