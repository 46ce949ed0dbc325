package app.prilavik;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The cart's buy-extra block: a [title] over a sideways list ([telreMex]) of sale page cards, which
 * the cart adapter builds and fills from its component.
 */
public final class PrilaVikView extends LinearLayout {
    public Context context;
    public TextView title;
    public RecyclerView telreMex;
    public PrilaVikAdapter adapter;
    public PrilaVikComponent component;

    public PrilaVikView(Context context) {
        super(context);
    }

    /** The cards of the list report to [component]. */
    public void setPrilaVikComponent(PrilaVikComponent component) {
        this.component = component;
        if (adapter != null) {
            adapter.prilaVikListener = component;
        }
    }
}
