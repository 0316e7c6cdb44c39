/*
 * Keeps two AES keys in the Android Keystore and builds the ciphers that use them. The credentials
 * key (AES/GCM, no padding) is created on first use by getSecretKey. It serves encryptText, which
 * returns Base64 ciphertext plus the random IV, and decryptData, which needs both values decoded
 * back to bytes. The fingerprint key (AES/CBC/PKCS7) requires user authentication and is exposed
 * only as an initialised Cipher through getFingerprintCipher. Both keys are looked up by alias in
 * the keystore loaded in init, and deleteCredentialsData removes both.
 */
package com.solbetor.platform.util.biometrics

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.Throws

@Suppress("DEPRECATION")
class KeystoreAccess @Throws(
    IOException::class,
    NoSuchAlgorithmException::class,
    CertificateException::class
)
constructor() {

    /**
     * Null when the AndroidKeyStore provider cannot be obtained; every later access uses ?. so
     * lookups and deletes then do nothing instead of throwing.
     */
    private var keyStore: KeyStore?

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        // Resolves to "AES/GCM/NoPadding". It must match the block mode and padding the
        // credentials key is generated with, or cipher.init rejects the key.
        const val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES +
                "/" + KeyProperties.BLOCK_MODE_GCM +
                "/" + KeyProperties.ENCRYPTION_PADDING_NONE
        const val CREDENTIALS_ALIAS: String = "com.veldazo_credentials"
        const val FINGERPRINT_ALIAS: String = "com.veldazo_fingerprint"
    }

    init {
        keyStore = try {
            KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (e: Exception) {
            // The failure is reported to Crashlytics and swallowed, so constructing this class
            // does not fail when the keystore is unavailable.
            Firebase.crashlytics.recordException(e)
            null
        }
        // The AndroidKeyStore must be loaded with a null parameter before entries can be read or
        // deleted.
        keyStore?.load(null)
    }


    /*
     * Encrypts the given text with the credentials [SecretKey] and returns
     * a [CipherResult] holding the encryption and its initialization vector.
     *
     * @param textToEncrypt --> Value to encrypt
     * @return [CipherResult] encryption / iv values.
     *
     * */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class
    )
    fun encryptText(textToEncrypt: String): CipherResult {
        val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher generates a fresh one; it is read back below and must be
        // stored alongside the ciphertext for decryptData.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())

        val encryptedBytes: ByteArray =
            cipher.doFinal(textToEncrypt.toByteArray(Charsets.UTF_8))
        // Base64.DEFAULT can insert line breaks, and the caller must decode both strings back to
        // bytes before passing them to decryptData.
        val encryption: String = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        val iv: String = Base64.encodeToString(cipher.iv, Base64.DEFAULT)

        return CipherResult(encryption, iv)
    }

    /*
     * This function will return the stored credentials [SecretKey],
     * generating it first if it does not exist yet.
     *
     * @return [SecretKey] to enable further encryption from application
     *
     * */
    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class
    )
    private fun getSecretKey(): SecretKey {

        // An alias holding a different entry type, or a null keyStore, yields null here and falls
        // through to key generation.
        val secretKeyEntry: KeyStore.SecretKeyEntry? = keyStore?.getEntry(
            CREDENTIALS_ALIAS,
            null
        ) as? KeyStore.SecretKeyEntry

        if (secretKeyEntry != null) {
            return secretKeyEntry.secretKey
        }

        // Generating with the AndroidKeyStore provider stores the new key under CREDENTIALS_ALIAS,
        // so the next call finds it instead of creating another.
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE
        )

        val parameterSpec = KeyGenParameterSpec.Builder(
            CREDENTIALS_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            build()
        }

        keyGenerator.init(parameterSpec)

        return keyGenerator.generateKey()
    }

    /*
     * Decrypts data previously encrypted with [encryptText].
     *
     * @return [String] original value
     *
     * */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptData(encryptedData: ByteArray, encryptionIv: ByteArray): String? {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The 128-bit tag length must match the one used when encrypting. A wrong IV, a wrong key
        // or altered ciphertext makes doFinal throw rather than return garbage.
        val specG = GCMParameterSpec(128, encryptionIv)
        // getSecretKey regenerates the key if it was deleted, and older ciphertext can then no
        // longer be decrypted.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), specG)
        val decodedData: ByteArray = cipher.doFinal(encryptedData)
        return String(decodedData, Charset.defaultCharset())
    }

    @Throws(KeyStoreException::class)
    fun deleteCredentialsData() {
        // After this both aliases are gone. The next key request creates fresh keys, and anything
        // encrypted with the old credentials key becomes unreadable.
        keyStore?.run {
            deleteEntry(CREDENTIALS_ALIAS)
            deleteEntry(FINGERPRINT_ALIAS)
        }
    }

    /*
     * This function will initiate or return a default [SecretKey] fingerprint
     * which will be used for authenticating device fingerprint authentication.
     *
     * @return [SecretKey] to enable further encryption from application
     *
     * */
    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
    )
    private fun getFingerprintSecretKey(): SecretKey {
        // Same lookup-or-generate pattern as getSecretKey, but under FINGERPRINT_ALIAS with CBC
        // and PKCS7, which the cipher in getFingerprintCipher must match.
        val secretKeyEntry = keyStore?.getEntry(
            FINGERPRINT_ALIAS,
            null
        ) as? KeyStore.SecretKeyEntry

        if (secretKeyEntry != null) {
            return secretKeyEntry.secretKey
        }

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE
        )

        val parameterSpec = KeyGenParameterSpec.Builder(
            FINGERPRINT_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            // The key can be used for an operation only after the user authenticates on the
            // device.
            setUserAuthenticationRequired(true)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            build()
        }
        keyGenerator.init(parameterSpec)
        return keyGenerator.generateKey()
    }

    /*
     * This function will return a default [Cipher] fingerprint
     * which will be used for authenticating device fingerprint authentication.
     *
     * @receives an instance of default [SecretKey]
     * @returns an instance of [Cipher] implanted with a [SecretKey] instance.
     *
     * */
    @Throws(
        CertificateException::class,
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        KeyStoreException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class
    )
    fun getFingerprintCipher(): Cipher {
        val cipher =
            Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        // Reloads the keystore before the key lookup; init on an encrypt cipher also makes it
        // choose a new random IV.
        keyStore?.load(null)
        cipher.init(Cipher.ENCRYPT_MODE, getFingerprintSecretKey())
        return cipher
    }

}
