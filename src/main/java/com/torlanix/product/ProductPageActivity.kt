package com.torlanix.product

import com.torlanix.activity.NyBaseActionBarActivity

/** Product (sale page) screen, opened through its route. */
class ProductPageActivity : NyBaseActionBarActivity()
