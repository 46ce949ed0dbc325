/*
 * A collapsible panel that shows a horizontal list of detail items above a toggle bar. The
 * constructor inflates a layout into the panel, themes the toggle and divider, and sets up a
 * horizontal RecyclerView. setupListItemData supplies the items and wires item clicks and the
 * toggle. applyState turns a PanelState into 300 ms view-property animations: it slides the panel
 * by the list's measured height and turns the switch icon between 0 and 180 degrees. Item clicks
 * and animation events go to one AnimateListener. isAutoHidden is set while an auto-hide is
 * running and reset by the listener that finishes that hide.
 */
package com.torlanix.module.infomodule.ui.detail.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.InfoBasketItemDecoration;

import dd.AutoHideEndListener;

import ui.viewholder.InfoBasketViewHolder;

import detailmodel.DetailItem;
import detailmodel.InfoBasketProduct;

import java.util.ArrayList;

import app.view.util.StringChecks;
import app.view.util.ThemeManager;

import mo.SelectorHelper;

import app.ui.holder.RecyclerAdapter;

import infomodule.InfoModuleIdRes;
import infomoduleres.InfoModuleLayoutRes;

public class InfoBasketLayout extends RelativeLayout {
    public final ConstraintLayout switchLayout;
    public final RelativeLayout recyclerViewLayout;
    public final RelativeLayout rootLayout;
    public final RecyclerView itemRecyclerView;
    public final View lineView;
    public final ImageView switchPicView;
    public final RecyclerAdapter<DetailItem> adapter;
    /**
     * True from the start of an AutoHide until the listener handling that hide finishes.
     */
    public boolean isAutoHidden = false;
    /**
     * The handlers use it without a null check, so it must be set before items are clicked or a
     * show or hide animation runs.
     */
    public InfoBasketLayout.AnimateListener animateListener;

    public InfoBasketLayout(Context context, AttributeSet attr) {
        super(context, attr);
        // Inflated without a parent and added as a single child at the end of the constructor.
        // Every view field is looked up in this inflated tree.
        View rootView = LayoutInflater.from(this.getContext()).inflate(InfoModuleLayoutRes.info_basket_layout, (ViewGroup)null);
        this.switchLayout = (ConstraintLayout)rootView.findViewById(InfoModuleIdRes.info_basket_switch_layout);
        this.recyclerViewLayout = (RelativeLayout)rootView.findViewById(InfoModuleIdRes.info_basket_recycler_view_layout);
        this.rootLayout = (RelativeLayout)rootView.findViewById(InfoModuleIdRes.info_basket_root_layout);
        this.itemRecyclerView = (RecyclerView)rootView.findViewById(InfoModuleIdRes.info_basket_item_recycler_view);
        this.lineView = rootView.findViewById(InfoModuleIdRes.info_basket_line);
        this.switchPicView = (ImageView)rootView.findViewById(InfoModuleIdRes.info_basket_switch_pic);
        this.adapter = new RecyclerAdapter();
        SelectorHelper.setSelectorBackground(ThemeManager.getInstance().getColor(StringChecks.getDefaultKey()), this.switchLayout, ThemeManager.getInstance().getColor(StringChecks.getDefaultKey()));
        this.lineView.setBackgroundColor(ThemeManager.getInstance().getColor(StringChecks.getDefaultKey()));
        // An orientation of 0 is LinearLayoutManager.HORIZONTAL, so the items scroll sideways.
        this.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        this.itemRecyclerView.addItemDecoration(new InfoBasketItemDecoration());
        this.itemRecyclerView.setAdapter(this.adapter);
        this.addView(rootView);
    }

    public static int getRecyclerViewLayoutVisibility(InfoBasketLayout layout) {
        return layout.getRecyclerViewLayoutViewVisibility();
    }

    private int getRecyclerViewLayoutViewVisibility() {
        return this.recyclerViewLayout.getVisibility();
    }

    public void setOnInfoBasketAnimateListener(AnimateListener listener) {
        this.animateListener = listener;
    }

    /**
     * The items are set and redrawn first, then the product view holder and the click handler are
     * registered, and then the toggle listener is attached. The click handler casts each clicked
     * item to InfoBasketProduct and passes it to the animate listener.
     */
    public void setupListItemData(ArrayList<DetailItem> items) {
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
        this.adapter.register(InfoBasketProduct.class, InfoBasketViewHolder.class, InfoModuleLayoutRes.info_basket_list_item, (position, item) -> {
            InfoBasketProduct entity = (InfoBasketProduct)item;
            this.animateListener.onItemClick(entity);
        });
        this.switchLayout.setOnClickListener(new SwitchClickListener(this));
    }

    public final void applyState(InfoBasketLayout.PanelState state) {
        // Heights come from getMeasuredHeight, so the panel must have been measured. Before layout
        // the height is 0, and Open or Close would then move nothing.
        switch(state) {
            case AutoShow:
                this.animate().setDuration(300L).alpha(1.0F).setListener(new InfoBasketAnimatorListener(this, state)).start();
                break;
            case Open:
                // translationYBy is relative. With a list height of 200, Open moves the panel up
                // 200 and turns the icon to 0, and Close moves it down 200 and turns the icon to
                // 180.
                this.animatePanel(state, (float)(-this.recyclerViewLayout.getMeasuredHeight()), 0.0F);
                break;
            case Close:
                this.animatePanel(state, (float)this.recyclerViewLayout.getMeasuredHeight(), 180.0F);
                break;
            case AutoHide:
                int height = this.recyclerViewLayout.getMeasuredHeight();
                this.isAutoHidden = true;
                // 4 is View.INVISIBLE. If the root is hidden, the panel slides down by the list
                // height like Close, and the end handler then shows the root and resets
                // isAutoHidden.
                if (this.rootLayout.getVisibility() == 4) {
                    this.animatePanel(state, (float)height, 180.0F);
                } else {
                    switch(this.getRecyclerViewLayoutViewVisibility()) {
                        // 0 is View.VISIBLE. An open list is moved to an absolute translationY
                        // equal to its height and faded out, with AutoHideEndListener handling the
                        // end.
                        case 0:
                            this.animate().setDuration(300L).translationY((float)height).alpha(0.0F).setListener(new AutoHideEndListener(this)).start();
                            break;
                        case 4:
                            // A list that is already hidden only fades. InfoBasketAnimatorListener
                            // then resets isAutoHidden, notifies the listener and keeps the list
                            // hidden.
                            this.animate().setDuration(300L).alpha(0.0F).setListener(new InfoBasketAnimatorListener(this, state)).start();
                            break;
                    }

                    this.switchPicView.animate().setDuration(300L).rotation(180.0F).start();
                }
        }

    }

    /**
     * Turns the icon and moves the panel by translationY at the same time. The switch is disabled
     * until the move ends, which stops a second toggle while the animation runs.
     */
    public final void animatePanel(PanelState state, final float translationY, float rotation) {
        this.switchPicView.animate().setDuration(300L).rotation(rotation).start();
        this.animate().setDuration(300L).translationYBy(translationY).setListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                InfoBasketLayout.this.switchLayout.setEnabled(false);
            }

            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                InfoBasketLayout.this.switchLayout.setEnabled(true);
                // Close hides the list once it has moved away. AutoHide resets the flag and shows
                // the root again. Open only enables the switch.
                switch(state) {
                    case Close:
                        InfoBasketLayout.this.recyclerViewLayout.setVisibility(View.INVISIBLE);
                        break;
                    case AutoHide:
                        InfoBasketLayout.this.isAutoHidden = false;
                        InfoBasketLayout.this.rootLayout.setVisibility(View.VISIBLE);
                }

            }
        }).start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both running animations when the panel leaves the window.
        this.animate().cancel();
        this.switchPicView.animate().cancel();
    }

    public interface AnimateListener {
        void onItemClick(InfoBasketProduct product);

        void onAutoHideEnd();

        void onAutoShowStart();
    }

    public static enum PanelState {
        Open,
        Close,
        AutoShow,
        AutoHide;

        private PanelState() {
        }
    }
}
