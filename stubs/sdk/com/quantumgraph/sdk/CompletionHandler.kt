/* Stand-in for the QuantumGraph SDK's recommendation callback (com.quantumgraph.sdk), which no registry serves. */
package com.quantumgraph.sdk

import org.json.JSONObject

interface CompletionHandler {
    fun onComplete(response: JSONObject?, scenarioId: String, title: String, viewFrom: String)
}
