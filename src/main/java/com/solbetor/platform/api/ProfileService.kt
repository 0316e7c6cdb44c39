/*
 * Declares the suspend Retrofit calls under me/ for profile data: email management, password, ATM
 * PIN, notification preferences and privacy settings. Each settings area pairs a GET and a PUT on
 * the same path. The calls that return Unit report failure only by throwing.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.network.request.AddSecondaryEmailRequest
import com.solbetor.platform.models.network.request.DeleteEmailRequest
import com.solbetor.platform.models.network.request.ResetPrimaryEmailRequest
import com.solbetor.platform.models.network.request.UpdateEmailRequest
import com.solbetor.platform.models.network.request.UpdateNotificationPreferencesRequest
import com.solbetor.platform.models.network.request.UpdatePrivacySettingsRequest
import com.solbetor.platform.models.network.response.GetNotificationPreferencesResponse
import com.solbetor.platform.models.network.response.GetPrivacyPolicySettingsResponse
import com.solbetor.platform.remote.ChangePinRequest
import com.solbetor.platform.remote.ChangeProfilePasswordRequest
import com.solbetor.platform.remote.ResetPinRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface ProfileService {
    @POST("me/emails")
    suspend fun addSecondaryEmail(@Body request: AddSecondaryEmailRequest)

    /**
     * resendEmail sends the same AddSecondaryEmailRequest body as addSecondaryEmail, only to the
     * resend path.
     */
    @POST("me/emails/resend")
    suspend fun resendEmail(@Body request: AddSecondaryEmailRequest)

    /**
     * resetEmail and resetPrimaryEmail are both PUTs but take different request types:
     * UpdateEmailRequest on me/emails and ResetPrimaryEmailRequest on me/emails/primary.
     */
    @PUT("me/emails")
    suspend fun resetEmail(@Body request: UpdateEmailRequest)

    @PUT("me/emails/primary")
    suspend fun resetPrimaryEmail(@Body request: ResetPrimaryEmailRequest)

    /** DELETE with a body naming the e-mail. */
    @HTTP(method = "DELETE", path = "me/emails", hasBody = true)
    suspend fun deleteSecondaryEmail(@Body request: DeleteEmailRequest)

    @PUT("me/password")
    suspend fun changePassword(@Body request: ChangeProfilePasswordRequest)

    /**
     * Changing and resetting the PIN use different verbs and paths: PUT me/pin with
     * ChangePinRequest, and POST me/pin/reset with ResetPinRequest.
     */
    @PUT("me/pin")
    suspend fun changeAtmPin(@Body request: ChangePinRequest)

    @POST("me/pin/reset")
    suspend fun resetAtmPin(@Body request: ResetPinRequest)

    @GET("me/notificationPreferences")
    suspend fun notificationPreferences(): GetNotificationPreferencesResponse

    @PUT("me/notificationPreferences")
    suspend fun updateNotificationPreferences(@Body request: UpdateNotificationPreferencesRequest)

    @GET("me/privacy")
    suspend fun getPrivacyPolicySettings(): GetPrivacyPolicySettingsResponse

    @PUT("me/privacy")
    suspend fun updatePrivacyPolicySettings(@Body request: UpdatePrivacySettingsRequest)
}
