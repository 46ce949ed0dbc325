package app.session

/** The state of the running session that [SessionHolder] keeps. */
interface SessionState
