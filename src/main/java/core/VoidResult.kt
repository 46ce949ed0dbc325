package core

/** The result of an action that returns nothing. */
object VoidResult
