/*
 * Click handler for a VIP setting item. It opens the item's dialog by posting an event on the
 * default EventBus only when the item has a display value. Otherwise it shows a short toast, built
 * from the binder's Context, that asks the user to pick a city first.
 */
package brivanor.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.launch.StringIds;

import com.torlanix.data.model.brivanor.VipMemberItemCommon;
import com.torlanix.event.BrivanorSettingShowDialogEvent;

public final class VipItemDialogClickListener implements View.OnClickListener {

    public final BrivaNorSettingBinder binder;
    public final VipMemberItemCommon item;

    public VipItemDialogClickListener(BrivaNorSettingBinder binder, VipMemberItemCommon item) {
        this.binder = binder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VipMemberItemCommon vipMemberItemCommon = this.item;
        // A null display value means no choice has been made yet, so no dialog event is posted.
        if (vipMemberItemCommon.getDisplay() != null) {
            de.greenrobot.event.EventBus.getDefault().post(new BrivanorSettingShowDialogEvent(vipMemberItemCommon, view));
        } else {
            Context context = this.binder.context;
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(StringIds.membercard_card_pick_city_first), 0).show();
        }
    }
}
