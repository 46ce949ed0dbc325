/* Stand-in for the LINE SDK's LineApiResponseCode (com.linecorp.linesdk), which no registry serves. */
package com.linecorp.linesdk

enum class LineApiResponseCode { SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR }
