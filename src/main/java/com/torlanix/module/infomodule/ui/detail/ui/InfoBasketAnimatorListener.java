/*
 * Animator listener for the info basket panel. It disables the panel's switch while an animation
 * runs and enables it again afterwards. For an auto-show it notifies the layout's animate listener
 * when the animation starts. For an auto-hide, at the end, it resets isAutoHidden, notifies the
 * listener and hides the item list.
 */
package com.torlanix.module.infomodule.ui.detail.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class InfoBasketAnimatorListener extends AnimatorListenerAdapter {
    public final InfoBasketLayout layout;
    public final InfoBasketLayout.PanelState state;

    public InfoBasketAnimatorListener(InfoBasketLayout layout, InfoBasketLayout.PanelState state) {
        this.layout = layout;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.layout.switchLayout.setEnabled(false);
        // Only AutoShow has start-time work. For any other state the start just disables the
        // switch.
        switch(this.state) {
            case AutoShow:
                this.layout.animateListener.onAutoShowStart();
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.layout.switchLayout.setEnabled(true);
        // Only AutoHide has end-time work. InfoBasketLayout uses this listener for AutoHide only
        // on the fade-only path, so the list is made INVISIBLE here without being moved.
        switch(this.state) {
            case AutoHide:
                this.layout.isAutoHidden = false;
                this.layout.animateListener.onAutoHideEnd();
                this.layout.recyclerViewLayout.setVisibility(View.INVISIBLE);
        }

    }
}
