package com.torlanix.switchCurrency

import androidx.fragment.app.Fragment

/** The currency switch, opened from the side menu. */
class SwitchCurrencyFragment : Fragment()
