package com.torlanix.switchlang

import androidx.fragment.app.Fragment

/** The language switch, opened from the side menu. */
class SwitchLangFragment : Fragment()
