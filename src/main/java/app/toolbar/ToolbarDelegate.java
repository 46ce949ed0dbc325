/*
 * Process-wide singleton that forwards applyToolbar to whichever ToolbarHandler is stored in
 * delegate.
 */
package app.toolbar;

import androidx.appcompat.widget.Toolbar;

///////////
/// Toolbar Delegate (代理)
///////////


public final class ToolbarDelegate implements ToolbarHandler {

    // Instance
    public static volatile ToolbarDelegate instance;


    // Delegate
    public ToolbarHandler delegate;


    public static ToolbarDelegate getInstance() {

        // Double-checked locking; because the field is volatile, the second check sees a fully
        // built instance.
        if ( instance == null ) {
            synchronized (ToolbarDelegate.class) {
                if ( instance == null ) {
                    instance = new ToolbarDelegate();
                }
            }
        }

        return instance;
    }

    @Override
    public void applyToolbar(Toolbar toolbar) {
        // delegate must be assigned before this is called; while it is null, this throws
        // NullPointerException.
        delegate.applyToolbar(toolbar);
    }

}
