/*
 * Renders the first template of a delivered list on the presenter's view. An empty list does
 * nothing, and a null list throws.
 */
package app.login2

import com.torlanix.data.model.layout.LayoutTemplateData

class LayoutTemplateCallback(val presenter: PhoneRegisterPresenter) :
    Function1<ArrayList<*>?, Unit> {
    override fun invoke(templateData: ArrayList<*>?) {
        if (!templateData!!.isEmpty()) {
            presenter.view.renderLayout(templateData[0] as LayoutTemplateData)
        }
    }
}
