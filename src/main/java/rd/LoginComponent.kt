package rd

import app.fblogin.FbComponent
import app.ids.IdManager

/** What the login screens take from the app: its version and the id and Facebook pieces. */
class LoginComponent(val versionCode: Int, val versionName: String, val idManager: IdManager, val fbComponent: FbComponent)
