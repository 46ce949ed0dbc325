package j0

import java.io.IOException

/** Writes named GraphQL input fields (shrunk form of Apollo's InputFieldWriter). */
interface g_2 {
    @Throws(IOException::class)
    fun writeString(fieldName: String, value: String?)

    @Throws(IOException::class)
    fun c(value: Int?, fieldName: String)

    @Throws(IOException::class)
    fun f(value: Boolean?, fieldName: String)

    @Throws(IOException::class)
    fun d(value: Double?, fieldName: String)

    @Throws(IOException::class)
    fun a(fieldName: String, marshaller: f_2?)

    @Throws(IOException::class)
    fun b(fieldName: String, listWriter: ListWriter?)

    /** Writes the items of an input list. */
    fun interface ListWriter {
        @Throws(IOException::class)
        fun write(itemWriter: ListItemWriter)
    }

    /** Writes one input list item: a string, an int or an input object. */
    interface ListItemWriter {
        fun writeString(value: String?)
        fun writeInt(value: Int?)
        fun writeObject(marshaller: f_2?)
    }
}
