package com.torlanix.productbrand.category

import com.torlanix.activity.NyBaseActionBarActivity

/** Brand category screen, opened through its route. */
class BrandTelreMexActivity : NyBaseActionBarActivity()
