package com.solbetor.platform.util.biometrics

/**
 * Outcome hooks for one biometric attempt, named after the platform callbacks they mirror.
 */
interface BiometricCallback {

    // User has authenticated successfully
    fun onAuthenticationSuccessful()

    // Authentication was cancelled
    fun onAuthenticationCancelled()

    // User has no fingerprint registered
    fun onNoFingerprintAvailable()

    // System error while authentication
    fun onBiometricAuthenticationInternalError(error: String)

    // Authentication failed
    fun onAuthenticationFailed()

    // Authentication error
    fun onAuthenticationError(stateCode: AuthenticationState)

    /**
     * Passes on the platform help code and its user-facing hint text.
     */
    fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence)

    /**
     * BiometricHandler sets SUCCESSFUL, FAILED, HELP, SYSTEM_CANCELLED, NO_FINGERPRINT and ERROR
     * from their own callbacks; any other state only arrives through onAuthenticationError.
     */
    enum class AuthenticationState {
        SUCCESSFUL,
        FAILED,
        ERROR,
        EXPLICIT_CANCELLED,
        SYSTEM_CANCELLED,
        HELP,
        NO_FINGERPRINT,
        ERROR_LOCKOUT_TEMPORARY,
        ERROR_LOCKOUT_PERMANENT,
        FINGERPRINT_CHANGED
    }
}
