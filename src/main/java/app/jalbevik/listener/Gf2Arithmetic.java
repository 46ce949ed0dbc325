/*
 * Arithmetic on 193-bit binary polynomials held in four longs, whose top word uses only bit 0,
 * reduced modulo x^193 + x^15 + 1. multiply splits both operands into 49-bit limbs and sums
 * carry-less limb products Karatsuba style into eight words. It then repacks them as 64-bit words
 * and folds the result back to four words with reduce.
 */
package app.jalbevik.listener;

import app.wallet.ui.Gf2BitSpreader;

public final class Gf2Arithmetic {

    /**
     * Always XORs seven words, so x, y and z must each hold at least seven longs.
     */
    public static void add(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 7; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    /**
     * All seven words are read into locals before any write, so z may be the same array as xx. A
     * bit at position p of 193 or more moves to bits p-193 and p-178, since x^193 equals x^15 + 1.
     * For example bit 384 (xx6 bit 0) lands at bit 191 (z[2] bit 63, via xx6 << 63) and at bit 206
     * (xx3 bit 14, via xx6 << 14).
     */
    public static void reduce(long[] xx, long[] z) {
        long xx0 = xx[0], xx1 = xx[1], xx2 = xx[2], xx3 = xx[3];
        long xx4 = xx[4], xx5 = xx[5], xx6 = xx[6];

        xx4 ^= xx6 >>> 50;
        xx3 ^= (xx6 >>> 1) ^ (xx6 << 14) ^ (xx5 >>> 50);
        // xx3 is updated before t is taken, so bits that the xx5 and xx6 folds push above bit 192
        // are folded a second time.
        long t = xx3 >>> 1;

        z[0] = xx0 ^ (xx4 << 63) ^ t ^ (t << 15);
        z[1] = (xx3 >>> 50) ^ xx1 ^ (xx5 << 63) ^ (xx4 >>> 1) ^ (xx4 << 14);
        z[2] = xx2 ^ (xx6 << 63) ^ (xx5 >>> 1) ^ (xx5 << 14) ^ (xx4 >>> 50);
        z[3] = xx3 & 1;
    }
    
    /**
     * Carry-less product of two limbs of up to 49 bits, as toLimbs produces, XORed into z[zOff]
     * (low 49 bits) and z[zOff + 1] (the rest), so callers must zero z first. u holds y times each
     * 3-bit value 0..7.
     */
    public static void multiplyStep(long x, long y, long[] z, int zOff) {

        long[] u = new long[8];
        u[1] = y;
        u[2] = u[1] << 1;
        u[3] = u[2] ^ u[1];
        u[4] = u[2] << 1;
        u[5] = u[4] ^ u[1];
        u[6] = u[3] << 1;
        u[7] = u[6] ^ u[1];

        int j = (int)x;

        long g = u[j & 7] ^ u[j >>> 3 & 7] << 3;
        long h = 0;

        // With k = 36, 21 and 6 the loop covers x bits 6..50, and the two windows above cover bits
        // 0..5. t >>> -k shifts by 64 - k, keeping the bits of t << k that pass bit 63.
        int k = 36;
        do
        {
            // Multiply five 3-bit windows of x at a time
            j = (int)(x >>> k);
            long t = u[j & 7]
                    ^ u[j >>> 3 & 7] << 3
                    ^ u[j >>> 6 & 7] << 6
                    ^ u[j >>> 9 & 7] << 9
                    ^ u[j >>> 12 & 7] << 12;

            g ^= t << k;
            h ^= t >>> -k;

            k -= 15;
        } while (k > 0);

        z[zOff] ^= (g & 0x1ffffffffffffL);
        z[zOff + 1] ^= (g >>> 49) ^ (h << 15);
    }
    
    public static void multiplyRaw(long[] x, long[] y, long[] z) {

        long[] f0 = new long[4];
        long[] f1 = new long[4];

        // Split both operands into 49-bit limbs
        toLimbs(x, f0);
        toLimbs(y, f1);

        multiplyStep(f0[0], f1[0], z, 0);
        multiplyStep(f0[1], f1[1], z, 1);
        multiplyStep(f0[2], f1[2], z, 2);
        multiplyStep(f0[3], f1[3], z, 3);
        
        for (int i = 5; i > 0; --i)
        {
            z[i] ^= z[i - 1];
        }

        multiplyStep(f0[0] ^ f0[1], f1[0] ^ f1[1], z, 1);
        multiplyStep(f0[2] ^ f0[3], f1[2] ^ f1[3], z, 3);

        for (int i = 7; i > 1; --i)
        {
            z[i] ^= z[i - 2];
        }

        long g0 = f0[0] ^ f0[2], h0 = f1[0] ^ f1[2];
        long g1 = f0[1] ^ f0[3], h1 = f1[1] ^ f1[3];

        multiplyStep(g0 ^ g1, h0 ^ h1, z, 3);

        long[] t = new long[3];
        multiplyStep(g0, h0, t, 0);
        multiplyStep(g1, h1, t, 1);

        z[2] ^= t[0];
        z[3] ^= t[0] ^ t[1];
        z[4] ^= t[2] ^ t[1];
        z[5] ^= t[2];

        // Limb i starts at bit 49*i, so each 64-bit word is rebuilt from shifted limbs; z must be
        // all zero on entry because every step XORs into it.
        long z0 = z[0], z1 = z[1], z6 = z[6], z7 = z[7];

        // Recombine the 49-bit limbs into 64-bit words
        z[0] = z0 ^ (z1 << 49);
        z[1] = (z1 >>> 15) ^ (z[2] << 34);
        z[2] = (z[2] >>> 30) ^ (z[3] << 19);
        z[3] = (z[3] >>> 45) ^ (z[4] << 4) ^ (z[5] << 53);
        z[4] = (z[4] >>> 60) ^ (z6 << 38) ^ (z[5] >>> 11);
        z[5] = (z6 >>> 26) ^ (z7 << 23);
        z[6] = z7 >>> 41;
        z[7] = 0;
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        long[] tt = new long[8];
        multiplyRaw(x, y, tt);
        reduce(tt, z);
    }

    public static void square(long[] x, long[] zz) {
        Gf2BitSpreader.spread(zz, 0, x[0]);
        Gf2BitSpreader.spread(zz, 2, x[1]);
        Gf2BitSpreader.spread(zz, 4, x[2]);
        zz[6] = x[3] & 1;
    }

    public static void toLimbs(long[] x, long[] z) {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        z[0] = x0 & 0x1ffffffffffffL;
        z[1] = ((x0 >>> 49) ^ (x1 << 15)) & 0x1ffffffffffffL;
        z[2] = ((x1 >>> 34) ^ (x2 << 30)) & 0x1ffffffffffffL;
        z[3] = (x2 >>> 19) ^ (x3 << 45);
    }

    /**
     * Squares x n times; an n of 0 or 1 both square once.
     */
    public static void squareRepeated(long[] x, long[] z, int n) {
        long[] tt = new long[8];
        square(x, tt);
        reduce(tt, z);
        while (--n > 0) {
            square(z, tt);
            reduce(tt, z);
        }
    }
}
