package com.torlanix.base.config

import android.content.Context

/** The AWS S3 bucket names the shop uses, kept in preferences. */
class AwsS3ListConfig(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.awss3list", Context.MODE_PRIVATE)

    var s3List: List<String>
        get() = prefs.getStringSet("s3List", null)?.toList().orEmpty()
        set(value) = prefs.edit().putStringSet("s3List", value.toSet()).apply()
}
