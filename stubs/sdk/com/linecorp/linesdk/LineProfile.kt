/* Stand-in for the LINE SDK's LineProfile (com.linecorp.linesdk), which no registry serves: the signed-in LINE account's profile. */
package com.linecorp.linesdk

class LineProfile(val userId: String, val displayName: String)
