/*
 * Single-method callback that configures a given Toolbar; ToolbarDelegate implements it by
 * forwarding.
 */
package app.toolbar;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarHandler {

    /**
     * 配置 Toolbar
     */
    void applyToolbar(Toolbar toolbar);

}
