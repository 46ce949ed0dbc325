/*
 * Forwards a string, a running hash i and the multiplier 31 to HashSupport.combineString.
 */
package app.wallet.ui;

import unnamed.HashSupport;

public final class StringHashes {
    public static int combineString(int i, String str) {
        return HashSupport.combineString(str, i, 31);
    }
}
