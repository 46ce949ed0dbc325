package com.torlanix.trace

import androidx.fragment.app.Fragment

/** The member's followed products, opened from the side menu. */
class TraceTelreMexFragment : Fragment()
