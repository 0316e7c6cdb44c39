package com.solbetor.platform.models.network.response

/** Help page a screen opens; the JSON value of HelpPage.pageId. */
enum class HelpPageId {
    MONEY_IN_MOBILE_CHECK_DEPOSIT,
    MONEY_IN_BARCODE_RELOAD,
    MONEY_IN_ADD_FUNDS_LOCATIONS,
    MONEY_OUT_ATM_FINDER,
    MONEY_OUT_OVERDRAFT_PROTECTION
}
