package coupon.dialog2

/** Check button of a normal coupon's exchange result: hands over to [behavior]'s onCheck. */
class AppConfig(private val behavior: CouponExchangeResultDialog.NormalCouponBehavior) : () -> Unit {
    override fun invoke() = behavior.onCheck()
}
