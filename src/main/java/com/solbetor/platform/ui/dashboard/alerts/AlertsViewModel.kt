/*
 * Supplies the alerts screen with per-alert-type titles, action texts, descriptions and links,
 * plus a resend action for an unverified secondary email, on top of the shared dashboard view
 * model. The email address is picked once at construction from the session user and may be
 * replaced through setEmail. Both resendProfileEmail and the VERIFY_EMAIL description read that
 * address. Text lookups take a Context on each call rather than holding one. The resend runs on
 * the inherited coroutine and reports through the inherited progress and status values.
 */
package com.solbetor.platform.ui.dashboard.alerts

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.models.network.request.AddSecondaryEmailRequest
import com.solbetor.platform.models.network.response.Alert
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.repository.ProfileServiceRepository
import com.solbetor.platform.ui.dashboard.DashboardViewModel
import com.solbetor.platform.ui.webviews.Link
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.convertErrorBody
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import javax.inject.Inject

@HiltViewModel
class AlertsViewModel @Inject constructor(
    repository: DashboardRepository,
    private val profileRepository: ProfileServiceRepository,
    sessionManager: SessionManager,
    private val environmentManager: EnvironmentManager
) : DashboardViewModel(repository, sessionManager, null) {

    /**
     * Starts as an empty string but becomes null when the session user has no email list, because
     * the safe-call chain in init then yields null without throwing.
     */
    private var email : String? = ""

    init {
        // Picks the first unverified, non-primary email; if there is none the
        // lookup throws and the email stays empty
        try {
            email = sessionManager.user.emails
                ?.filter { !it.isPrimary && !it.isVerified }?.get(0)?.value
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
            ex.printStackTrace()
        }
    }

    fun getEmail(): String? {
        return email
    }

    /**
     * Replaces the address picked in init; later resend calls and the VERIFY_EMAIL description use
     * whatever was set here, including null.
     */
    fun setEmail(address: String?) {
        email = address
    }

    fun getTaxCenterLink(context: Context): String {
        // The URL comes from a string resource, not from environmentManager, so unlike
        // getActivateLink it does not follow the web-view host.
        return StringResourceAccessor(R.string.alert_type_tax_notification_url).get(context)
    }

    fun resendProfileEmail() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                // A null email makes the !! throw inside the try, so the catch only hides progress
                // and posts no status.
                val request = AddSecondaryEmailRequest(email = email!!)
                profileRepository.resendEmail(request)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // Posting null after the request returns replaces any error status left by an
                    // earlier failed attempt.
                    showStatus.postValue(null)
                }
            } catch (ex: Exception) {
                Firebase.crashlytics.recordException(ex)
                showProgress.postValue(false)
                // Only HTTP errors carry a body to convert; network or other failures leave the
                // previous status value in place.
                if (ex is HttpException) {
                    val err = ex.convertErrorBody()
                    showStatus.postValue(err)
                }
            }
        }
    }

    /**
     * Types with no branch here, such as WAG_REWARDS, get an empty action text even though
     * getTitle and getDescription both cover them.
     */
    fun getActionText(context: Context, alertType: Alert.Type): String {
        return when (alertType) {
            Alert.Type.CARD_TRACKING -> context.getString(R.string.alert_type_card_tracking_action_text)
            Alert.Type.TAX_CENTER -> context.getString(R.string.alert_type_tax_season_action_text)
            Alert.Type.FAMILY_ACCOUNTS -> context.getString(R.string.alert_type_family_accounts_action_text)
            Alert.Type.CREATE_GOAL -> context.getString(R.string.alert_type_create_goal_action_text)
            Alert.Type.VERIFY_EMAIL -> context.getString(R.string.alert_type_verify_email_action_text)
            Alert.Type.VERIFY_PHONE_NUMBER -> context.getString(R.string.alert_type_verify_phone_number_action_text)
            Alert.Type.VIRTUAL_CARD -> context.getString(R.string.alert_type_virtual_card_action_text)
            Alert.Type.ODP_ENROLL -> context.getString(R.string.alert_type_odp_action_text)
            Alert.Type.ACTIVATE_REPLACEMENT_CARD -> context.getString(R.string.alert_type_activate_replacement_card_action_text)
            else -> ""
        }
    }

    fun getActivateLink(link: Link): String {
        val baseUrl = NetworkUtil.getWebViewHostUrl(environmentManager)
        // Plain concatenation with no separator: a base of H and a link value of /p give H/p, so
        // any slash must already be in one of the two parts.
        return baseUrl + link.value
    }

    fun getTitle(context: Context, alertType: Alert.Type): String {
        return when (alertType) {
            Alert.Type.CARD_TRACKING -> context.getString(R.string.alert_type_card_tracking_title)
            Alert.Type.TAX_CENTER -> context.getString(R.string.alert_type_tax_season_title)
            Alert.Type.FAMILY_ACCOUNTS -> context.getString(R.string.alert_type_family_accounts_title)
            Alert.Type.CREATE_GOAL -> context.getString(R.string.alert_type_create_goal_title)
            Alert.Type.VERIFY_EMAIL -> context.getString(R.string.alert_type_verify_email_title)
            Alert.Type.VERIFY_PHONE_NUMBER -> context.getString(R.string.alert_type_verify_phone_number_title)
            Alert.Type.VIRTUAL_CARD -> context.getString(R.string.alert_type_virt_card_title)
            Alert.Type.WAG_REWARDS -> context.getString(R.string.alert_type_wag_rewards_title)
            Alert.Type.ODP_ENROLL -> context.getString(R.string.alert_type_odp_title)
            Alert.Type.ACTIVATE_REPLACEMENT_CARD -> context.getString(R.string.alert_type_activate_replacement_card_title)
            else -> ""
        }
    }

    fun getDescription(context: Context, alertType: Alert.Type): CharSequence {
        return when (alertType) {
            // getText keeps styling markup from the resource, while the getString branches return
            // plain text with that styling dropped.
            Alert.Type.CARD_TRACKING -> context.getText(R.string.alert_type_card_tracking_description)
            Alert.Type.TAX_CENTER -> context.getText(R.string.alert_type_tax_season_description)
            Alert.Type.FAMILY_ACCOUNTS -> context.getString(R.string.alert_type_family_accounts_description)
            Alert.Type.CREATE_GOAL -> context.getText(R.string.alert_type_create_goal_description)
            Alert.Type.WAG_REWARDS -> context.getString(R.string.alert_type_wag_rewards_description)
            Alert.Type.VERIFY_PHONE_NUMBER -> phoneFilterDescription(context)
            // The resource text is used as a format pattern with the current email as its
            // argument; the !! throws if email is null.
            Alert.Type.VERIFY_EMAIL -> String.format(context.getString(
                R.string.alert_type_verify_email_description), email!!)
            Alert.Type.VIRTUAL_CARD -> context.getText(R.string.alert_type_virt_card_description)
            Alert.Type.ODP_ENROLL -> context.getString(R.string.alert_type_odp_description)
            Alert.Type.ACTIVATE_REPLACEMENT_CARD -> context.getString(R.string.alert_type_activate_replacement_card_description)
            else -> ""
        }
    }

    private fun phoneFilterDescription(context: Context): String {
        // Chooses the sub-account wording when the inherited isSubAccount flag is true; the !!
        // throws if that value has not been set yet.
        return if (!isSubAccount.value!!) {
            context.getString(R.string.alert_type_verify_phone_number_description)
        } else {
            context.getString(R.string.sub_account_alert_type_verify_phone_number_description)
        }
    }
}
