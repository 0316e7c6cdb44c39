/*
 * Defines named web-view route paths as Link constants in the companion object. Each wraps a path
 * string with no scheme, host or leading slash. Callers read a constant's value; the class adds no
 * validation or joining logic of its own.
 */
package com.solbetor.platform.ui.webviews

/**
 * Link is a plain class, not a data class, so two Links built from the same path are not equal
 * under == unless they are the same instance; compare value when matching routes.
 */
class Link(val value: String) {
    companion object {
        /**
         * The factory is private but the constructor is public, so other code can still build
         * Link("...") directly; the factory passes the path through unchanged.
         */
        private fun webViewPath(path:String) = Link(path)

        val GOTO_DASHBOARD = webViewPath("dashboard/start")
        val GOTO_REGISTRATION = webViewPath("registration")
        val GOTO_FORGOT_USERNAME_PASSWORD = webViewPath("login/forgotcredentials")

        //Account related Routes
        val GOTO_CLOSED_ACCOUNT = webViewPath("close/start")
        val GOTO_ACCOUNT = webViewPath("accounts/sso")
        val GOTO_ADD_SUB_ACCOUNT = webViewPath("add-subaccount/view")
        val GOTO_ADD_GOAL = webViewPath("add-new-goal")
        val GOTO_GOAL = webViewPath("view-goal-account")

        //Transfer In
        val GOTO_DIRECT_DEPOSIT = webViewPath("transfer-in/direct-deposit-form/view")
        val GOTO_MOBILE_CHECK = webViewPath("transfer-in/mobile-checks")
        val GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT = webViewPath("transfer-in/transfer-to-main-account")
        val GOTO_ADD_CASH = webViewPath("transfer-in/add-cash")
        val GOTO_ADD_WITH_BARCODE = webViewPath("transfer-in/barcode-reload")
        val GOTO_REQUEST_MONEY = webViewPath("transfer-in/request-money")
        val GOTO_ADD_FROM_DEBIT = webViewPath("transfer-in/add-from-debit")
        val GOTO_ADD_FROM_CREDIT = webViewPath("transfer-in/add-from-credit")
        val GOTO_ADD_FROM_BANK = webViewPath("transfer-in/add-from-bank")
        /**
         * Unlike its neighbours this path has no transfer-in prefix, so the grouping comments do
         * not mirror the path structure.
         */
        val GOTO_ACTIVATE_CARD = webViewPath("activate")

        //Transfer Out Paths
        val GOTO_CASH_RIA = webViewPath("transfer-out/cash-pickup")
        val GOTO_ATM_FINDER = webViewPath("transfer-out/atm-finder")
        val GOTO_BILL_PAY = webViewPath("transfer-out/bill-pay")
        val GOTO_WALMART_CASH_RIA = webViewPath("transfer-out/money-transfer")
        val GOTO_SEND_MONEY = webViewPath("transfer-out/send-money")
        val GOTO_TRANSFER_OUT_OF_MAIN = webViewPath("transfer-out/transfer-out-of-main-account")
        val GOTO_TRANSFER_OUT_TO_BANK  = webViewPath("transfer-out/transfer-to-bank")

        //Profile Paths
        val GOTO_PROFILE = webViewPath("profile/sso")
    }
}
