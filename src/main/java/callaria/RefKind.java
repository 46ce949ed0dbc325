/*
 * Kind that always reports 0 and carries a mutable HolderData reference.
 */
package callaria;

import holder.HolderData;

public final class RefKind implements Kind {
    public HolderData holder;

    @Override
    public final int getKind() {
        return 0;
    }
}
