/*
 * Exposes the signed-in user's card type and a set of pure checks for the username and password
 * rules. Each check takes the whole input string and returns true when its rule holds. No check
 * depends on view-model state.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.util.SessionManager
import com.solbetor.platform.util.extension.containsSpaces
import com.solbetor.platform.util.extension.isAlphanumeric
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class CreateSubAccountUsernameViewModel @Inject constructor(
    val sessionManager: SessionManager
) : ViewModel() {

    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()
    /**
     * Read once when the view model is built, so later session changes are not reflected here.
     */
    val cardType: String = sessionManager.user.cardType

    /**
     * Length counts UTF-16 chars, so "abcdefg" (7) fails and "abcdefgh" (8) passes.
     */
    fun passwordLength(content: String): Boolean = content.length >= 8
    fun usernameLength(content: String): Boolean = content.length >= 5
    /**
     * Regex.matches must cover the whole input, so .* on each side lets the letter appear
     * anywhere. "aBC" passes and "ABC" fails. The class is ASCII a–z only.
     */
    fun atLeastLowercase(content: String): Boolean = Regex("(.*[a-z].*)").matches(content)
    fun atLeastUppercase(content: String): Boolean = Regex("(.*[A-Z].*)").matches(content)
    fun atLeast1Number(content: String): Boolean = Regex("(.*[0-9].*)").matches(content)
    fun noSpaces(content: String): Boolean = !content.containsSpaces()
    fun noSymbol(content: String): Boolean = content.isAlphanumeric()
}
