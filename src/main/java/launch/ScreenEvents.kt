package launch

import android.app.Activity
import android.content.Intent

/** Posted when a screen receives its launch [intent]. */
data class IntentEvent(val intent: Intent?)

/** Posted each time [activity] resumes. */
data class ActivityResumeEvent(val activity: Activity)
