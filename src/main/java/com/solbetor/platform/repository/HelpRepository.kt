/*
 * Supplies help content in two steps. getAboutText fetches the list of help pages from the money
 * service on the IO dispatcher. getHelpPage then pairs one fetched page with the header, title and
 * message string resources and the icon drawable for its id. The built entity is stored in a
 * private property of this singleton, so it is shared across calls.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.R
import com.solbetor.platform.api.MoneyService
import com.solbetor.platform.models.HelpPageEntity
import com.solbetor.platform.models.network.response.HelpPage
import com.solbetor.platform.models.network.response.HelpPageId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HelpRepository @Inject
constructor(private val service : MoneyService) {
    // Holds the entity from the last matching getHelpPage call; because it is lateinit, reading it
    // before any assignment throws UninitializedPropertyAccessException.
    private lateinit var helpPageEnitity : HelpPageEntity

    /**
     * This method returns a list of [HelpPage]
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getAboutText(): List<HelpPage> {
        // Running the service call on Dispatchers.IO keeps it off the caller's thread; the
        // suppression silences the inspection that flags it as blocking.
        return withContext(Dispatchers.IO) {
            service.getAboutText()
        }
    }

    /**
     * This method returns a [HelpPageEntity]
     * based on the incoming value of [HelpPageId]
     */
    fun getHelpPage(helpPageId: HelpPageId, helpPage: HelpPage): HelpPageEntity {
        // Five ids get their own resource set, and every branch passes the given helpPage into the
        // entity unchanged.
        when (helpPageId) {
            // MONEY_IN_MOBILE_CHECK_DEPOSIT uses ic_help_icon rather than a drawable named after
            // its topic.
            HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT -> {
                helpPageEnitity = HelpPageEntity(
                        R.string.help_header_mobile_check_capture,
                        R.string.help_title_mobile_check_capture,
                        R.string.help_message_mobile_check_capture,
                        R.drawable.ic_help_icon, helpPage)
            }
            HelpPageId.MONEY_IN_BARCODE_RELOAD -> {
                helpPageEnitity = HelpPageEntity(
                        R.string.help_header_add_with_barcode,
                        R.string.help_title_add_with_barcode,
                        R.string.help_message_add_with_barcode,
                        R.drawable.ic_add_with_barcode, helpPage)
            }

            HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS -> {
                helpPageEnitity = HelpPageEntity(
                        R.string.help_header_add_cash_location,
                        R.string.help_title_add_cash_location,
                        R.string.help_message_add_cash_location,
                        R.drawable.ic_add_cash_location, helpPage)
            }

            HelpPageId.MONEY_OUT_ATM_FINDER -> {
                helpPageEnitity = HelpPageEntity(
                        R.string.help_header_atm_finder,
                        R.string.help_title_atm_finder,
                        R.string.help_message_atm_finder,
                        R.drawable.ic_atm_finder_circle, helpPage)
            }

            HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION -> {
                helpPageEnitity = HelpPageEntity(
                        R.string.help_header_overdraft_protection,
                        R.string.help_title_overdraft_protection,
                        R.string.help_message_overdraft_protection,
                        R.drawable.ic_overdraft_protection_circle, helpPage)
            }

            else -> {}
        }
        // Any other id leaves the property as it was, so this returns the previous call's entity,
        // or throws if no earlier call assigned one.
        return helpPageEnitity
    }
}
