/*
 * Exposes the `AppConfig2` object that supplies the shop id for present validation.
 */
package app.brivanor.binding

import com.torlanix.base.config.AppConfig2

class MemberBindingRepo {
    val config: AppConfig2 = AppConfig2
}
