package com.torlanix.settings

import androidx.fragment.app.Fragment

/** The app settings screen, opened from the side menu. */
class SettingsFragment : Fragment()
