package com.torlanix.base.menu.questionview

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.ActionProvider
import com.torlanix.R

/** The question item of a screen's menu: its action view is the question icon. */
class QuestionActionProvider(private val context: Context) : ActionProvider(context) {
    override fun onCreateActionView(): View = ImageView(context).apply {
        id = R.id.action_view_question_icon
        setImageResource(R.drawable.question_icon)
    }
}
