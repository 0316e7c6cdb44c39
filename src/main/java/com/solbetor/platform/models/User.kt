/*
 * Holds a signed-in user's profile as Moshi-deserialized Kotlin data classes, with an Address,
 * Features, Email, Message and AccountIdentifiers nested inside User. Each class carries
 * generateAdapter = true, so Moshi codegen builds its JSON adapter. User's only behaviour is
 * picking an agreement string resource from its cardType, and Address formats itself as one line
 * of text.
 */
package com.solbetor.platform.models

import android.content.Context
import com.solbetor.platform.R
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Constructor defaults fill in fields that the JSON omits, while non-null fields without defaults
 * must be present. The var fields can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class User(
    val firstName: String,
    val lastName: String,
    val accountId: String,
    var accountNumber: String = "",
    var routingNumber: String = "",
    val username: String,
    val accountType: String,
    val familyAccount: Boolean,
    val accountLocked: Boolean?,
    val accountClosed: Boolean?,
    val bankAddress: String,
    val cardType: String,
    val cardBrand: String,
    val cardNetwork: String,
    val email: String,
    val emails: List<Email>?,
    val secondaryEmail: String? = null,
    var phoneNumber: String,
    var isMobile: Boolean? = false,
    val dateOfBirth: Date,
    val onboardingComplete: Boolean,
    val emailConfirmed: Boolean,
    val address: Address,
    val features: Features,
    val messages: List<Message>?,
    val ssnLastFour: String = "",
    val isGrandfatheredAccount: Boolean,
    val isVirtualCard: Boolean,
    val isStarterCard: Boolean,
    var membershipNumber: String = "",
    var isOptedIn: Boolean,
    var isPhoneVerified: Boolean,
    var isNegotiationEnabled: Boolean,
    val accountIdentifiers: List<AccountIdentifiers>?,
    val parentAccountIdentifiers: List<AccountIdentifiers>?,
    val accountCreatedDate: String,
    val atmFinders: List<String>?,
    var odpEnrollmentStatus: String? = "",
    val odpStatusReason: String?,
    val odpStatusEndDate: String?
) {
    /**
     * Matches cardType exactly and case-sensitively, so any unlisted value returns an empty string
     * rather than a resource. ServeDirectDeposit and AtlanticAviation are the only branches that
     * also read isGrandfatheredAccount; for example, AtlanticAviation with true gives
     * agreement_grand_fathered_account, and with false gives agreement_serve_amex.
     */
    fun getAgreementLink(context: Context) = when (cardType) {
        "Target" -> context.getString(R.string.agreement_target)
        "TaxAct" -> context.getString(R.string.agreement_tax_act)
        "ServeCashBack" -> context.getString(R.string.agreement_serve_cash_back)
        "DollarGeneralNoMonthlyFee" -> context.getString(R.string.agreement_dg_nomonthly)
        "Scarlet" -> context.getString(R.string.agreement_scarlet)
        "ServeDirectDeposit" -> if (isGrandfatheredAccount) context.getString(R.string.agreement_grand_fathered_account) else context.getString(
            R.string.agreement_serve_amex
        )
        "ServeFreeReload" -> context.getString(R.string.agreement_serve_free_reload)
        "DDA" -> context.getString(R.string.agreement_dda)
        "GPR" -> context.getString(R.string.agreement_gpr)
        "ServePayGo" -> context.getString(R.string.agreement_serve_paygo)
        "Esquire" -> context.getString(R.string.agreement_serve_esquire)
        "JacksonHewitt" -> context.getString(R.string.agreement_jackson_hewitt)
        "AtlanticAviation" -> if (isGrandfatheredAccount) context.getString(R.string.agreement_grand_fathered_account) else context.getString(R.string.agreement_serve_amex)
        "DollarGeneralCashback" -> context.getString(R.string.agreement_dg_cashback)
        else -> ""
    }

    /**
     * addressLine1 and zipCode have no defaults, so the JSON must supply them; the other three
     * fall back to empty strings.
     */
    @JsonClass(generateAdapter = true)
    data class Address(
        val addressLine1: String,
        val addressLine2: String = "",
        val city: String = "",
        val state: String = "",
        val zipCode: String
    ) {
        /**
         * Builds a comma-separated line in a fixed order: for example, "1 Main", "Apt 2",
         * "Austin", "TX", "78701" gives "1 Main, Apt 2, Austin, TX, 78701".
         */
        override fun toString(): String {
            var address = addressLine1
            // Only addressLine2 is dropped when empty, so "1 Main", "", "Austin", "TX", "78701"
            // gives "1 Main, Austin, TX, 78701".
            if (addressLine2.isNotEmpty())
                address += StringBuilder(", ").append(addressLine2).toString()
            // City, state and zip are always appended even when empty, so empty city and state
            // produce "1 Main, , , 78701".
            address += ", $city, $state, $zipCode"
            return address
        }
    }

    /**
     * Every flag is a non-null Boolean with no default, so each must be present in the JSON.
     * Callers read these flags directly to decide which screens and actions to offer.
     */
    @JsonClass(generateAdapter = true)
    data class Features(
        val showInsightsAmountSpent: Boolean,
        val showAlerts: Boolean,
        val showAccounts: Boolean,
        val showInsights: Boolean,
        val showGoals: Boolean,
        val showOffers: Boolean,
        val showAnnouncements: Boolean,
        val enableMoneyIn: Boolean,
        val enableMoneyOut: Boolean,
        val showCardFreeze: Boolean,
        val showAutoAccept: Boolean,
        val showCloseAccount: Boolean,
        val showFeeSummary: Boolean,
        val showReplaceCard: Boolean,
        val enableRemoteCheckCapture: Boolean,
        val showSubAccountSettingsCogwheel: Boolean,
        val enableSubAcctAvailBalExpand: Boolean,
        val enableMainAcctAvailBalExpand: Boolean,
        val showMainAccountSettingsCogwheel: Boolean,
        val enableSendMoney: Boolean,
        val enableRequestMoney: Boolean,
        val enableAddFromDebit: Boolean,
        val showSendMoney: Boolean,
        val showRequestMoney: Boolean,
        val showAddFromDebit: Boolean,
        val showDirectDeposit: Boolean,
        val enableMainAccountMoneyTransfer: Boolean,
        val showCashReloadLocations: Boolean,
        val enableBarcodeReload: Boolean,
        val enableAddFromCredit: Boolean,
        val enableCashPickup: Boolean,
        val enableCashTransfer: Boolean,
        val enableBillPay: Boolean,
        val enableNavigationMoneyIn: Boolean,
        val enableNavigationMoneyOut: Boolean,
        val enableAddSubAccount: Boolean,
        val enableRedeemCashBack: Boolean,
        val enableBankAccount: Boolean,
        val enableVirtualCard: Boolean,
        val enableCardActivate: Boolean,
        val enableOverdraftProtection: Boolean,
        val showPrivacySettings: Boolean
    )

    /**
     * One entry of User.emails, and that list may be null; isPrimary and isVerified are carried as
     * received with no checks here.
     */
    @JsonClass(generateAdapter = true)
    data class Email(
        val id: String,
        val value: String,
        val isPrimary: Boolean,
        val isVerified: Boolean
    )

    /**
     * An empty message string is used when the JSON object lacks the key.
     */
    @JsonClass(generateAdapter = true)
    data class Message(val message: String = "")

    /**
     * A type/value pair, used for both accountIdentifiers and parentAccountIdentifiers on User.
     */
    @JsonClass(generateAdapter = true)
    data class AccountIdentifiers(val type: String, val value: String)
}
