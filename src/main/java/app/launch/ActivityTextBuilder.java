/*
 * Builds head, then the activity, then bottom. The activity goes through String.valueOf, so a null
 * activity appears as "null".
 */
package app.launch;

import android.app.Activity;

public final class ActivityTextBuilder {
    public static String joinWithActivity(String head,Activity activity,String bottom){
        StringBuilder sb = new StringBuilder(head);
        sb.append(activity).append(bottom);
        return sb.toString();
    }
}
