package com.garravio.sdk.wallet

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A screen that opens the system's biometric enrollment through the launcher it registered, and handles its result. */
interface BiometricHost {
    val launcher: ActivityResultLauncher<Intent>
}
