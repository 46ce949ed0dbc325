package payment

/** The pay types a product can be bought with, by the code the shop uses for them. */
enum class PayType(val value: String) {
    CreditCardOnce("CreditCardOnce"),
    CreditCardInstallment("CreditCardInstallment"),
    ATM("ATM"),
    CashOnDelivery("CashOnDelivery"),
    LinePay("LinePay"),
    StoredValue("StoredValue"),
}
