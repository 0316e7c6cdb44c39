/*
 * Holds the text choices for the account-closed screen, based on the user read once from the
 * session manager at construction. The init block picks the title and subtitle resource ids by
 * whether the account is a family account. The phone number, web link and display link are getters
 * evaluated on each read.
 */
package com.solbetor.platform.ui.login.accountclosed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.R
import com.solbetor.platform.models.User
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountClosedViewModel @Inject constructor(
    sessionManager: SessionManager,
    val environmentManager: EnvironmentManager
) : ViewModel() {

    private var user: User = sessionManager.user
    val isSubAccount = MutableLiveData(false)
    val accountClosedTitle: MutableLiveData<Int> = MutableLiveData(0)

    val accountClosedSubtitleOneText: Int
    /**
     * Starts at -1, but both init branches overwrite it.
     */
    var accountClosedSubtitleTwoText: Int = -1


    init {
        isSubAccount.value = user.familyAccount

        // A family account uses one subtitle resource for both parts and its own title; any other
        // account gets two separate subtitles.
        if (isSubAccount.value!!) {
            accountClosedSubtitleOneText =
                R.string.sub_account_closed_subtitle
            accountClosedSubtitleTwoText =
                R.string.sub_account_closed_subtitle
            accountClosedTitle.value = R.string.sub_account_closed_title
        } else {
            accountClosedSubtitleOneText =
                R.string.account_closed_subtitle_one
            accountClosedSubtitleTwoText =
                R.string.account_closed_subtitle_two
            accountClosedTitle.value = R.string.account_closed_title
        }
    }

    val phoneNumber: Int
        get() = if (user.cardBrand.equals("Serve", ignoreCase = true)) {
            if (user.cardNetwork.equals("VISA", ignoreCase = true)) {
                R.string.account_closed_visa_phone_number
            } else {
                R.string.account_closed_amex_phone_number
            }
        } else {
            if (user.cardNetwork.equals("VISA", ignoreCase = true)) {
                R.string.account_closed_visa_phone_number
            } else {
                R.string.account_closed_amex_phone_number
            }
        }

    val secureLink: String
        get() = environmentManager.currentEnvironment.webviewUrl

    val secureDisplayLink: Int
        get() =  R.string.account_closed_secure_display_link
}
