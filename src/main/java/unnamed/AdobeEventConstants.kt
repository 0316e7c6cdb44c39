/*
 * Groups fixed strings into three nested objects, reached as, for example,
 * AdobeEventConstants.ScreenName.LOGIN or AdobeEventConstants.constants.account_identifier.
 * Nothing here holds state or runs code, and every value is a const val that the compiler copies
 * into each place that uses it, so a changed string reaches a caller only once that caller is
 * recompiled.
 */
package unnamed

/** Names of the analytics screens, events and context-data keys. */
object AdobeEventConstants {

    /**
     * Each value is its Kotlin name with the underscores turned into dots:
     * parent_account_identifier gives "parent.account.identifier". Unlike the other objects, these
     * names are lower case.
     */
    object constants {
        const val application_version = "application.version"
        const val account_identifier = "account.identifier"
        const val parent_account_identifier = "parent.account.identifier"
    }

    /**
     * Every value except OMNITURE is the constant's name, lower-cased, with the underscores turned
     * into spaces: SEND_MONEY_TO_CONTACT_LIST gives "send money to contact list". OMNITURE alone
     * keeps upper case. Users of a constant get the string, not the name, so renaming a constant
     * changes nothing they receive, while editing a string changes it for all of them.
     */
    object ScreenName {
        /** Account identifier type that is sent to analytics. */
        const val OMNITURE = "OMNITURE"
        const val ACCOUNT_CLOSED = "account closed"
        const val ACCOUNT_LOCKED = "account locked"
        const val CREATE_ATM_PIN = "create atm pin"
        const val DASHBOARD = "dashboard"
        const val ERROR_SPLASH = "error splash"
        const val EULA = "eula"
        const val INGO_AUTHORIZATION = "ingo authorization"
        const val INGO_HELP = "ingo help"
        const val INGO_PERMISSIONS = "ingo permissions"
        const val LOGIN = "login"
        const val MAINTENANCE_SPLASH = "maintenance splash"
        const val METABANK_QUESTION_ONE = "metabank question one"
        const val METABANK_QUESTION_TWO = "metabank question two"
        const val MONEY_IN_MENU = "money in menu"
        const val MONEY_OUT_MENU = "money out menu"
        const val NOTIFICATIONS_SETTINGS = "notifications settings"
        const val OTP_SELECTION = "otp selection"
        const val OTP_SUCCESS = "otp success"
        const val OTP_VERIFICATION = "otp verification"
        const val PROFILE = "profile"
        const val PROFILE_ADDRESS = "profile address"
        const val PROFILE_ADDRESS_EDIT = "profile address edit"
        const val PROFILE_ADDRESS_ZIPCODE = "profile address zipcode"
        const val PROFILE_CHANGE_PASSWORD = "profile change password"
        const val PROFILE_EDIT_EMAIL = "profile edit email"
        const val PROFILE_EDIT_PHONE_NUMBER = "profile edit phone number"
        const val PROFILE_MANAGE_EMAILS = "profile manage emails"
        const val PROFILE_SEARCH_ADDRESS = "profile search address"
        const val PROFILE_VERIFY_PHONE_NUMBER = "profile verify phone number"
        const val REQUEST_MONEY_ADD_CONTACT = "request money add contact"
        const val REQUEST_MONEY_EDIT_CONTACT = "request money edit contact"
        const val REQUEST_MONEY_FORM = "request money form"
        const val REQUEST_MONEY_FROM_CONTACT_LIST = "request money from contact list"
        const val REQUEST_MONEY_HELP = "request money help"
        const val REQUEST_MONEY_SUCCESS_VIEW = "request money success view"
        const val RESET_ATM_PIN = "reset atm pin"
        const val SEND_MONEY_ADD_CONTACT = "send money add contact"
        const val SEND_MONEY_EDIT_CONTACT = "send money edit contact"
        const val SEND_MONEY_FORM = "send money form"
        const val SEND_MONEY_HELP = "send money help"
        const val SEND_MONEY_SUCCESS_VIEW = "send money success view"
        const val SEND_MONEY_TO_CONTACT_LIST = "send money to contact list"
        const val SESSION_TIMEOUT = "session timeout"
        const val SPLASH_SCREEN = "splash screen"
        const val VERIFY_EMAIL = "verify email"
    }

    /**
     * Follows the same lower-case, space-separated form as ScreenName: OPEN_ACCOUNT gives "open
     * account".
     */
    object CreateAccount {
        const val OPEN_ACCOUNT = "open account"
    }
}
