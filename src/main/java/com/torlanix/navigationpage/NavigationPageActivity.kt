package com.torlanix.navigationpage

import com.torlanix.activity.NyBaseActionBarActivity

/** Navigation page screen, opened through its route. */
class NavigationPageActivity : NyBaseActionBarActivity()
