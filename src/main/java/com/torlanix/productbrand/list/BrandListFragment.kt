package com.torlanix.productbrand.list

import androidx.fragment.app.Fragment

/** Brand list screen, opened through its route. */
class BrandListFragment : Fragment()
