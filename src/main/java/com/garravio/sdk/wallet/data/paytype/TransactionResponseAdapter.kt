/*
 * Converts a wallet transaction between JSON and `TransactionsResponse` for Moshi. The string
 * fields go through a name set, while the nested action is handed to the `JsonAdapter` Moshi
 * passes in, both when reading and when writing.
 */
package com.garravio.sdk.wallet.data.paytype

import com.garravio.sdk.wallet.TransactionsResponse
import com.garravio.sdk.wallet.data.nextStringOrNull
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Reads and writes a wallet transaction (TransactionsResponse) by its wire names; its action goes through [JsonAdapter] of Action. */
class TransactionResponseAdapter {

    @FromJson
    fun fromJson(reader: JsonReader, actionAdapter: JsonAdapter<TransactionsResponse.Action>): TransactionsResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // Collects the string fields by wire name so one branch handles all seven.
        val values = HashMap<String, String?>()
        var action: TransactionsResponse.Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (val name = reader.nextName()) {
                "action" -> action = actionAdapter.fromJson(reader)
                in NAMES -> values[name] = reader.nextStringOrNull()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // The arguments are positional, so this order must match the constructor. A key missing
        // from the JSON gives null, for example a transaction without `tax` has a null tax.
        return TransactionsResponse(
            values["id"], values["status"], values["amount"], values["payType"],
            values["depositType"], values["tax"], values["transactionDate"], action
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: TransactionsResponse?, actionAdapter: JsonAdapter<TransactionsResponse.Action>) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Writes the same seven names that `NAMES` reads, so a transaction written here reads back
        // unchanged.
        writer.name("id").value(value.id).name("status").value(value.status).name("amount").value(value.amount)
        writer.name("payType").value(value.payType).name("depositType").value(value.depositType).name("tax").value(value.tax)
        writer.name("transactionDate").value(value.transactionDate)
        writer.name("action")
        // The action is written by the same injected adapter that reads it, including when it is
        // null.
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    private companion object {
        /**
         * Must stay in step with the keys read at construction and written in `toJson`. A name
         * used there but missing here is skipped when reading.
         */
        val NAMES = setOf("id", "status", "amount", "payType", "depositType", "tax", "transactionDate")
    }
}
