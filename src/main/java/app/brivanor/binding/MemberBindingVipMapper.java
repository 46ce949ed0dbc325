/*
 * Rx mapping function whose selector picks one of two behaviors. Selector 0 takes the ReturnCode
 * of a member-binding call. Any code other than API0001 shows an error dialog and ends the stream.
 * API0001 chains a VIP-info request for the current shop. Any other selector hands the item to the
 * Kotlin function held in target and casts the result to a List.
 */
package app.brivanor.binding;

import membership.MemberLocationType;

import com.torlanix.base.config.AppConfig2;
import com.torlanix.base.views.dialog.ErrorDialogFragment;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.brivanor.memberbinding.MemberBindingFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.api.ApiErrorCode;
import app.launch.RxCallHelper;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tasks.ViewTask;

public final class MemberBindingVipMapper implements Function {

	public final int selector;
	public final Object target;

	public MemberBindingVipMapper(Object target, int selector) {
		this.selector = selector;
		this.target = target;
	}

	@Override
	public final Object apply(Object o) {
		switch (selector) {
			case 0: {
				MemberBindingFragment fragment = (MemberBindingFragment) target;
				ReturnCode returnCode = (ReturnCode) o;

				// Only the API0001 code counts as success. Every other code is treated as a
				// failure, and a null ReturnCode string would throw here.
				if (!returnCode.ReturnCode.equals(ApiErrorCode.API0001.toString())) {
					ErrorDialogFragment.Builder builder = new ErrorDialogFragment.Builder(fragment.requireActivity());
					builder.title = "";
					builder.message = returnCode.Message;
					// The dialog's button uses selector 0 of MemberBindingClickListener, so
					// pressing it finishes the activity.
					builder.positiveListener = new MemberBindingClickListener(fragment, 0);
					builder.show();
					// View.post queues the task on the UI thread, so it runs after this mapping
					// has returned.
					fragment.rootView.post(new ViewTask(fragment, 1));
					// An empty Flowable completes the chain without a VIP request and without an
					// error.
					return Flowable.empty();
				}

				int shopId = AppConfig2.getShopId();
				boolean isLocationMember = AppConfig2.isEnabled(MemberLocationType.LocationMember);
				// The flag sent with the shop id is whether the LocationMember setting is enabled
				// in AppConfig2.
				return RxCallHelper.schedule(TorlaNixApiClient.instance.service.getVipInfo(shopId, isLocationMember));
			}
			default:
				// Here target must be a Function1 and its result must be a List, or the casts
				// throw.
				return (List) androidx.compose.foundation.e_2.a((Function1) target, "$tmp0", o, "p0", o);
		}
	}

}
