/*
 * Holds the optional machine references for the app bar, body and bottom navigation bar slots.
 */
package com.quasatra.app.morpheus.machine.infra.scaffold

import com.quasatra.app.morpheus.machine.DCMachine

data class ViewContext(
    var appBarRef: DCMachine<*>? = null,
    var bodyRef: DCMachine<*>?,
    var bottomNavBarRef: DCMachine<*>? = null
)
