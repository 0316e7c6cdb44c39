/*
 * Builds Navigation component directions for each move out of the dashboard screen. Each nested
 * data class pairs one fixed action id with the arguments it packs into a Bundle. The companion
 * factory functions are the entry points: they return one of these classes, or an
 * ActionOnlyNavDirections when the target takes no arguments. A NavController given a
 * NavDirections reads getActionId and getArguments from it, so the string keys used here must
 * match the ones the receiving screen reads.
 */
package com.solbetor.platform.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.ResetPhoneRequest
import java.io.Serializable

/**
 * The private constructor means this type is never instantiated; callers use only its nested
 * classes and companion functions.
 */
class DashboardFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal accountId and account compare equal and share a
     * hash code.
     */
    data class ActionDashboardFragmentToAccountDetailFragment(
        val accountId: String,
        val account: Account
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_dashboardFragment_to_accountDetailFragment

            /**
             * Stores accountId as a string, then stores the account as a Parcelable or a
             * Serializable, depending on which interface Account implements at runtime.
             */
            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("accountId", this.accountId)
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putParcelable("account", this.account as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable)
                } else {
                    // Reached only when Account implements neither interface, so building the
                    // arguments fails instead of silently dropping the account.
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The response is optional and defaults to null, so the factory can be called with no
     * argument.
     */
    data class ActionDashboardFragmentToOverDraftProtectionStatusFragment(
        val overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_dashboardFragment_to_overDraftProtectionStatusFragment

            override fun getArguments(): Bundle {
                val result = Bundle()
                // Unlike the other classes, there is no else branch here: if the response type
                // implements neither interface, the key is left out of the Bundle rather than
                // raising an exception.
                if (Parcelable::class.java.isAssignableFrom(
                        EnrollOverDraftProtectionResponse::class.java
                    )
                ) {
                    // The nullable cast lets a null response pass without a cast exception.
                    result.putParcelable(
                        "overdraftProtectionStatusResponse",
                        this.overdraftProtectionStatusResponse as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        EnrollOverDraftProtectionResponse::class.java
                    )
                ) {
                    result.putSerializable(
                        "overdraftProtectionStatusResponse",
                        this.overdraftProtectionStatusResponse as Serializable?
                    )
                }
                return result
            }
    }

    data class ActionDashboardFragmentToVerifyPhoneNumberFragment(val resetPhoneRequest: ResetPhoneRequest) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_dashboardFragment_to_verifyPhoneNumberFragment

            /**
             * Follows the same Parcelable-then-Serializable order as the other classes, under the
             * key resetPhoneRequest.
             */
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
                    result.putParcelable("resetPhoneRequest", this.resetPhoneRequest as Parcelable)
                } else
                  if (Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
                    result.putSerializable(
                        "resetPhoneRequest",
                        this.resetPhoneRequest as Serializable
                    )
                } else {
                    // Fails when ResetPhoneRequest can be written neither way, so the destination
                    // never receives a Bundle missing this required value.
                    throw UnsupportedOperationException(ResetPhoneRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    data class ActionDashboardFragmentToErrorFragment(val errorType: ERROR_TYPE) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_dashboardFragment_to_errorFragment

            override fun getArguments(): Bundle {
                val result = Bundle()
                // If ERROR_TYPE is a Kotlin enum, it fails this check unless it implements
                // Parcelable, and it passes the Serializable check below because every enum is
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                    result.putParcelable("errorType", this.errorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                    result.putSerializable("errorType", this.errorType as Serializable)
                } else {
                    throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Both values are optional: WebNavigation defaults to GOTO_ACCOUNT and account defaults to
     * null, so calling the factory with no arguments opens the web view for GOTO_ACCOUNT with no
     * account.
     */
    data class ActionDashboardFragmentToWebViewFragment(
        val WebNavigation:WebViewEventType= WebViewEventType.GOTO_ACCOUNT,
        val account: Account?=null,
    ) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_dashboardFragment_to_webViewFragment

            override fun getArguments(): Bundle {

                val result = Bundle()

                // Writes the web navigation value. There is no else branch, so a type implementing
                // neither interface leaves the key absent.
                if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
                }


                // The account is handled like the overdraft response: the cast is nullable, so a
                // null account goes through either branch without a cast exception.
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putParcelable("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable?)
                }

                return result
            }
    }

    data class ActionDashboardFragmentToHelpFragment(val helpPageId: HelpPageId) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_dashboardFragment_to_helpFragment

            /**
             * Uses the same dispatch under the key helpPageId, and throws when HelpPageId
             * implements neither interface.
             */
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putParcelable("helpPageId", this.helpPageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putSerializable("helpPageId", this.helpPageId as Serializable)
                } else {
                    throw UnsupportedOperationException(HelpPageId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These factories hide the nested classes behind the NavDirections interface, so callers
     * depend only on the action id and the arguments.
     */
    companion object {
        fun actionDashboardFragmentToAccountDetailFragment(
            accountId: String,
            account: Account
        ): NavDirections =
            ActionDashboardFragmentToAccountDetailFragment(
                accountId,
                account
            )

        /**
         * ActionOnlyNavDirections carries just the action id, so the activate-card screen receives
         * no arguments from here.
         */
        fun actionDashboardFragmentToActivateCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_activateCardFragment)

        fun actionDashboardFragmentToCreateSubAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_createSubAccountFragment)

        fun actionDashboardFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
            ActionDashboardFragmentToErrorFragment(errorType)

        fun actionDashboardFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
            ActionDashboardFragmentToHelpFragment(helpPageId)

        fun actionDashboardFragmentToOverDraftProtectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_overDraftProtectionFragment)

        /**
         * The null default mirrors the nested class, so
         * actionDashboardFragmentToOverDraftProtectionStatusFragment() gives directions whose
         * Bundle maps the key to null.
         */
        fun actionDashboardFragmentToOverDraftProtectionStatusFragment(
            overdraftProtectionStatusResponse: EnrollOverDraftProtectionResponse? = null
        ): NavDirections = ActionDashboardFragmentToOverDraftProtectionStatusFragment(
                overdraftProtectionStatusResponse
            )

        fun actionDashboardFragmentToVerifyPhoneNumberFragment(
            resetPhoneRequest: ResetPhoneRequest
        ): NavDirections = ActionDashboardFragmentToVerifyPhoneNumberFragment(resetPhoneRequest)
        /**
         * Like the other argument-free actions, this returns only the action id for the virtual
         * card screen.
         */
        fun actionDashboardFragmentToVirtualCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_virtualCardFragment)

        /**
         * Defaults match the data class, so calling this with only an account still navigates with
         * GOTO_ACCOUNT.
         */
        fun actionDashboardFragmentToWebViewFragment(
            WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
            account: Account?=null
        ): NavDirections =
            ActionDashboardFragmentToWebViewFragment(WebNavigation,account)

    }
}
