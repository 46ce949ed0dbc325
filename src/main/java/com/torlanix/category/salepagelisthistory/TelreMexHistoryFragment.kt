package com.torlanix.category.salepagelisthistory

import androidx.fragment.app.Fragment

/** The products the member viewed, opened from the side menu. */
class TelreMexHistoryFragment : Fragment()
