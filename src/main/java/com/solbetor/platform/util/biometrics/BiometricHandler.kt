/*
 * Records the outcome of a biometric attempt: each callback just writes a single result state, so
 * a caller can read resultState and error afterwards. Every callback overwrites that state, so
 * only the latest one is visible, and resultState is null until the first callback arrives.
 */
package com.solbetor.platform.util.biometrics

class BiometricHandler: BiometricCallback {

    /**
     * Only onBiometricAuthenticationInternalError sets this, and nothing clears it. It can
     * therefore still hold an earlier message while resultState shows a later outcome.
     */
    private var authenticationError: String = ""

    private var authenticationResultState: BiometricCallback.AuthenticationState? = null

    val error: String
        get() = authenticationError

    val resultState: BiometricCallback.AuthenticationState?
        get() = authenticationResultState

    override fun onAuthenticationCancelled() {
        authenticationResultState = BiometricCallback.AuthenticationState.SYSTEM_CANCELLED
    }

    override fun onAuthenticationError(stateCode: BiometricCallback.AuthenticationState) {
        authenticationResultState = stateCode
    }

    override fun onAuthenticationFailed() {
        authenticationResultState = BiometricCallback.AuthenticationState.FAILED
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        // The help code and text are discarded; only the HELP state is kept.
        authenticationResultState = BiometricCallback.AuthenticationState.HELP
    }

    override fun onAuthenticationSuccessful() {
        authenticationResultState = BiometricCallback.AuthenticationState.SUCCESSFUL
    }

    override fun onBiometricAuthenticationInternalError(error: String) {
        authenticationError = error
        authenticationResultState = BiometricCallback.AuthenticationState.ERROR
    }

    override fun onNoFingerprintAvailable() {
        authenticationResultState = BiometricCallback.AuthenticationState.NO_FINGERPRINT
    }
}
