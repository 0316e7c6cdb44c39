/*
 * Turns account data into display text for the accounts screen, building on DashboardViewModel
 * with a null third argument. toLocalizedDescription maps an account type to a resource string.
 * For cashback accounts the choice depends on balance, the caller's redeem flag and the user's
 * card kind. toTitle and toDescription share one test on an external account's available balance
 * and earnings. They pick matching zero-balance or positive-balance help texts, and toButtonTitle
 * supplies the button label for the same help content.
 */
package com.solbetor.platform.ui.dashboard.accounts

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.text.HtmlCompat
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.dashboard.DashboardViewModel
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.extension.isZero
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class AccountsViewModel @Inject constructor(
    repository: DashboardRepository,
    sessionManager: SessionManager,
) : DashboardViewModel(repository, sessionManager, null) {

    /**
     * The branch follows the type argument, not account.type; account is only read for CASHBACK.
     */
    fun toLocalizedDescription(
        type: Account.Type,
        context: Context,
        account: Account,
        shouldRedeemCashback: Boolean
    ): String {
        val string = when (type) {
            Account.Type.MAIN -> context.getString(R.string.account_type_main)
            Account.Type.SUB -> context.getString(R.string.account_type_sub)
            Account.Type.RESERVED -> context.getString(R.string.account_type_reserved)
            Account.Type.CASHBACK -> {
                // Falls back to the total balance when no available balance is given.
                val nullableBalance: BigDecimal = account.availableBalance ?: account.balance
                // Exactly zero and negative balances both take the not-earned path.
                if (nullableBalance > BigDecimal.ZERO) {
                    if (shouldRedeemCashback) {
                        context.getString(R.string.empty_text)
                    } else {
                        context.getString(R.string.activate_card_to_redeem_cash_back)
                    }
                } else {
                    // Checks run in order, so a user flagged both virtual and starter gets the
                    // virtual card text.
                    when {
                        sessionManager.user.isVirtualCard -> {
                            context.getString(R.string.cash_back_not_earned_virtual_card)
                        }
                        sessionManager.user.isStarterCard -> {
                            context.getString(R.string.cash_back_not_earned_temp_card)
                        }
                        else -> context.getString(R.string.cash_back_not_earned)
                    }
                }
            }
            Account.Type.WAGREWARDS -> context.getString(R.string.title_reward_text)
        }

        return string
    }

    /**
     * Example: availableBalance 5 with earnings null counts as zero, so the zero-balance title is
     * chosen; only two non-zero values give the positive title.
     */
    fun toTitle(
        context: Context,
        externalAccount: Account.ExternalAccounts?
    ): String {
        // A missing externalAccount, availableBalance or earnings counts as zero. Earnings is only
        // read when availableBalance is non-zero.
        return if (externalAccount?.availableBalance?.isZero() != false || externalAccount.earnings?.isZero() != false) {
            context.getString(R.string.zero_balance_rewards_help_title)
        } else {
            context.getString(R.string.positive_balance_rewards_help_title)
        }
    }

    fun toButtonTitle(context: Context): String {
        return context.getString(R.string.general_info_dialog_primary_button_text)
    }

    /**
     * Uses the same zero test as toTitle so the title and description always match. The resource
     * text is parsed as HTML in legacy mode and wrapped as a Spannable.
     */
    fun toDescription(
        context: Context,
        externalAccount: Account.ExternalAccounts?
    ): Spannable {
        return if (externalAccount?.availableBalance?.isZero() != false || externalAccount.earnings?.isZero() != false) {
            SpannableString(
                HtmlCompat.fromHtml(
                    context.getString(R.string.zero_balance_rewards_help_description),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            SpannableString(
                HtmlCompat.fromHtml(
                    context.getString(R.string.positive_balance_rewards_help_description),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }
    }
}
