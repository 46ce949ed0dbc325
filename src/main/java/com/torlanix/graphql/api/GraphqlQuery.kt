/*
 * Supplies the Apollo 2 Query plumbing that every concrete query here inherits, plus builders for
 * the ResponseField tables and reader and writer helpers those queries use. A subclass passes its
 * document text and a Data factory. GraphqlClient calls composeRequestBody, which pulls variables
 * through variables(), valueMap and variablesMarshaller into a MapInputWriter. It then calls
 * parse, which runs the JSON through SimpleOperationResponseParser into responseFieldMapper and so
 * into the subclass's mapper. Variables are rebuilt from the marshaller on every call, not cached.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import j0.f_2
import j0.g_2
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Apollo 2 plumbing shared by the app's GraphQL queries: the operation id is the SHA-256 of the
 * document, variables come from [variablesMarshaller], and [mapper] reads Data.
 */
abstract class GraphqlQuery<D : Operation.Data>(
    private val document: String,
    private val mapper: (ResponseReader) -> D,
) : Query<D, D, Operation.Variables> {
    /** Writes the operation's variables; null when it has none. */
    protected open val variablesMarshaller: f_2? get() = null

    /**
     * Taken from the first "query Name" or "mutation Name" in the document at construction; e.g.
     * "query HotSaleRankingList(" gives "HotSaleRankingList". A document with neither makes !!
     * throw, so the query cannot be constructed.
     */
    private val opName = Regex("(query|mutation)\\s+(\\w+)").find(document)!!.groupValues[2]

    override fun queryDocument() = document
    /**
     * Hex SHA-256 of the UTF-8 document, 64 characters; any change to the document text, even
     * whitespace, changes the id.
     */
    override fun operationId(): String = document.encodeUtf8().sha256().hex()
    override fun name() = object : OperationName { override fun name() = opName }
    override fun wrapData(data: D?): D? = data
    override fun responseFieldMapper() = ResponseFieldMapper { mapper(it) }

    override fun variables(): Operation.Variables = object : Operation.Variables() {
        // Runs the subclass marshaller into a fresh MapInputWriter on each call; with no
        // marshaller the map is empty, and keys keep the order they were written.
        override fun valueMap(): Map<String, Any?> = MapInputWriter().also { variablesMarshaller?.marshal(it) }.values
        // Re-derives valueMap and writes each entry through writeValue, so each JSON variable
        // follows the runtime type of its collected value.
        override fun marshaller() = InputFieldMarshaller { w -> valueMap().forEach { (k, v) -> writeValue(w, k, v) } }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Chooses the writer by runtime type: Int, Boolean, Double and Map keep their types, and a
     * List is written item by item with the same choice. Anything else, such as a Long or an enum,
     * goes out as its toString, so 5L is sent as the string "5"; null stays null.
     */
    private fun writeValue(w: InputFieldWriter, k: String, v: Any?) = when (v) {
        is Int -> w.writeInt(k, v)
        is Boolean -> w.writeBoolean(k, v)
        is Double -> w.writeDouble(k, v)
        is Map<*, *> -> @Suppress("UNCHECKED_CAST") w.writeMap(k, v as Map<String, Any?>)
        is List<*> -> w.writeList(k) { l ->
            v.forEach { x ->
                when (x) {
                    is Int -> l.writeInt(x)
                    is Boolean -> l.writeBoolean(x)
                    is Double -> l.writeDouble(x)
                    is Map<*, *> -> @Suppress("UNCHECKED_CAST") l.writeMap(x as Map<String, Any?>)
                    else -> l.writeString(x?.toString())
                }
            }
        }
        else -> w.writeString(k, v?.toString())
    }
}

/** Collects what a j0 input marshaller writes into a map (nested objects as maps, lists as lists). */
class MapInputWriter : g_2 {
    /**
     * Maps each field name to its collected value in write order; writing a name twice keeps its
     * first position but the later value.
     */
    val values = LinkedHashMap<String, Any?>()
    override fun writeString(fieldName: String, value: String?) { values[fieldName] = value }
    /**
     * c, f and d take the value first and the field name second, unlike writeString.
     */
    override fun c(value: Int?, fieldName: String) { values[fieldName] = value }
    override fun f(value: Boolean?, fieldName: String) { values[fieldName] = value }
    override fun d(value: Double?, fieldName: String) { values[fieldName] = value }
    override fun a(fieldName: String, marshaller: f_2?) {
        // A nested input object is collected by a new MapInputWriter, so objects become nested
        // maps; a null marshaller stores null under the name.
        values[fieldName] = marshaller?.let { MapInputWriter().also(it::marshal).values }
    }
    override fun b(fieldName: String, listWriter: g_2.ListWriter?) {
        // Items go into an ArrayList in the order the list writer emits them; a null list writer
        // stores null.
        values[fieldName] = listWriter?.let { lw ->
            ArrayList<Any?>().also { out ->
                lw.write(object : g_2.ListItemWriter {
                    override fun writeString(value: String?) { out.add(value) }
                    override fun writeInt(value: Int?) { out.add(value) }
                    override fun writeObject(marshaller: f_2?) { out.add(marshaller?.let { MapInputWriter().also(it::marshal).values }) }
                })
            }
        }
    }
}

/**
 * str, int, dbl, bool and lng build optional fields whose response name equals the field name,
 * with no arguments or conditions.
 */
fun str(name: String) = ResponseField.forString(name, name, null, true, null)
fun int(name: String) = ResponseField.forInt(name, name, null, true, null)
fun dbl(name: String) = ResponseField.forDouble(name, name, null, true, null)
fun bool(name: String) = ResponseField.forBoolean(name, name, null, true, null)
fun obj(name: String, args: Map<String, Any>? = null, include: String? = null) =
    ResponseField.forObject(name, name, args, true, include(include))
fun lng(name: String) = ResponseField.forLong(name, name, null, true, null)
fun list(name: String, args: Map<String, Any>? = null, include: String? = null) =
    ResponseField.forList(name, name, args, true, include(include))

/** The @include(if: $variable) condition of a field, if any. */
private fun include(variable: String?) = variable?.let { listOf(ResponseField.Condition.booleanCondition(it, false)) }

/** An inline fragment on [type]. */
fun onType(type: String) =
    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(type))))

