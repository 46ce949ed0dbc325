/*
 * Zip combiner that merges five loaded results into one DetailBundle for the detail presenter:
 * coupon detail, member status list, point balance, refund point-exchange flag and tag list. The
 * arguments arrive as Object and are cast by position, so the order of the zipped sources must
 * match this parameter order.
 */
package app.click;

import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList;
import com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled;

import io.reactivex.functions.Function5;

import java.math.BigDecimal;
import java.util.List;

import app.lang.ColorPair;

public final class CouponDetailCombiner implements Function5 {
	public final CouponDetailPresenter presenter;

	public CouponDetailCombiner(CouponDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Object apply(Object o, Object o2, Object balance, Object refundCyteRoExchangePointEnabled, Object cyteroTagList) {
		CyteRoDetail it = (CyteRoDetail) o;
		CyteRoMemberCyteRoStatusList memberCyteRoStatusList = (CyteRoMemberCyteRoStatusList) o2;
		BigDecimal pointBalance = (BigDecimal) balance;
		RefundCyteRoExchangePointEnabled enabled = (RefundCyteRoExchangePointEnabled) refundCyteRoExchangePointEnabled;
		List tags = (List) cyteroTagList;

		// The flag stays a Boolean without unboxing, so no default value is applied here.
		Boolean bundle2 = enabled.getEnable();
		CouponDetailPresenter.DetailBundle bundle = new CouponDetailPresenter.DetailBundle();
		// names starts as a pair of nulls and description as an empty string. These are
		// placeholders that SetPairMapper and SetDescriptionMapper can overwrite on the same
		// bundle.
		bundle.names = new ColorPair<>(null, null);
		bundle.detail = it;
		bundle.status = memberCyteRoStatusList;
		bundle.loyaltyPoints = pointBalance;
		bundle.description = "";
		bundle.enabled = bundle2;
		bundle.tags = tags;

		return bundle;
	}
}
