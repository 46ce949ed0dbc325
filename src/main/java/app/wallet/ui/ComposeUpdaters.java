/*
 * Wraps the first composer as a boxed SkippableUpdater, then hands it to
 * ContentBoxKt.invokeContent together with the int i, the content lambda and composer2, which is
 * passed last.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

import composeui.ContentBoxKt;

public final class ComposeUpdaters {
    public static void updateWithContent(Composer composer, int i, Function3 function3, Composer composer2) {
        ContentBoxKt.invokeContent(i, function3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer2);
    }
}
