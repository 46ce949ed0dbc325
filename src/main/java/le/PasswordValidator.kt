package le

import com.torlanix.data.model.login.RegexNumbers
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The shop's password rule: a password is valid when its length is within the rule's minimum and maximum. */
object PasswordValidator {
    @OptIn(ExperimentalContracts::class)
    fun isValid(password: String?, rule: RegexNumbers): Boolean {
        contract { returns(true) implies (password != null) }
        return password != null && password.length in rule.minNumber..rule.maxNumber
    }
}