/** An argument bound to the operation variable [name]. */
fun arg(name: String) = mapOf("kind" to "Variable", "variableName" to name)

/** Writes a list field through one of the tree's j0 list writers. */
fun <T> ResponseWriter.list(field: ResponseField, items: List<T>?, writer: (List<T>?, j0.ResponseWriter.ListItemWriter) -> Unit) =
    writeList(field, items) { l, w -> writer(l, ItemWriter(w)) }

@JvmName("listJvm")
fun <T> ResponseWriter.list(field: ResponseField, items: List<T>?, writer: kotlin.jvm.functions.Function2<List<T>?, j0.ResponseWriter.ListItemWriter, Unit>) =
    writeList(field, items) { l, w -> writer.invoke(l, ItemWriter(w)) }

/**
 * Forwards a, b and c to writeInt, writeString and writeObject of the Apollo list item writer it
 * wraps.
 */
private class ItemWriter(private val w: ResponseWriter.ListItemWriter) : j0.ResponseWriter.ListItemWriter {
    override fun a(value: Int?) = w.writeInt(value)
    override fun b(value: String?) = w.writeString(value)
    override fun c(marshaller: ResponseFieldMarshaller?) = w.writeObject(marshaller)
}

/** Reads a list of objects with [read]. */
fun <T : Any> ResponseReader.objects(field: ResponseField, read: (ResponseReader) -> T): List<T?>? =
    readList(field) { it.readObject { r -> read(r) } }

/**
 * obj reads one nested object, while strings and ints read scalar lists. Like objects, each
 * returns null when the field is null, and list items may be null.
 */
fun <T : Any> ResponseReader.obj(field: ResponseField, read: (ResponseReader) -> T): T? = readObject(field) { read(it) }
fun ResponseReader.strings(field: ResponseField): List<String?>? = readList(field) { it.readString() }
fun ResponseReader.ints(field: ResponseField): List<Int?>? = readList(field) { it.readInt() }
