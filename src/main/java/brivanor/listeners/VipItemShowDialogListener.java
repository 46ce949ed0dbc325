/*
 * Click handler that posts a show-dialog event for its item on the default EventBus, carrying the
 * clicked view.
 */
package brivanor.listeners;

import android.view.View;

import com.torlanix.data.model.brivanor.VipMemberItemCommon;
import com.torlanix.event.BrivanorSettingShowDialogEvent;

public final class VipItemShowDialogListener implements View.OnClickListener {

    public final VipMemberItemCommon item;

    public VipItemShowDialogListener(VipMemberItemCommon vipMemberItemCommon) {
        this.item = vipMemberItemCommon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The event is posted without checking the item's display value, and every subscriber to
        // the event type receives it.
        de.greenrobot.event.EventBus.getDefault().post(new BrivanorSettingShowDialogEvent(this.item, view));
    }
}
