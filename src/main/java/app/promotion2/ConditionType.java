/*
 * Lists promotion condition kinds, each tied to a distinct code that is 0 or a power of two; from
 * turns a code into its constant and toInt returns a constant's code. Because the private
 * constants below repeat the enum's codes, from(c.toInt()) gives back c for every constant,
 * including Unknown at 0.
 */
package app.promotion2;

public enum ConditionType {
    Unknown(0)
    , ReachQty(4)
    , TotalQty(2)
    , TotalQtyV2(16)
    , TotalPrice(1)
    , TotalPriceV2(8)
    , CrmMemberTierTotalPrice(32)
    , RewardReachPriceWithRatePoint(64)
    , RewardReachPriceWithPoint(128)
    ;

    /**
     * The code for this kind, assigned only in the constructor.
     */
    private int mConditionType;

    ConditionType(int conditionType) {
        mConditionType = conditionType;
    }

    /**
     * Maps the wire value back to a constant; anything unlisted comes back as
     * Unknown.
     */
    public static ConditionType from(int type) {
        // Only exact codes match: a combined value such as 3 (1 | 2) is not split into flags and
        // yields Unknown.
        switch (type) {
            case TOTAL_PRICE:
                return TotalPrice;
            case TOTAL_QTY:
                return TotalQty;
            case REACH_QTY:
                return ReachQty;
            case TOTAL_PRICE_V2:
                return TotalPriceV2;
            case TOTAL_QTY_V2:
                return TotalQtyV2;
            case CRM_MEMBERTIER_TOTAL_PRICE:
                return CrmMemberTierTotalPrice;
            case REACH_PRICE_RATE_REWARD_POINT:
                return RewardReachPriceWithRatePoint;
            case REACH_PRICE_REWARD_POINT:
                return RewardReachPriceWithPoint;
            default:
                return Unknown;
        }
    }

    /**
     * Each constant has its own value, so toInt uniquely identifies the constant it came
     * from.
     */
    public int toInt() {
        return mConditionType;
    }

    // 0: Unknown
    // 1: TotalPrice
    // 2: TotalQty
    // 4: ReachQty
    // 8: TotalPriceV2
    // 16: TotalQtyV2
    // 32: CRM_MemberTier_TotalPrice
    // 64: ReachPrice_RewardPoint_Rate
    // 128: ReachPrice_RewardPoint
    private static final int UNKNOWN = 0;
    /**
     * Case labels in from must be compile-time constants, which is why these repeat the enum's
     * codes; changing a code means changing both places.
     */
    private static final int TOTAL_PRICE = 1;
    private static final int TOTAL_QTY = 2;
    private static final int REACH_QTY = 4;
    private static final int TOTAL_PRICE_V2 = 8;
    private static final int TOTAL_QTY_V2 = 16;
    private static final int CRM_MEMBERTIER_TOTAL_PRICE = 32;
    private static final int REACH_PRICE_RATE_REWARD_POINT = 64;
    private static final int REACH_PRICE_REWARD_POINT = 128;
}
