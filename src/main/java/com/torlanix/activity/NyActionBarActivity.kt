package com.torlanix.activity

/** The action-bar base activity under the name some screens extend. */
typealias NyActionBarActivity = NyBaseActionBarActivity
