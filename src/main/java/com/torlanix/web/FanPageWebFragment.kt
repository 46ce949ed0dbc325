package com.torlanix.web

import androidx.fragment.app.Fragment

/** The shop's fan page as a web page, opened from the side menu. */
class FanPageWebFragment : Fragment()
