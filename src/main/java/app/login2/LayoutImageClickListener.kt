package app.login2

import android.view.View
import com.torlanix.data.model.layout.LayoutTemplateData

/** A click on the login screen's layout image opens the page it links to. */
class LayoutImageClickListener(private val data: LayoutTemplateData, private val screen: LoginScreenView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = data.targetInfo.targetProperty
        if (!link.isNullOrEmpty()) screen.openWebPage(link)
    }
}
