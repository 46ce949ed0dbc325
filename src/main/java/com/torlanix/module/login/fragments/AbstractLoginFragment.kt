package com.torlanix.module.login.fragments

import androidx.fragment.app.Fragment

/** Base of the login and registration screens. */
abstract class AbstractLoginFragment : Fragment()
