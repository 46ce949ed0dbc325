package com.quasatra.app.morpheus.core.exception

/** Design Cloud is not set up for the domain: the init config answered 404. */
class DCUnavailableException(message: String) : Exception(message)
