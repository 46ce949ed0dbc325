package app.support;

/**
 * The base of SharedCallbackHolder; nothing calls a member of it.
 */
public class PixelUtils {
}
