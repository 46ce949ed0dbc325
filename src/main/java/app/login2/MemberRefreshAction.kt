/*
 * RxJava action that, when run, refreshes the presenter's view.
 */
package app.login2

import io.reactivex.functions.Action

class MemberRefreshAction(
    private val presenter: PhoneRegisterPresenter
) : Action {

    override fun run() {
        presenter.view.refreshView()
    }
}
