package com.torlanix.web

import android.os.Bundle
import com.torlanix.base.router.args.QuestionInsertFragmentArgs

/** Web form for sending a question; loads the URL of its route arguments. */
class QuestionInsertFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.let { QuestionInsertFragmentArgs.fromBundle(it).url }
    }
}
