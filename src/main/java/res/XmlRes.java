package res;

/**
 * Xml resource ids of the app package, read by field name.
 */
public final class XmlRes {
    public static int routing_base = com.torlanix.R.xml.routing_base;
}
