package com.quasatra.app.morpheus.model

/** Marker for typed events dispatched to Design Cloud state machines. */
interface DCEvent
