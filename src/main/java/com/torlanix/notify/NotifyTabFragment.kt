package com.torlanix.notify

import androidx.fragment.app.Fragment

/** The member's notification tabs, opened from the side menu. */
class NotifyTabFragment : Fragment()
