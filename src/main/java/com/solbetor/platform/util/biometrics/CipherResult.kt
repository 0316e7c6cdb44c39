package com.solbetor.platform.util.biometrics

/**
 * Convenience wrapper class for use passing encryption+iv values
 * back from the [KeystoreAccess.encryptText] function
 */
data class CipherResult(val encryption: String, val initializationVector: String) {
    /**
     * Both fields are Base64 text from encryptText; an empty one leaves nothing that decryptData
     * can use.
     */
    fun isValid(): Boolean = encryption.isNotEmpty() && initializationVector.isNotEmpty()
}
