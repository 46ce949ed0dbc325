package app.phoneinput

import m4.CompositeDisposableHelper

/** The phone number input: keeps the chosen country and hands a well-formed number to its [SubmitListener]. */
class PhoneNumberInputPresenter(val disposables: CompositeDisposableHelper, val formatter: PhoneNumberFormatter) {
    fun interface SubmitListener {
        fun onSubmit(countryCode: String, areaCode: Int, cellPhone: String)
    }

    var submitListener: SubmitListener? = null
    private var controller: PhoneInputController? = null
    private var countryCode = formatter.defaultCountryCode
    private var areaCode = formatter.defaultAreaCode

    fun attach(controller: PhoneInputController) {
        this.controller = controller
    }

    fun getCountryCode(): String = countryCode

    fun getCountryId(): Int = areaCode

    fun getCellPhone(): String = formatter.normalize(controller?.cellPhone.orEmpty())

    /** Sends the typed number on; an ill-formed one makes the input show its error instead. */
    fun submit() {
        val phone = getCellPhone()
        if (!formatter.isValid(phone)) {
            controller?.showFormatError()
            return
        }
        submitListener?.onSubmit(countryCode, areaCode, phone)
    }
}

/** What the login presenters hold the phone number input as. */
typealias PhoneNumberInputPresenterContract = PhoneNumberInputPresenter
