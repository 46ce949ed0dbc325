/*
 * Carry-less arithmetic on binary polynomials packed into Long arrays, lowest word first. A
 * reduced element uses four words holding 3*64+47 = 239 bits, and an unreduced product uses eight.
 * multiply splits each factor into 60-bit limbs with repack, multiplies the limbs with
 * multiplyRow, combines them Karatsuba-style and unpacks the result. reduce then folds the eight
 * words back down to four. square and squareTimes get their double-length value from expand
 * instead of multiply. All results are written into caller-supplied arrays.
 */
package debug.menu

import app.wallet.ui.Gf2BitSpreader

object Gf2mMath {
    /**
     * Addition is XOR word by word over all eight words, so both inputs and z need at least eight
     * entries.
     */
    fun add(x: LongArray, y: LongArray, z: LongArray) {
        z[0] = x[0].xor(y[0])
        z[1] = x[1].xor(y[1])
        z[2] = x[2].xor(y[2])
        z[3] = x[3].xor(y[3])
        z[4] = x[4].xor(y[4])
        z[5] = x[5].xor(y[5])
        z[6] = x[6].xor(y[6])
        z[7] = x[7].xor(y[7])
    }

    /**
     * Splits four 64-bit words into four 60-bit limbs; for example, bit 60 of x[0] becomes bit 0
     * of y[1]. y[3] takes everything from bit 180 upward.
     */
    fun repack(x: LongArray, y: LongArray) {
        val x0: Long = x[0]
        val x1: Long = x[1]
        val x2: Long = x[2]
        val x3: Long = x[3]
        y[0] = x0 and 0xfffffffffffffffL
        y[1] = x1 shl 4 xor (x0 ushr 60) and 0xfffffffffffffffL
        y[2] = x2 shl 8 xor (x1 ushr 56) and 0xfffffffffffffffL
        y[3] = x3 shl 12 xor (x2 ushr 52)
    }

    /**
     * multiplyRow XORs into z, so z must hold eight words that start at zero; multiplyReduce
     * passes a fresh array. Nine limb products are used instead of sixteen.
     */
    fun multiply(x: LongArray, y: LongArray, z: LongArray) {
        val x2 = LongArray(4)
        val y2 = LongArray(4)
        repack(x, x2)
        repack(y, y2)
        multiplyRow(x2[0], y2[0], z, 0)
        multiplyRow(x2[1], y2[1], z, 1)
        multiplyRow(x2[2], y2[2], z, 2)
        multiplyRow(x2[3], y2[3], z, 3)
        // A running XOR from the top word down merges the four diagonal limb products before the
        // cross terms are added.
        var i: Int = 5
        while (i > 0) {
            z[i] = z[i].xor(z[i - 1])
            --i
        }
        multiplyRow(
            x2[0].xor(x2[1]),
            y2[0].xor(y2[1]),
            z,
            1
        )
        multiplyRow(
            x2[2].xor(x2[3]),
            y2[2].xor(y2[3]),
            z,
            3
        )
        i = 7
        while (i > 1) {
            z[i] = z[i].xor(z[i - 2])
            --i
        }
        // The sums of limbs 0 and 2 and of limbs 1 and 3 feed a second Karatsuba level for the
        // middle terms.
        val x3: Long = x2[0].xor(x2[2])
        val x4: Long = x2[1].xor(x2[3])
        val y3: Long = y2[0].xor(y2[2])
        val y4: Long = y2[1].xor(y2[3])
        multiplyRow(
            x3.xor(x4),
            y3.xor(y4),
            z,
            3
        )
        val t = LongArray(3)
        multiplyRow(x3, y3, t, 0)
        multiplyRow(x4, y4, t, 1)
        val s: Long = t[0]
        val t2: Long = s.xor(t[1])
        val u: Long = t[2].xor(t[1])
        val createDefault0: Long = s.xor(z[2])
        z[2] = createDefault0
        val createDefault1: Long = t2.xor(z[3])
        z[3] = createDefault1
        val createDefault2: Long = u.xor(z[4])
        z[4] = createDefault2
        val createDefault3: Long = t[2].xor(z[5])
        z[5] = createDefault3
        val x5: Long = z[0]
        val x6: Long = z[1]
        val x7: Long = z[6]
        val x8: Long = z[7]
        // Converts from 60-bit limb positions back to 64-bit words; limb word i sits 4*i bits
        // lower than its packed position, so each result word takes its high part from the next
        // limb shifted left.
        z[0] = x5.xor(x6 shl 60)
        z[1] = (x6 ushr 4).xor(createDefault0 shl 56)
        z[2] = (createDefault0 ushr 8).xor(createDefault1 shl 52)
        z[3] = (createDefault1 ushr 12).xor(createDefault2 shl 48)
        z[4] = (createDefault2 ushr 16).xor(createDefault3 shl 44)
        z[5] = (createDefault3 ushr 20).xor(x7 shl 40)
        z[6] = (x7 ushr 24).xor(x8 shl 36)
        z[7] = x8 ushr 28
    }

