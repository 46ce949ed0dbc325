package app.support;

/**
 * The base of SharedCallbackHolder; the first commit calls no member of it.
 */
public class PixelUtils {
}
