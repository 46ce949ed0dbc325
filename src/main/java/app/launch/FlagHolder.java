/*
 * Mutable boolean box that is false on creation and is shared with ResetFlagRunnable, which clears
 * it.
 */
package app.launch;

public final class FlagHolder {
    public boolean flag;
    public FlagHolder(){}

}
