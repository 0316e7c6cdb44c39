/*
 * Builds the state for the ATM finder screen from the signed-in user held by SessionManager. At
 * construction, init reads the user's list of ATM networks into one boolean LiveData per network.
 * It then picks a branch by card type, which copies one of those flags into isPrimaryAtm and
 * isOtherAtm and fills the logo, title, description, button text and link for each section. Last,
 * it sets disclaimerText through getDisclaimerWithLink from the card type and the grandfathered
 * flag. No method in the class recomputes these values after init ends.
 */
package com.solbetor.platform.ui.money.moneyout.atmfinder

import android.app.Application
import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.Report
import com.solbetor.platform.util.SessionManager

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Hilt supplies the Application and SessionManager. The session must already hold a user whose
 * atmFinders list is non-null, or init throws before any section is filled.
 */
@HiltViewModel
class AtmFinderViewModel @Inject constructor(
    context: Application,
    sessionManager: SessionManager
) : AndroidViewModel(context) {

    val coroutine: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // show status dialogs
    val showProgress = MutableLiveData<Boolean>()
    val showStatus = MutableLiveData<Report>()
    val showError = MutableLiveData<ERROR_TYPE>()

    /**
     * Each network flag starts false and turns true only if init finds that network in the user's
     * atmFinders list. The card type branches read these flags but never change them.
     */
    val isMoneyPass: MutableLiveData<Boolean> = MutableLiveData(false)
    val isVisa: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAmex: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAllPoint: MutableLiveData<Boolean> = MutableLiveData(false)
    val isMasterCard: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each section flag takes the value that one network flag has at init time, not a live link to
     * it. A later change to isVisa, for example, does not update isPrimaryAtm.
     */
    val isPrimaryAtm: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOtherAtm: MutableLiveData<Boolean> = MutableLiveData(false)

    var otherAtmDescription: MutableLiveData<String> = MutableLiveData("")


    val disclaimerText: MutableLiveData<String> = MutableLiveData("")
    val primaryAtmLink: MutableLiveData<String> = MutableLiveData("")
    val otherAtmLink: MutableLiveData<String> = MutableLiveData("")

    /**
     * These resource IDs stay 0 until a branch sets them. Branches that fill only the primary
     * section leave otherAtmImage and otherAtmTitle at 0 with isOtherAtm false, so the flag, not
     * the ID, tells whether the section has content.
     */
    @DrawableRes
    var primaryAtmImage: Int = 0

    @StringRes
    var primaryAtmTitle: Int = 0

    @StringRes
    var primaryAtmDescription: Int = 0

    @StringRes
    var primaryAtmButtonText: Int = 0

    @DrawableRes
    var otherAtmImage: Int = 0

    @StringRes
    var otherAtmTitle: Int = 0

    init {
        val user = sessionManager.user
        val cardType = user.cardType
        // If the list is null, !! throws. Names are lowercased with Locale.ROOT, so "VISA" and
        // "Visa" both match whatever the device language. Unknown names are ignored, and a
        // duplicate just sets the same flag true again.
        user.atmFinders!!.forEach {
            when (it.lowercase(Locale.ROOT)) {
                "moneypass" -> isMoneyPass.value = true
                "visa" -> isVisa.value = true
                "amex" -> isAmex.value = true
                "allpoint" -> isAllPoint.value = true
                "mastercard" -> isMasterCard.value = true
            }
        }

        if ("spendwell".equals("serve", ignoreCase = true) && cardType.equals(
                "ServePayGo",
                ignoreCase = true
            )
        ) {
            isPrimaryAtm.value = isVisa.value
            primaryAtmImage = R.mipmap.ic_visa_logo
            primaryAtmTitle = R.string.atm_finder_title
            primaryAtmDescription = R.string.paygo_primary_atm_description
            primaryAtmButtonText = R.string.nearme_primary_atm_button_text
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_paygo_serve)
        } else if ("spendwell" == "serve") {
            isPrimaryAtm.value = isMoneyPass.value
            primaryAtmImage = R.mipmap.ic_moneypass_logo
            primaryAtmTitle = R.string.moneypass_primary_atm_title
            primaryAtmDescription = R.string.moneypass_primary_atm_description
            primaryAtmButtonText = R.string.moneypass_primary_atm_button_text
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_gpr_serve)

            isOtherAtm.value = isAmex.value
            otherAtmImage = R.mipmap.ic_amex_logo
            otherAtmTitle = R.string.other_atms_title
            otherAtmDescription.value = context.getString(R.string.amex_other_atms_description)
            otherAtmLink.value = context.getString(R.string.other_atm_link_gpr_serve)
        } else if (cardType.equals("GPR", ignoreCase = true)) {
            isPrimaryAtm.value = isMoneyPass.value
            primaryAtmImage = R.mipmap.ic_moneypass_logo
            primaryAtmTitle = R.string.moneypass_primary_atm_title
            primaryAtmDescription = R.string.moneypass_primary_atm_description
            primaryAtmButtonText = R.string.moneypass_primary_atm_button_text
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_gpr)

            isOtherAtm.value = isAmex.value
            otherAtmImage = R.mipmap.ic_amex_logo
            otherAtmTitle = R.string.other_atms_title
            otherAtmDescription.value = context.getString(R.string.amex_other_atms_description)
            otherAtmLink.value = context.getString(R.string.other_atm_link_gpr)
        } else if (cardType.equals("DDA", ignoreCase = true)) {
            isPrimaryAtm.value = isMoneyPass.value
            primaryAtmImage = R.mipmap.ic_moneypass_logo
            primaryAtmTitle = R.string.moneypass_primary_atm_title
            primaryAtmDescription = R.string.moneypass_primary_atm_description
            primaryAtmButtonText = R.string.moneypass_primary_atm_button_text
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_dda)
            isOtherAtm.value = isVisa.value
            otherAtmImage = R.mipmap.ic_visa_logo
            otherAtmTitle = R.string.other_atms_title
            otherAtmDescription.value = context.getString(R.string.visa_other_atms_description)
            otherAtmLink.value = context.getString(R.string.other_atm_link_dda)
        } else if ("spendwell" == "spendwell") {
            isPrimaryAtm.value = isVisa.value
            primaryAtmImage = R.mipmap.ic_visa_logo
            primaryAtmTitle = R.string.atm_finder_title
            primaryAtmDescription = R.string.spendwell_primary_atm_description
            primaryAtmButtonText = R.string.nearme_primary_atm_button_text
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_spendwell)
        } else if ("spendwell" == "scarlet") {
            isPrimaryAtm.value = isVisa.value
            primaryAtmImage = R.mipmap.ic_all_point_logo
            primaryAtmTitle = R.string.allpoint_primary_atm_title
            primaryAtmDescription = R.string.scarlet_primary_atm_description
            primaryAtmButtonText = R.string.allpoint_primary_atm_button_text
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_scarlet)
            isOtherAtm.value = isMasterCard.value
            otherAtmImage = R.mipmap.ic_mastercard_logo
            otherAtmTitle = R.string.other_atms_title
            otherAtmDescription.value = context.getString(R.string.allpoint_other_atms_description)
            otherAtmLink.value = context.getString(R.string.other_atm_link_scarlet)
        } else if ("spendwell" == "redcardreloadable") {
            isPrimaryAtm.value = isAllPoint.value
            primaryAtmImage = R.mipmap.ic_all_point_logo
            primaryAtmTitle = R.string.allpoint_atm_title
            primaryAtmDescription = R.string.redcardreloadable_primary_atm_description
            primaryAtmButtonText = R.string.allpoint_primary_atm_button
            primaryAtmLink.value = context.getString(R.string.primary_atm_link_scarlet)
        }

        // The disclaimer is computed after the branch and separately from it, with its own list of
        // exact card types. A card type can therefore get a section layout without a matching
        // disclaimer, or the reverse.
        disclaimerText.value =
            getDisclaimerWithLink(
                context,
                cardType,
                user.isGrandfatheredAccount
            )
    }

    /**
     * get disclaimer string resource based on card type
     */
    fun getDisclaimerWithLink(
        context: Context,
        cardType: String,
        isGrandfatheredAccount: Boolean
    ): String {
        // Matching here is exact and case-sensitive, unlike the init branches. For example, "gpr"
        // falls to else and yields an empty disclaimer, even though init's GPR branch accepts it.
        // Any card type not listed also returns an empty string.
        when (cardType) {
            "ServeDirectDeposit" -> {
                // ServeDirectDeposit and AtlanticAviation share the same two texts. Grandfathered
                // accounts get the grandfathered Serve disclaimer, and all others get the Amex
                // Serve one.
                return if (isGrandfatheredAccount) {
                    context.getString(R.string.atm_finder_disclaimer_grand_fathered_serve)
                } else {
                    context.getString(R.string.atm_finder_disclaimer_amex_serve)
                }
            }

            "ServeFreeReload" ->
                return context.getString(R.string.atm_finder_disclaimer_freeloads_serve)

            "TaxAct" ->
                return context.getString(R.string.atm_finder_disclaimer_taxact_serve)

            "ServePayGo" ->
                return context.getString(R.string.atm_finder_disclaimer_paygo_serve)

            "GPR" ->
                return context.getString(R.string.atm_finder_disclaimer_gpr)

            "DDA" ->
                return context.getString(R.string.atm_finder_amex_disclaimer_dda)

            "DollarGeneralCashback" ->
                return context.getString(R.string.atm_finder_disclaimer_spenwell_cashback)

            "DollarGeneralNoMonthlyFee" ->
                return context.getString(R.string.atm_finder_disclaimer_nm_spenwell)

            "JacksonHewitt" ->
                return context.getString(R.string.atm_finder_disclaimer_jh_serve)

            "ServeCashBack" ->
                return context.getString(R.string.atm_finder_disclaimer_cashback_serve)

            "AtlanticAviation" -> {
                return if (isGrandfatheredAccount) {
                    context.getString(R.string.atm_finder_disclaimer_grand_fathered_serve)
                } else {
                    context.getString(R.string.atm_finder_disclaimer_amex_serve)
                }
            }

            "Scarlet" ->
                return context.getString(R.string.atm_finder_disclaimer_scarlet)

            "Target" ->
                return context.getString(R.string.atm_finder_disclaimer_target)

            else -> return ""
        }
    }
}
