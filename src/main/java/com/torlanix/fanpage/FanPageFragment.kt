package com.torlanix.fanpage

import androidx.fragment.app.Fragment

/** The shop's fan page, opened from the side menu. */
class FanPageFragment : Fragment()
