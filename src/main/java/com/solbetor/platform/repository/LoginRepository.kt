/*
 * Exposes sign-in, one-time-code, fingerprint, quick-balance, feature-flag and account-recovery
 * calls by passing each request straight to one of three injected services, and ends a session
 * through the SessionManager. Most methods are suspend functions that move the call onto
 * Dispatchers.IO with withContext and hand back its result, so service exceptions reach the
 * caller. enrollQuickbalance is suspend but stays on the caller's dispatcher. enrollFingerPrint
 * and validateOtp instead return Retrofit Call objects that have not been run yet. The class holds
 * no state of its own beyond its injected dependencies.
 */
package com.solbetor.platform.repository

import com.solbetor.platform.api.FeaturesService
import com.solbetor.platform.api.LoginService
import com.solbetor.platform.api.UserService
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.FeatureRequest
import com.solbetor.platform.models.network.request.EnrollQuickBalanceRequest
import com.solbetor.platform.models.network.request.ForgotCredentialsRequest
import com.solbetor.platform.models.network.request.LoginRequest
import com.solbetor.platform.models.network.response.EnrollQuickBalanceResponse
import com.solbetor.platform.models.network.response.FeaturesResponse
import com.solbetor.platform.models.network.response.ForgotUsernameResponse
import com.solbetor.platform.models.network.response.GetQuickBalanceResponse
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.remote.EnrollFingerprintRequest
import com.solbetor.platform.remote.EnrollFingerprintResponse
import com.solbetor.platform.remote.RequestOtp
import com.solbetor.platform.remote.ValidateFingerprintRequest
import com.solbetor.platform.remote.ValidateOtp
import com.solbetor.platform.util.SessionManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

/**
 * Singleton scope gives every injection point in the same component one shared instance.
 */
@Singleton
class LoginRepository @Inject constructor(
    private val service: LoginService,
    private val userService: UserService,
    private val featuresService: FeaturesService,
    private val sessionManager: SessionManager
) {

    /**
     * The Call is returned unexecuted, so the caller must run execute or enqueue on it, and a
     * Retrofit Call can only be run once.
     */
    fun enrollFingerPrint(enrollFingerprintRequest: EnrollFingerprintRequest): Call<EnrollFingerprintResponse> {
        return userService.enrollFingerprint(enrollFingerprintRequest)
    }

    /**
     * There is no withContext here, so the service call runs in whatever coroutine context the
     * caller uses.
     */
    suspend fun enrollQuickbalance(enrollQuickBalanceRequest: EnrollQuickBalanceRequest): EnrollQuickBalanceResponse {
        return userService.enrollQuickbalance(enrollQuickBalanceRequest)
    }

    suspend fun getFeatures(featureRequest: FeatureRequest): FeaturesResponse{
        return withContext(Dispatchers.IO) {
            featuresService.getFeatures(featureRequest)
        }
    }

    suspend fun getQuickBalance(jwtTokenQuickbalance: String): GetQuickBalanceResponse {
        return withContext(Dispatchers.IO) {
            service.getQuickBalance(jwtTokenQuickbalance)
        }
    }

    suspend fun getUser(): User {
        return withContext(Dispatchers.IO) {
            service.getUser()
        }
    }

    /**
     * Only the locally held session is cleared; no request is sent to the server from here.
     */
    suspend fun logout() {
        withContext(Dispatchers.IO) {
            sessionManager.clear()
        }
    }

    suspend fun postLogin(loginRequest: LoginRequest): LoginResponse {
        return withContext(Dispatchers.IO) {
            service.login(loginRequest)
        }
    }

    /**
     * The result is typed Any, so callers must cast it before reading any fields.
     */
    suspend fun requestOtp(request: RequestOtp): Any {
        return withContext(Dispatchers.IO) {
            service.requestOtp(request)
        }
    }

    /**
     * Any response body is discarded, so callers learn of failure only through a thrown exception.
     */
    suspend fun requestResetPassword(forgotCredentialsRequest: ForgotCredentialsRequest) {
        withContext(Dispatchers.IO) {
            service.requestResetPassword(forgotCredentialsRequest)
        }
    }

    suspend fun requestUsername(forgotCredentialsRequest: ForgotCredentialsRequest): ForgotUsernameResponse {
        return withContext(Dispatchers.IO) {
            service.requestUsername(forgotCredentialsRequest)
        }
    }

    /**
     * Fingerprint validation returns the same LoginResponse type as postLogin, so both sign-in
     * routes give the caller the same result shape.
     */
    suspend fun validateFingerPrint(validateFingerprintRequest: ValidateFingerprintRequest): LoginResponse {
        return withContext(Dispatchers.IO) {
            service.validateFingerprint(validateFingerprintRequest)
        }
    }

    /**
     * As with enrollFingerPrint, the caller must execute or enqueue the returned Call itself.
     */
    fun validateOtp(request: ValidateOtp): Call<LoginResponse> {
        return service.validateOtp(request)
    }
}
