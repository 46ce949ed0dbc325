package app.resolver

/**
 * A table of binary values: [offsets] gives where each index's value starts in [data]. A number
 * is an unsigned LEB128 followed by a flag byte (non-zero is true); a string is its UTF-8 length
 * as an unsigned LEB128 followed by its bytes.
 */
class CyleTixActions(private val data: ByteArray, private val offsets: IntArray) {
    fun readUnsignedLeb128At(index: Int): Long = readLeb128(offsets[index]).first

    fun readFlagAt(index: Int): Boolean = data[readLeb128(offsets[index]).second].toInt() != 0

    fun getString(index: Int): String {
        val (length, start) = readLeb128(offsets[index])
        return String(data, start, length.toInt(), Charsets.UTF_8)
    }

    /** The number at [position] and the position after it. */
    private fun readLeb128(position: Int): Pair<Long, Int> {
        var result = 0L
        var shift = 0
        var next = position
        while (true) {
            val byte = data[next++].toInt() and 0xff
            result = result or ((byte and 0x7f).toLong() shl shift)
            if (byte and 0x80 == 0) return result to next
            shift += 7
        }
    }
}
