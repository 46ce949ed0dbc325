/* Stand-in for the LINE SDK's LineAccessToken (com.linecorp.linesdk), which no registry serves. */
package com.linecorp.linesdk

class LineAccessToken(val tokenString: String)
