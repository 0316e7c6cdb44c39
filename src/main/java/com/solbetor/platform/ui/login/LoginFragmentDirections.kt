/*
 * Builds the navigation requests that leave the login screen, each pairing an action ID from R.id
 * with a Bundle of arguments for the destination. Callers go through the companion factories.
 * Destinations that take no arguments get an ActionOnlyNavDirections, and the rest get one of the
 * nested data classes. Each data class keeps its arguments as fields and only turns them into a
 * Bundle when getArguments is called, writing each one under a fixed string key that the
 * destination must read back under the same spelling.
 */
package com.solbetor.platform.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.models.network.response.LoginResponse
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions and the nested classes.
 */
class LoginFragmentDirections private constructor() {
  data class ActionLoginFragmentToErrorFragment(
    val errorType: ERROR_TYPE
  ) : NavDirections {

    /**
     * The returned ID must match an action on the login destination in the navigation graph, or
     * navigating with this object fails.
     */
    override fun getActionId(): Int = R.id.action_loginFragment_to_errorFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs against the declared class, not the value, so the branch is the same on
        // every call. Parcelable is tested first, so a type that implements both interfaces is
        // stored as Parcelable. If the type implements neither, the exception surfaces when the
        // arguments are built, not when the object is constructed.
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
   * Holds the same three fields and keys as ActionLoginFragmentToAccountLockedFragment; the two
   * differ only in the action ID they return.
   */
  data class ActionLoginFragmentToLockedAccountFragment(
    val isSubAccount: Boolean = false,
    val errorTitle: String = "",
    val errorMessage: String = ""
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_loginFragment_to_lockedAccountFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // Every field is written even when it still has its default, so the destination always
        // finds all three keys; with no arguments given, it sees false and two empty strings.
        result.putBoolean("isSubAccount", this.isSubAccount)
        result.putString("errorTitle", this.errorTitle)
        result.putString("errorMessage", this.errorMessage)
        return result
      }
  }

  data class ActionLoginFragmentToAccountLockedFragment(
    val isSubAccount: Boolean = false,
    val errorTitle: String = "",
    val errorMessage: String = ""
  ) : NavDirections {

    /**
     * Shares its argument keys with the class above, so whichever locked-account destination is
     * reached reads the same names.
     */
    override fun getActionId(): Int = R.id.action_loginFragment_to_accountLockedFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isSubAccount", this.isSubAccount)
        result.putString("errorTitle", this.errorTitle)
        result.putString("errorMessage", this.errorMessage)
        return result
      }
  }

  data class ActionLoginFragmentToForgotCredentialsFragment(
    val actionName: String = ""
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_loginFragment_to_forgotCredentialsFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // With the default, the destination receives an empty string under "actionName" rather
        // than a missing key.
        result.putString("actionName", this.actionName)
        return result
      }
  }

  data class ActionLoginFragmentToOtpSelectionFragment(
    val loginResponse: LoginResponse
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_loginFragment_to_otpSelectionFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // Same type test as for errorType: a LoginResponse that is neither Parcelable nor
        // Serializable makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(LoginResponse::class.java)) {
          result.putParcelable("loginResponse", this.loginResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginResponse::class.java)) {
          result.putSerializable("loginResponse", this.loginResponse as Serializable)
        } else {
          throw UnsupportedOperationException(LoginResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionLoginFragmentToWebViewFragment(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_loginFragment_to_webViewFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // Unlike the classes above, there is no final else here, so a type that passes neither
        // test leaves its key out of the Bundle without throwing.
        if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          // The nullable cast lets a null account through; with the default null, the key is still
          // written, holding null.
          result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action ID, for destinations that take no arguments.
     */
    public fun actionLoginFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_dashboardFragment)

    public fun actionLoginFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
        ActionLoginFragmentToErrorFragment(errorType)

    public fun actionLoginFragmentToVerifyEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_verifyEmailFragment)

    public fun actionLoginFragmentToAccountClosedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_accountClosedFragment)

    public fun actionLoginFragmentToLockedAccountFragment(
      isSubAccount: Boolean = false,
      errorTitle: String = "",
      errorMessage: String = ""
    ): NavDirections = ActionLoginFragmentToLockedAccountFragment(isSubAccount, errorTitle,
        errorMessage)

    public fun actionLoginFragmentToCreateAtmPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_createAtmPinFragment)

    public fun actionLoginFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_onboardingFragment)

    public fun actionLoginFragmentToAccountLockedFragment(
      isSubAccount: Boolean = false,
      errorTitle: String = "",
      errorMessage: String = ""
    ): NavDirections = ActionLoginFragmentToAccountLockedFragment(isSubAccount, errorTitle,
        errorMessage)

    public fun actionLoginFragmentToForgotCredentialsFragment(actionName: String = ""):
        NavDirections = ActionLoginFragmentToForgotCredentialsFragment(actionName)

    public fun actionLoginFragmentToOtpSelectionFragment(loginResponse: LoginResponse):
        NavDirections = ActionLoginFragmentToOtpSelectionFragment(loginResponse)

    /**
     * The parameter called type becomes the WebNavigation field; both arguments keep the same
     * defaults as the data class.
     */
    public fun actionLoginFragmentToWebViewFragment(type: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
        account: Account? = null): NavDirections = ActionLoginFragmentToWebViewFragment(type,
        account)
  }
}
