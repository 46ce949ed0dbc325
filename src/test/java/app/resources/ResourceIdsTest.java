/*
 * Checks under Robolectric that the ids held in StringResources and ShoppingCartLayoutIds resolve
 * to the resources pinned to them. It compares each entry name, requires a non-empty string and
 * inflates the layout.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids that the code holds open the resources pinned to them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void heldIdsOpenTheirPinnedStringAndLayout() {
        // Comparing entry names catches an id that resolves to some other resource of the same
        // type.
        assertEquals("PayReady_backToHome", context.getResources().getResourceEntryName(StringResources.PayReady_backToHome));
        assertFalse(context.getString(StringResources.PayReady_backToHome).isEmpty());
        assertEquals("otheroption_layout", context.getResources().getResourceEntryName(ShoppingCartLayoutIds.otheroption_layout));
        assertNotNull(LayoutInflater.from(context).inflate(ShoppingCartLayoutIds.otheroption_layout, null));
    }
}
