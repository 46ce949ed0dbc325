/*
 * Builds the member settings form in code: two labelled input views, a masked birthday field whose
 * click goes toward Listener's date picker, and a profile check group ticked from the start, all
 * stacked in form. bind fills the fields from a VipMember, and postData reads them back into a
 * VipMemberPostData.
 */
package brivanor.listeners

import android.content.Context
import android.widget.LinearLayout
import com.torlanix.R
import com.torlanix.brivanor.ui.MaskEditText
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.event.BrivaNorSettingDatePicker
import com.torlanix.ui.TorlaNixInputView
import com.torlanix.views.OptionsCheckGroup

/** The member settings form: the member's name, e-mail address and birthday, and whether the shop keeps the profile. */
class BrivaNorSettingBinder(@JvmField val context: Context, @JvmField val listener: Listener) {
    /** Opens the date picker for a date field. */
    fun interface Listener {
        fun showDatePicker(datePicker: BrivaNorSettingDatePicker)
    }

    val name = inputView(R.string.member_setting_name)
    val email = inputView(R.string.member_setting_email)
    val birthday = MaskEditText(context).apply {
        hint = context.getString(R.string.member_setting_birthday)
        setOnClickListener(DatePickerClickListener(this@BrivaNorSettingBinder, true))
    }
    val checks = OptionsCheckGroup(context).apply {
        setTexts(context.getString(R.string.member_setting_with_profile))
        setChecked(true)
    }
    /**
     * Property initializers run in order, so form must stay after the views it adds; otherwise it
     * would add views that are not yet set.
     */
    val form = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        listOf(name, email, birthday, checks).forEach { addView(it) }
    }

    private fun inputView(label: Int) = TorlaNixInputView(context).apply {
        setLabel(context.getString(label))
        // Each input view gets its own InputViewFocusListener, which bind also calls directly.
        onFocusChangeListener = InputViewFocusListener()
    }

    /** Fills the form with [member]'s data. */
    fun bind(member: VipMemberDataRoot.VipMember) {
        for ((view, text) in listOf(name to member.fullName, email to member.email)) {
            view.getInputView().setText(text)
            // Setting the text from code fires no focus change, so the listener is called by hand
            // with hasFocus false, as if the member had just left the field.
            view.onFocusChangeListener.onFocusChange(view, false)
        }
        birthday.setText(member.birthday)
    }

    /**
     * The name and e-mail are trimmed, so " x " is posted as "x"; the birthday is sent as typed,
     * or empty when the field has no text.
     */
    fun postData() = VipMemberPostData(
        name.getInputView().text.toString().trim(),
        email.getInputView().text.toString().trim(),
        birthday.text?.toString().orEmpty(),
    )
}
