/*
 * Lists the member-area features, each paired with a lowercase snake_case string. findByValue
 * turns such a string into a constant and falls back to NONE when the string is null or unknown.
 */
package com.torlanix.base.config

enum class MemberFeatureType(val value: String) {
    NONE("none"),

    LOYALTY_POINT("loyalty_point"),
    COUPON_POINT_EXCHANGE("coupon_point_exchange"),
    STORE_CREDIT_MANAGEMENT("store_credit_management"),

    PRESENT_OPEN_CARD("present_open_card"),
    PRESENT_BIRTHDAY("present_birthday"),

    REWARD_POINT("reward_point"),
    REGULAR_ORDER_MANAGEMENT("regular_order_management"),
    MEMBER_INFO("member_info"),

    E_INVOICE_CARRIER("e_invoice_carrier"),
    CRM_SHOP_MEMBER_CARD_DESCRIPTION("crm_shop_member_card_description"),

    LEVEL_DESCRIPTION("level_description"),
    CUSTOM_LINK("custom_link"),
    VIP_OTHER_INFO("vip_other_info"),

    QUESTION("question"),
    SHOP_QA("shop_qa"),

    LOCATION_BOOK("location_book"),
    INVOICE("invoice"),

    EMPLOYEE_REFERRAL_CODE("employee_referral_code"),
    MEMBER_RIGHT("member_right"),

    /**
     * The lookup uses the string, not the constant name, so "credit_card" resolves here.
     */
    CREDIT_CARD_COMMON("credit_card"),

    CHANGE_PASSWORD("change_password"),
    VIP_MEMBER_CODE("vip_member_code"),
    LOGOUT("logout"),
    DELETE_ACCOUNT_ENTRY("delete_account_entry");


    companion object {
        /**
         * Case is ignored: "CREDIT_CARD" gives CREDIT_CARD_COMMON, and "unknown" or null gives
         * NONE.
         */
        fun findByValue(value: String?) =
            values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}