    /**
     * Carry-less product of a 60-bit a and b, up to 120 bits. Its low 60 bits are XORed into
     * z[zOff] and the rest into z[zOff+1]. tmp[k] holds b times the 3-bit polynomial k, so each
     * six bits of a cost two lookups.
     */
    fun multiplyRow(a: Long, b: Long, z: LongArray, zOff: Int) {
        val tmp = LongArray(8)
        tmp[1] = b
        tmp[2] = b shl 1
        tmp[3] = tmp[2].xor(b)
        tmp[4] = b shl 2
        tmp[5] = tmp[4].xor(b)
        tmp[6] = tmp[3] shl 1
        tmp[7] = tmp[6].xor(b)
        val aloi: Int = a.toInt()
        val u: Long = tmp[aloi and 0x7]
        // Bits 0 to 5 of a are handled before the loop, which covers the other nine groups at s =
        // 54, 48, ..., 6 for 60 bits in all.
        val l0: Long = u.xor(tmp[aloi ushr 3 and 0x7] shl 3)
        val u2 = 0L
        var l1 = l0
        var u1 = u2
        var s = 54
        // Six bits of a per step, from bit 54 down.
        while (s > 0) {
            val w = (a ushr s).toInt()
            val r = tmp[w and 0x7].xor(tmp[w ushr 3 and 0x7] shl 3)
            l1 = l1.xor(r shl s)
            // A Kotlin shift count uses only its low six bits, so ushr -s equals ushr (64 - s),
            // for example ushr 10 at s = 54, which catches the bits shl s pushed out.
            u1 = u1.xor(r ushr -s)
            s -= 6
        }
        // Table entries built from b shifted by up to five bits lose bits above bit 63. When b's
        // bit 59 is set, this mask, which picks the top bit of each six-bit group of a, adds those
        // lost bits back.
        val t: Long = u1.xor((a and 0x0820820820820820L and (b shl 4).shr(63)) ushr 5)
        z[zOff] = z[zOff].xor(l1 and 0xfffffffffffffffL)
        val t1: Long = z[zOff + 1].xor(t shl 4 xor (l1 ushr 60))
        z[zOff + 1] = t1
    }

    /**
     * Builds the eight-word square input from the four-word element: x[0] to x[2] are written at
     * offsets 0, 2 and 4, and x[3]'s low 32 bits and next 16 bits go to z[6] and z[7].
     */
    fun expand(x: LongArray, z: LongArray) {
        Gf2BitSpreader.spread64(z, 0, x[0])
        Gf2BitSpreader.spread64(z, 2, x[1])
        Gf2BitSpreader.spread64(z, 4, x[2])
        val x3: Long = x[3]
        z[6] = Gf2BitSpreader.spread32(x3.toInt())
        z[7] =
            Gf2BitSpreader.spread16((x3 ushr 32).toInt()).toLong().and(0xffffffffL)
    }

    fun multiplyReduce(x: LongArray, y: LongArray, z: LongArray) {
        val t = LongArray(8)
        multiply(x, y, t)
        reduce(t, z)
    }

    /**
     * Folds words 4 to 7 into the low words from the top down, using shifts of 17 and 47 (64 -
     * 47), and adds the carry at 30 bits into z[2]. The output keeps 47 bits in z[3], giving 239
     * bits in total.
     */
    fun reduce(x: LongArray, z: LongArray) {
        val x0: Long = x[0]
        val x1: Long = x[1]
        val x2: Long = x[2]
        val x3: Long = x[3]
        val x4: Long = x[4]
        val x5: Long = x[5]
        val x6: Long = x[6]
        val x7: Long = x[7]
        val x6x: Long = x6.xor(x7 ushr 17)
        val x5x: Long = x5.xor(x7 shl 47)
        val x5xx: Long = x5x.xor(x6x ushr 17)
        val x4x: Long = x4.xor(x7 ushr 47)
        val x4xx: Long = x4x.xor(x6x shl 47)
        val x4xxx: Long = x4xx.xor(x5xx ushr 17)
        val x3x: Long = x3.xor(x7 shl 17)
        val x3xx: Long = x3x.xor(x6x ushr 47)
        val x3xxx: Long = x3xx.xor(x5xx shl 47)
        val x3xxxx: Long = x3xxx.xor(x4xxx ushr 17)
        val x3xxxxx: Long = x3xxxx ushr 47
        val x2x: Long = x2.xor(x6x shl 17)
        val x2xx: Long = x2x.xor(x5xx ushr 47)
        val x2xxx: Long = x2xx.xor(x4xxx shl 47)
        val x1x: Long = x1.xor(x5xx shl 17)
        val x1xx: Long = x1x.xor(x4xxx ushr 47)
        val x0x: Long = x0.xor(x4xxx shl 17)
        z[0] = x0x.xor(x3xxxxx)
        z[1] = x1xx
        z[2] = x2xxx.xor(x3xxxxx shl 30)
        z[3] = x3xxxx and 0x7fffffffffffL
    }

    fun square(x: LongArray, z: LongArray) {
        val t = LongArray(8)
        expand(x, t)
        reduce(t, z)
    }

    /**
     * Squares count times into z, using t as scratch. A count of 3 runs once before the loop and
     * twice in it, and any count of 1 or less still squares once.
     */
    fun squareTimes(x: LongArray, z: LongArray, count: Int) {
        val t = LongArray(8)
        expand(x, t)
        reduce(t, z)
        var count2 = count
        while (--count2 > 0) {
            expand(z, t)
            reduce(t, z)
        }
    }
}
