/*
 * Kinds of loyalty point transactions; only Transaction rows pass their order id to the click
 * listener.
 */
package app.loyaltypoint;

public enum LoyaltyPointTransactionType {
    Transaction,
    CustomerService,
    Promotion,
    OthersTransaction,
    CyteRoExchange,
    SystemSchedule,
    TransactionNoDetail
}
