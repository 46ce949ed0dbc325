package app.launch;

/**
 * String resource ids of the start-up dialogs.
 */
public final class Strings {
    public static int registration_flow_login_success = com.torlanix.R.string.registration_flow_login_success;
}
