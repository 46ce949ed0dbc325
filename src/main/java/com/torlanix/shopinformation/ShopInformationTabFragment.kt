package com.torlanix.shopinformation

import androidx.fragment.app.Fragment

/** The shop's information tabs, opened from the side menu. */
class ShopInformationTabFragment : Fragment()
