/*
 * Final subclass of PixelUtils that adds no members, so it has exactly the behaviour it inherits.
 */
package app.support;

public final class SharedCallbackHolder extends PixelUtils {
}
