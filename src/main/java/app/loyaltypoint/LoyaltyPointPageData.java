/*
 * Holds one loyalty point page's data: total balance, card sections, transaction rows and a count.
 */
package app.loyaltypoint;

import com.torlanix.data.model.brivanor.TotalBalancePointData;

import java.util.List;

public final class LoyaltyPointPageData {
    public TotalBalancePointData totalBalance;
    public List<MemberCardWrapper> sections;
    public List<TransactionInfoWrapper> transactionItems;
    public int count;

    // Not usable; always throws.
    public LoyaltyPointPageData() {
        throw null;
    }

    /**
     * Ignores its argument and leaves every field null or zero.
     */
    public LoyaltyPointPageData(int i) {}
}
