package app.lineapi

/** How a LINE API call ended. */
typealias LineResponseCode = com.linecorp.linesdk.LineApiResponseCode
