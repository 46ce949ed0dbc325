/*
 * Kind with no state of its own that always reports 1.
 */
package callaria;

public final class PlainKind implements Kind {
    @Override
    public final int getKind() {
        return 1;
    }
}
