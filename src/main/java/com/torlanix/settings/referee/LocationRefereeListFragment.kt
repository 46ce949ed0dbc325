package com.torlanix.settings.referee

import androidx.fragment.app.Fragment

/** List of store referees to choose from, opened through its route. */
class LocationRefereeListFragment : Fragment()
