package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the question form web page: the page URL. */
data class QuestionInsertFragmentArgs(val url: String?) {
    fun toBundle() = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { QuestionInsertFragmentArgs(getString("url")) }
    }
}
