package app.wallet.ui

/** Spreads bits apart for squaring over GF(2): bit i of the input moves to bit 2i, odd bits are zero. */
object Gf2BitSpreader {
    @JvmStatic
    fun spread16(x: Int): Int {
        var t = x and 0xffff
        t = (t or (t shl 8)) and 0x00ff00ff
        t = (t or (t shl 4)) and 0x0f0f0f0f
        t = (t or (t shl 2)) and 0x33333333
        t = (t or (t shl 1)) and 0x55555555
        return t
    }

    @JvmStatic
    fun spread32(x: Int): Long {
        var t = x.toLong() and 0xffffffffL
        t = (t or (t shl 16)) and 0x0000ffff0000ffffL
        t = (t or (t shl 8)) and 0x00ff00ff00ff00ffL
        t = (t or (t shl 4)) and 0x0f0f0f0f0f0f0f0fL
        t = (t or (t shl 2)) and 0x3333333333333333L
        t = (t or (t shl 1)) and 0x5555555555555555L
        return t
    }

    /** Writes the spread low half of [x] to z[zOff] and the spread high half to z[zOff + 1]. */
    @JvmStatic
    fun spread64(z: LongArray, zOff: Int, x: Long) {
        z[zOff] = spread32(x.toInt())
        z[zOff + 1] = spread32((x ushr 32).toInt())
    }

    @JvmStatic
    fun spread(z: LongArray, zOff: Int, x: Long) = spread64(z, zOff, x)
}
