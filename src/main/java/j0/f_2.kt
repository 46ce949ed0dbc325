package j0

import java.io.IOException

/** Writes a GraphQL operation's input variables (shrunk form of Apollo's InputFieldMarshaller). */
fun interface f_2 {
    @Throws(IOException::class)
    fun marshal(writer: g_2)
}
