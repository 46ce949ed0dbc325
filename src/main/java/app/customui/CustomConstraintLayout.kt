/*
 * A ConstraintLayout subclass that adds no behavior and declares only the three-argument
 * constructor, hence the ViewConstructor lint suppression.
 */
package app.customui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
internal class CustomConstraintLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr)
