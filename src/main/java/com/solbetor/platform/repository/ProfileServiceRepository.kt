/*
 * Passes profile and account-settings requests to two injected service interfaces, running each
 * call on the IO dispatcher. Every method is a one-line suspend wrapper: it switches the calling
 * coroutine to Dispatchers.IO, calls one service method with its argument unchanged, and returns
 * that call's result, since withContext yields its block's value. The only state is the two
 * services, and the methods need no particular call order.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.ProfileService
import com.solbetor.platform.api.UserService
import com.solbetor.platform.models.network.request.AddSecondaryEmailRequest
import com.solbetor.platform.models.network.request.DeleteEmailRequest
import com.solbetor.platform.models.network.request.ResetPrimaryEmailRequest
import com.solbetor.platform.models.network.request.UpdateAddressRequest
import com.solbetor.platform.models.network.request.UpdateEmailRequest
import com.solbetor.platform.models.network.request.UpdateNotificationPreferencesRequest
import com.solbetor.platform.models.network.request.UpdatePrivacySettingsRequest
import com.solbetor.platform.remote.ChangePinRequest
import com.solbetor.platform.remote.ChangeProfilePasswordRequest
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.remote.ResetPhoneVerificationCodeRequest
import com.solbetor.platform.remote.ResetPinRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injector supplies one shared instance, and with no mutable fields callers share no per-call
 * state.
 */
@Singleton
class ProfileServiceRepository @Inject constructor(
    private val profileService: ProfileService,
    private val userService: UserService
) {

    /**
     * The return type is inferred from the service method, so changing that signature changes this
     * one and every caller too.
     */
    suspend fun addSecondaryEmail(addSecondaryEmailRequest: AddSecondaryEmailRequest) = withContext(Dispatchers.IO) {
        // Any exception or cancellation in the service call is rethrown by withContext to the
        // caller, and nothing here catches it.
        profileService.addSecondaryEmail(addSecondaryEmailRequest)
    }

    suspend fun changeAtmPin(changePinRequest: ChangePinRequest) = withContext(Dispatchers.IO) {
        profileService.changeAtmPin(changePinRequest)
    }

    /**
     * The service method has a different name (changePassword), so search for that name when
     * tracing this call.
     */
    suspend fun changeProfilePassword(changeProfilePasswordRequest: ChangeProfilePasswordRequest) = withContext(Dispatchers.IO) {
        profileService.changePassword(changeProfilePasswordRequest)
    }

    suspend fun deleteSecondaryEmail(deleteEmailRequest: DeleteEmailRequest) = withContext(Dispatchers.IO) {
        profileService.deleteSecondaryEmail(deleteEmailRequest)
    }

    /**
     * This call goes to userService rather than profileService, and both strings pass through
     * unchecked, even when empty.
     */
    suspend fun getAddressSuggestions(query: String, zipCode: String) = withContext(Dispatchers.IO) {
        userService.getAddressSuggestions(query, zipCode)
    }

    /**
     * The service method has a different name (notificationPreferences).
     */
    suspend fun getNotificationPreferences() = withContext(Dispatchers.IO) {
        profileService.notificationPreferences()
    }

    suspend fun getPrivacyPolicySettings() = withContext(Dispatchers.IO) {
        profileService.getPrivacyPolicySettings()
    }

    /**
     * This takes the same request type as addSecondaryEmail and sends it to a separate service
     * method.
     */
    suspend fun resendEmail(addSecondaryEmailRequest: AddSecondaryEmailRequest) = withContext(Dispatchers.IO) {
        profileService.resendEmail(addSecondaryEmailRequest)
    }

    suspend fun resetAtmPin(resetPinRequest: ResetPinRequest) = withContext(Dispatchers.IO) {
        profileService.resetAtmPin(resetPinRequest)
    }

    suspend fun resetEmail(updateEmailRequest: UpdateEmailRequest) = withContext(Dispatchers.IO) {
        profileService.resetEmail(updateEmailRequest)
    }

    /**
     * Nothing here ties this call to resetPhoneWithVerificationCode, so callers must order the two
     * themselves.
     */
    suspend fun resetPhone(resetPhoneRequest: ResetPhoneRequest) = withContext(Dispatchers.IO) {
        userService.resetPhone(resetPhoneRequest)
    }

    suspend fun resetPhoneWithVerificationCode(resetPhoneVerificationCodeRequest: ResetPhoneVerificationCodeRequest) = withContext(Dispatchers.IO) {
        userService.resetPhoneWithVerificationCode(resetPhoneVerificationCodeRequest)
    }

    suspend fun resetPrimaryEmail(resetPrimaryEmailRequest: ResetPrimaryEmailRequest) = withContext(Dispatchers.IO) {
        profileService.resetPrimaryEmail(resetPrimaryEmailRequest)
    }

    /**
     * The request goes to userService, like the phone and address-suggestion calls.
     */
    suspend fun updateAddress(address: UpdateAddressRequest) = withContext(Dispatchers.IO) {
        userService.updateAddress(address)
    }

    suspend fun updateNotificationPreferences(
        updateNotificationPreferencesRequest: UpdateNotificationPreferencesRequest
    ) = withContext(Dispatchers.IO) {
        profileService.updateNotificationPreferences(updateNotificationPreferencesRequest)
    }

    suspend fun updatePrivacyPolicySettings(
        updatePrivacyPolicyRequest: UpdatePrivacySettingsRequest
    ) = withContext(Dispatchers.IO) {
        profileService.updatePrivacyPolicySettings(updatePrivacyPolicyRequest)
    }

}
