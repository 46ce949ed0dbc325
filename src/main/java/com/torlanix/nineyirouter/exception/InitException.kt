package com.torlanix.nineyirouter.exception

/** Thrown when the router is set up without what it needs. */
class InitException(message: String) : RuntimeException(message)
