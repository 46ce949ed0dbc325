/* Stand-in for the LINE SDK's LineIdToken (com.linecorp.linesdk), which no registry serves: the signed-in account's e-mail, when it shares one. */
package com.linecorp.linesdk

class LineIdToken(val email: String?)
