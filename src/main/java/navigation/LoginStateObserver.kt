package navigation

import androidx.lifecycle.Observer
import app.event.ActionEvent
import app.router.generated.LoginMainRoute
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.nineyirouter.Router

/** Sends the member to log in when the page needs a logged-in member (the referee entry asks for one). */
internal class LoginStateObserver(private val fragment: NavigationPageFragment) : Observer<ActionEvent<Boolean>> {
    override fun onChanged(value: ActionEvent<Boolean>) {
        if (value.getContentIfNotHandled() == true) Router.build(LoginMainRoute.key).navigate(fragment.context, null)
    }
}
