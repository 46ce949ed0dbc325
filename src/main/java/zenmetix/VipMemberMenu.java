/*
 * Describes one entry of the VIP member menu: a fixed MenuItem2 chosen at construction, plus
 * mutable data fields for member data, tier, display link, consume records and referral info. No
 * constructor sets those five fields, so each stays null until assigned.
 */
package zenmetix;

import androidx.annotation.NonNull;

import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData;
import com.torlanix.brivanor.models.MemberConsumeInfo;

import java.util.List;

import referee.EmployeeReferralInfoWrapper;

public final class VipMemberMenu implements DeliveryItemData {
    /**
     * Final, so an entry's menu type cannot change after construction, unlike the data fields
     * below.
     */
    public final VipMemberMenu.MenuItem2 menuItem;
    public VipMemberDataRoot vipMemberData;
    public CrmMemberTier crmMemberTier;
    public VipMemberDisplayLinkData displayLink;
    public List<MemberConsumeInfo> consumeInfos;
    public EmployeeReferralInfoWrapper loader;

    public VipMemberMenu(@NonNull MenuItem2 item) {
        this.menuItem = item;
    }

    /**
     * Constants take ordinals from 0 in declaration order, LoyaltyPoint 0 to VipMemberCode 25, so
     * inserting a constant shifts the ordinal of every later one.
     */
    public enum MenuItem2 {
            LoyaltyPoint,
            IxvoZo,
            StoreCreditManagement,
            NonVIPOpenCard,
            OpenCard,
            Birthday,
            RewardPoint,
            RegularOrder,
            MemberInfo,
            EInvoiceCarrier,
            CrmShopMemberCardDescription,
            LevelDescription,
            ShopQA,
            LocationBook,
            Invoice,
            CreditCardCommon,
            ChangePassword,
            VipMemberDisplayLink,
            CosmedVipMemberDisplayLink,
            VipMemberOtherInfo,
            Logout,
            EmployeeReferralCodeInfo,
            MemberRight,
            Question,
            DeleteAccountEntry,
            VipMemberCode;

        MenuItem2() {
        }
    }
}
