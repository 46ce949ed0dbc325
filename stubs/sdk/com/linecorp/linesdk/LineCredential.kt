/* Stand-in for the LINE SDK's LineCredential (com.linecorp.linesdk), which no registry serves. */
package com.linecorp.linesdk

class LineCredential(val accessToken: LineAccessToken?)
