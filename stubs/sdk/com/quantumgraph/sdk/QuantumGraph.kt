/*
 * Stand-in for the QuantumGraph marketing SDK (com.quantumgraph.sdk), which no registry serves: the
 * scenario recommendation call the app makes. No engine is reachable, so every request completes
 * with no response (failure).
 */
package com.quantumgraph.sdk

import org.json.JSONObject

class QuantumGraph {
    fun getRecommendationWithScenarioId(scenarioId: String, body: JSONObject, handler: CompletionHandler) =
        handler.onComplete(null, scenarioId, "", "")
}
