/*
 * Pairs one of five money actions with one of three account view types; both properties are
 * mutable.
 */
package com.solbetor.platform.models

data class AccountQuickAction(var actionType: ActionType, var accountViewType: AccountViewType) {
    enum class ActionType {
        SEND_MONEY,
        REQUEST_MONEY,
        ADD_MONEY,
        RECLAIM_MONEY,
        ADD_FROM_DEBIT
    }

    enum class AccountViewType {
        MAIN, SUB, MAIN_SUB
    }
}
