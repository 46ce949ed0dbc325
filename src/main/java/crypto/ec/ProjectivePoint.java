/*
 * Adds and doubles points over the prime field in Jacobian coordinates (x = X/Z^2, y = Y/Z^3),
 * with each field value held in eight 32-bit words. Each point carries zs, where zs[0] is Z and
 * zs[1] caches W = a*Z^4, a being the curve coefficient. twice fills that cache when it is empty,
 * and the points that add and twice compute come back with it already set, so repeated doubling
 * skips rebuilding it. add handles infinity and identical or opposite inputs before the general
 * formula and hands matching points to twice; precompute derives W from Z.
 */
package crypto.ec;

import bignum.Words;
import bignum.Words256;
import ecmath.Curve;
import ecmath.CurveElement;
import ecmath.CurvePoint;

/**
 * Elliptic curve points over Fp in Jacobian coordinates
 */
public final class ProjectivePoint
    extends CurvePoint.Base
{
    /**
     * x and y must both be set or both be null; a single null throws IllegalArgumentException.
     */
    public ProjectivePoint(Curve curve,
                           CurveElement x, CurveElement y,
                           boolean withCompression)
    {
        super(curve, x, y);

        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    public ProjectivePoint(Curve curve, CurveElement x, CurveElement y, CurveElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    /**
     * Unless an input is at infinity or both are the same object, both points are brought to a
     * common scale: U2 and S2 are X2 and Y2 times Z1^2 and Z1^3, and U1 and S1 are X1 and Y1 times
     * Z2^2 and Z2^3, with the multiplies skipped when a Z is one.
     */
    @Override
    public final CurvePoint add(CurvePoint b) {
        if (this.isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return this;
        }

        if (this == b) {
            return twice();
        }

        final Curve curve = this.curve;

        FieldElement X1 = (FieldElement) x;
        FieldElement Y1 = (FieldElement) y;
        FieldElement Z1 = (FieldElement) this.zs[0];

        final FieldElement X2 = (FieldElement) b.x;
        final FieldElement Y2 = (FieldElement) b.getYCoord();
        final FieldElement Z2 = (FieldElement) b.getZCoord();

        // tt1 is double width so that full 512-bit products can be accumulated before reduction;
        // t1, t2 and t3 are reused as scratch and later hold R, V and X3.
        int[] tt1 = new int[16];
        int[] t1 = new int[8];
        int[] t2 = new int[8];
        int[] t3 = new int[8];

        boolean Z1IsOne = Words256.isOne(Z1.values);
        int[] Z1Values = Z1.values;
        int[] U2, S2;
        if (Z1IsOne) {
            U2 = X2.values;
            S2 = Y2.values;
        } else {
            FieldArithmetic.square(Z1Values, t2);
            FieldArithmetic.multiply(t2, X2.values, t1);
            FieldArithmetic.multiply(t2, Z1Values, t2);
            FieldArithmetic.multiply(t2, Y2.values, t2);
            U2 = t1;
            S2 = t2;
        }

        boolean Z2IsOne = Words256.isOne(Z2.values);
        int[] Z2Values = Z2.values;
        int[] U1, S1;
        if (Z2IsOne) {
            U1 = X1.values;
            S1 = Y1.values;
        } else {
            FieldArithmetic.square(Z2Values, t3);
            FieldArithmetic.multiply(t3, X1.values, tt1);
            FieldArithmetic.multiply(t3, Z2Values, t3);
            FieldArithmetic.multiply(t3, Y1.values, t3);
            U1 = tt1;
            S1 = t3;
        }

        // H = U1 - U2, R = S1 - S2 (kept in t1)
        int[] H = new int[8];
        FieldArithmetic.subtract(U1, U2, H);
        FieldArithmetic.subtract(S1, S2, t1);

        // A zero H means the x-coordinates match. If R is zero as well, the points are equal and
        // are doubled; otherwise they are negatives of each other and the sum is infinity.
        if (Words256.isZero(H)) {
            if (Words256.isZero(t1)) {
                return twice();
            }
            return curve.getInfinity();
        }

        int[] HSquared = new int[8];
        FieldArithmetic.square(H, HSquared);

        int[] G = new int[8];
        FieldArithmetic.multiply(HSquared, H, G);

        int[] V = t2;
        FieldArithmetic.multiply(HSquared, U1, V);

        // G = -G
        if (Words256.isZero(G)) {
            Words256.zero(G);
        } else {
            Words256.sub(FieldArithmetic.PRIME, G, G);
        }
        // tt1 becomes the 512-bit product S1 * (-H^3). U1 may sit in tt1, so this line must come
        // after V = H^2 * U1 is computed.
        Words256.mul(S1, G, tt1);

        // add adds V twice into G, which holds -H^3, giving 2V - H^3; reduce27 then folds the
        // returned carry back into the field.
        FieldArithmetic.reduce27(Words256.add(V, V, G), G);

        // X3 is built around t3 before t3 is filled; the square and subtract then leave R^2 - G,
        // that is R^2 + H^3 - 2V, in t3. S1, which may live in t3, was last read above.
        FieldElement X3 = new FieldElement(t3);
        FieldArithmetic.square(t1, t3);
        FieldArithmetic.subtract(t3, G, t3);

        // Y3 is built around G; G becomes V - X3, and tt1 gains G * R, giving R(V - X3) - S1 * H^3
        // in double width.
        FieldElement Y3 = new FieldElement(G);
        FieldArithmetic.subtract(V, t3, G);
        Words256.mulAddTo(G, t1, tt1);

        // subtract the extended prime when the product reaches it
        int[] primeExt = FieldArithmetic.PRIME_EXT;
        // When the 16-word tt1 is at or above PRIME_EXT, one PRIME_EXT is taken off word by word,
        // with borrows and carries passed along by the Words helpers, before reduce writes the
        // result into G as Y3.
        if (Words.gte(tt1, 16, primeExt)) {
            long diff = (tt1[0] & 0xffffffffL) - (primeExt[0] & 0xffffffffL);
            tt1[0] = (int) diff;
            long borrow = diff >> 32;
            long borrowed = borrow != 0L ? Words.decrementAt(8, 1, tt1) : borrow;
            long sum = (tt1[8] & 0xffffffffL) + 19L + borrowed;
            tt1[8] = (int) sum;
            long carry = sum >> 32;
            long carried = carry != 0L ? Words.incrementAt(15, 9, tt1) : carry;
            tt1[15] = (int) ((tt1[15] & 0xffffffffL) - ((primeExt[15] + 1) & 0xffffffffL) + carried);
        }
        FieldArithmetic.reduce(tt1, G);

        // Z3 = H * Z1 * Z2, where each multiply is skipped when that Z is one.
        FieldElement Z3 = new FieldElement(H);
        if (!Z1IsOne) {
            FieldArithmetic.multiply(H, Z1Values, H);
        }
        if (!Z2IsOne) {
            FieldArithmetic.multiply(H, Z2Values, H);
        }

        // W3 = a * Z3^4. HSquared is passed only when both Z values were one, because Z3 then
        // equals H and its square is already known; null makes precompute square Z3 itself.
        CurveElement[] zs = new CurveElement[]{ Z3, precompute(Z3, !Z1IsOne || !Z2IsOne ? null : HSquared) };

        return new ProjectivePoint(curve, X3, Y3, zs, this.withCompression);
    }

    @Override
    public final CurveElement getZCoord()
    {
        return super.getZCoord();
    }

    /**
     * Only y changes sign; Z and W carry over unchanged because they do not depend on the sign of
     * y.
     */
    @Override
    public final CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }
        return new ProjectivePoint(curve, x, y.negate(), zs, withCompression);
    }

    /**
     * A point with y = 0 doubles to infinity. Otherwise the method uses M = 3X^2 + W, S = 4XY^2, U
     * = 8Y^4, X3 = M^2 - 2S, Y3 = M(S - X3) - U and Z3 = 2YZ, and it fills zs[1] of this point
     * when the cache is empty.
     */
    @Override
    public final CurvePoint twice() {
        if (this.isInfinity()) {
            return this;
        }

        CurveElement Y1 = y;
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        FieldElement X1 = (FieldElement) x;
        FieldElement Y11 = (FieldElement) Y1;
        CurveElement[] zs = this.zs;
        FieldElement Z1 = (FieldElement) zs[0];

        FieldElement a4 = (FieldElement) zs[1];
        if (a4 == null) {
            a4 = precompute(Z1, null);
            zs[1] = a4;
        }

        // M = 3 * X1^2 + W1
        int[] M = new int[8];
        FieldArithmetic.square(X1.values, M);
        // add returns the carry out of the top word. Each sN keeps its low 32 bits in M[N] and
        // passes the higher bits to the next word through >>> 32. For example, W[0] = 0xFFFFFFFF
        // and M[0] = 1 give M[0] = 0 and carry 1 into word 1. The final overflow joins carry for
        // reduce27.
        int carry = Words256.add(M, M, M);
        int[] W = a4.values;
        long s0 = (W[0] & 0xffffffffL) + (M[0] & 0xffffffffL);
        M[0] = (int) s0;
        long s1 = (W[1] & 0xffffffffL) + (M[1] & 0xffffffffL) + (s0 >>> 32);
        M[1] = (int) s1;
        long s2 = (W[2] & 0xffffffffL) + (M[2] & 0xffffffffL) + (s1 >>> 32);
        M[2] = (int) s2;
        long s3 = (W[3] & 0xffffffffL) + (M[3] & 0xffffffffL) + (s2 >>> 32);
        M[3] = (int) s3;
        long s4 = (W[4] & 0xffffffffL) + (M[4] & 0xffffffffL) + (s3 >>> 32);
        M[4] = (int) s4;
        long s5 = (W[5] & 0xffffffffL) + (M[5] & 0xffffffffL) + (s4 >>> 32);
        M[5] = (int) s5;
        long s6 = (W[6] & 0xffffffffL) + (M[6] & 0xffffffffL) + (s5 >>> 32);
        M[6] = (int) s6;
        long s7 = (W[7] & 0xffffffffL) + (M[7] & 0xffffffffL) + (s6 >>> 32);
        M[7] = (int) s7;
        FieldArithmetic.reduce27(carry + (int) (s7 >>> 32), M);

        int[] Y1Twice = new int[8];
        FieldArithmetic.twice(Y11.values, Y1Twice);

        int[] T = new int[8];
        FieldArithmetic.multiply(Y1Twice, Y11.values, T);

        int[] S = new int[8];
        FieldArithmetic.multiply(T, X1.values, S);
        FieldArithmetic.twice(S, S);

        int[] U = new int[8];
        FieldArithmetic.square(T, U);
        FieldArithmetic.twice(U, U);

        FieldElement X3 = new FieldElement(T);
        FieldArithmetic.square(M, T);
        FieldArithmetic.subtract(T, S, T);
        FieldArithmetic.subtract(T, S, T);

        FieldElement Y3 = new FieldElement(S);
        FieldArithmetic.subtract(S, T, S);
        FieldArithmetic.multiply(S, M, S);
        FieldArithmetic.subtract(S, U, S);

        FieldElement Z3 = new FieldElement(Y1Twice);
        if (!Words256.isOne(Z1.values)) {
            FieldArithmetic.multiply(Y1Twice, Z1.values, Y1Twice);
        }

        // W3 = 2 * U * W = 16Y^4 * aZ^4 = a(2YZ)^4, which is a * Z3^4, so the doubled point
        // arrives with its cache already filled.
        FieldElement W3 = new FieldElement(U);
        FieldArithmetic.multiply(U, a4.values, U);
        FieldArithmetic.twice(U, U);

        return new ProjectivePoint(curve, X3, Y3, new CurveElement[]{ Z3, W3 }, withCompression);
    }

    /**
     * Returns W = a * Z^4. When Z is one, it returns the curve's coefficient element itself;
     * otherwise it returns a new element. A caller that already has Z^2 passes it to save one
     * squaring, or passes null. Example: Z = 2 gives Z^2 = 4, Z^4 = 16 and W = 16a.
     */
    public final FieldElement precompute(FieldElement z, int[] zSquared)
    {
        final FieldElement a4 = (FieldElement) this.curve.coefficientA;

        if (Words256.isOne(z.values))
        {
            return a4;
        }

        FieldElement w = new FieldElement();
        int[] rx = w.values;

        if (zSquared == null)
        {
            FieldArithmetic.square(z.values, rx);
            zSquared = rx;
        }

        FieldArithmetic.square(zSquared, rx);
        FieldArithmetic.multiply(rx, a4.values, rx);
        return w;
    }
}
