package com.quasatra.app.morpheus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Process-wide scope for Design Cloud machines and event handling; one failing child does not cancel the rest. */
val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
