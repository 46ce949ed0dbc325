/*
 * Turns a tap on an info-module list row into an AppRestarter launch built from the row's id and
 * type plus the owning fragment's moduleSource, and starts it from that fragment's activity.
 */
package app.infomodule.listener;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;

import app.infomodule.adapter.InfoModuleAdapter;
import app.infomodule.model.InfoModuleItem;
import app.util.AppRestarter;

public final class InfoModuleItemClickListener implements InfoModuleAdapter.OnItemClickListener {
    public final InfoModuleListFragment fragment;

    public InfoModuleItemClickListener(InfoModuleListFragment contextIsFragment) {
        this.fragment = contextIsFragment;
    }

    @Override
    public final void onItemClick(InfoModuleItem infoModuleUIDataItem) {
        InfoModuleListFragment fragment = this.fragment;
        // The activity is looked up on each click, so it follows the fragment's current attachment
        // and is null once the fragment is detached.
        FragmentActivity activity = fragment.getActivity();
        String type = infoModuleUIDataItem.getType();
        AppRestarter.create(infoModuleUIDataItem.getId(), type, fragment.moduleSource).start(activity);
    }
}
