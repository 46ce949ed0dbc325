/*
 * Kind that always reports 2 and carries a mutable long timestamp.
 */
package callaria;

public final class LongKind implements Kind {
    public long timestamp;

    @Override
    public final int getKind() {
        return 2;
    }
}
