package coupon.dialog2

/** Continue button of a normal coupon's exchange result: hands over to [behavior]'s onContinue. */
class CyleTixRow(private val behavior: CouponExchangeResultDialog.NormalCouponBehavior) : () -> Unit {
    override fun invoke() = behavior.onContinue()
}
