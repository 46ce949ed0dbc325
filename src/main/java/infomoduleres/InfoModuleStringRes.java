package infomoduleres;

/**
 * String resource ids of the app package, read by field name.
 */
public final class InfoModuleStringRes {
    public static int infomodule_update_date = com.torlanix.R.string.infomodule_update_date;
}
