/*
 * Verifies a one-time password and stores the resulting session. validateOtp sends the code
 * through the repository's Retrofit call. On HTTP 200 it saves the access token and anti-forgery
 * cookies into SessionManager, then fires the success navigation event. Errors go three ways: 403
 * to showAccountLocked, other HTTP errors to showStatus with a parsed Report, and timeouts or
 * anything else to showError. getUser separately loads the user into the session. Launched work
 * runs in a private IO scope that lives until onCleared cancels it.
 */
package com.solbetor.platform.ui.otp

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.AntiForgeryCookies
import com.solbetor.platform.models.Cookie
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ValidateOtp
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    private val repository : LoginRepository,
    private val sessionManager: SessionManager ) : OtpSelectionViewModel(repository){


    /**
     * This scope is not viewModelScope, so onCleared must cancel it or launched requests keep
     * running after the ViewModel is gone.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        coroutine.cancel()
    }

    val sendEmailStatus = MutableLiveData<Boolean>()

    val showOtpVerificationSuccess = NavLiveEvent()
    val showVerifyEmail = NavLiveEvent()

    /**
     * Maps a failure to a screen signal: an HttpException with code 403 goes to showAccountLocked,
     * any other code (for example 401) to showStatus, and a SocketTimeoutException to
     * NETWORK_ERROR. Every other exception becomes UNCAUGHT_EXCXEPTION.
     */
    private fun handlerResponse(throwable: Exception){
        if(throwable is retrofit2.HttpException){
            val error = throwable.response()?.let { convertErrorBody(it) }
            val code = throwable.response()?.code()
            if(code==HttpURLConnection.HTTP_FORBIDDEN){
                showAccountLocked.postValue(error)
            }else{
                showStatus.postValue(error)
            }


        }else if(throwable is SocketTimeoutException){
            showError.postValue(ERROR_TYPE.NETWORK_ERROR)
        }else{
            showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
        }
    }


    /**
     * For headers [XSRF-TOKEN=a, X-CSRF-TOKEN-COOKIE=b], the first pass stores
     * (sessionManager.csrfToken, a) and the second stores (b, a). An empty list stores nothing, so
     * earlier cookies stay. A header that fails to parse stops the loop with the earlier writes
     * already kept, and the exception is sent to Crashlytics.
     */
    private fun replaceGetFeatureCookieWithOtpCookie(list: List<String>) {
        try {
            if(list.isNotEmpty()){
                // Cookies found so far are carried across Set-Cookie headers and stored after
                // each header.
                var csrf: Cookie? = null
                var xsrf: Cookie? = null
                list.map {
                    val cookie = Cookie.fromResponse(it)
                    // takeIf yields the cookie only on a name match, so a later header with the
                    // same name replaces an earlier one, while non-matching headers leave the
                    // value unchanged.
                    csrf = cookie.takeIf { it.name == "X-CSRF-TOKEN-COOKIE" } ?: csrf
                    xsrf = cookie.takeIf { it.name == "XSRF-TOKEN" } ?: xsrf
                    var antiForgeryCookies = AntiForgeryCookies(
                        csrf,
                        xsrf
                    )
                    // Keep the stored CSRF cookie when this response doesn't carry one
                    if(antiForgeryCookies.csrfCookie == null){
                        antiForgeryCookies.csrfCookie = sessionManager.csrfToken
                    }
                    setAntiForgeryCookies(antiForgeryCookies)
                }
            }
        }catch (e : Exception){
            Firebase.crashlytics.recordException(e)
        }
    }


    private fun setAntiForgeryCookies(antiForgeryCookies: AntiForgeryCookies) {
        sessionManager.antiForgeryCookies = antiForgeryCookies
    }

    private fun setSessionAccessToken(authenticationToken: String?) {
        sessionManager.authenticationToken = authenticationToken
    }

    private fun setSessionUser(user: User) {
        sessionManager.user = user
    }

    private fun showOtpVerificationSuccess() {
        showOtpVerificationSuccess.call()
    }

    private fun verifyEmail() {
        showVerifyEmail.call()
    }

    /**
     * Creates a Moshi adapter on every call and reads the error body as a Report. It returns null
     * when there is no response or body, or when parsing throws; parse failures are recorded.
     */
    fun convertErrorBody(throwable: HttpException): Report? {
        try {

            val validationReport = throwable.response()?.errorBody()?.source()?.let {
                val moshiAdapter = Moshi.Builder().build().adapter(Report::class.java)
                moshiAdapter.fromJson(it)
            }
            return validationReport

        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
        }
        return null
    }

    /**
     * The user is written to the session on the Main dispatcher. Here any HTTP error goes to
     * showStatus, with no separate 403 handling as in handlerResponse.
     */
    fun getUser(){
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val getUsers = repository.getUser()
                withContext(Dispatchers.Main){
                    showProgress.postValue(false)
                    setSessionUser(getUsers)
                }
            }catch (e:Exception){
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                if(e is retrofit2.HttpException){
                    val error = convertErrorBody(e)
                    showStatus.postValue(error)
                }else if(e is SocketTimeoutException){
                    showError.postValue(ERROR_TYPE.NETWORK_ERROR)
                }else{
                    showError.postValue(ERROR_TYPE.UNCAUGHT_EXCXEPTION)
                }
            }
        }
    }

    /**
     * Posts true to sendEmailStatus so its observers react.
     */
    override fun showOtpVerification() {
        sendEmailStatus.postValue(true)
    }


    /**
     * enqueue returns at once and the result arrives in the callbacks, so the coroutine ends right
     * after enqueuing. The surrounding catch only sees exceptions thrown while building or
     * enqueuing the call; network failures arrive through onFailure.
     */
    fun validateOtp(otp:String){
        coroutine.launch {

             try {
                showProgress.postValue(true)
                 repository.validateOtp(ValidateOtp(otp)).enqueue(object : Callback<LoginResponse>{
                     override fun onResponse(
                         call: Call<LoginResponse>?,
                         response: Response<LoginResponse>
                     ) {
                         showProgress.postValue(false)
                         // Only exactly 200 counts as success, so a 204 takes the error branch.
                         // The token and cookies are stored before the success event fires, so the
                         // next screen finds them in place. A null body stores a null token.
                         if(response.code() == 200){
                             val authenticationResponse  = response.body()?.accessToken
                             setSessionAccessToken(authenticationResponse)
                             replaceGetFeatureCookieWithOtpCookie(response.headers().values("Set-Cookie"))
                             showOtpVerificationSuccess()
                         }else{
                             val error = convertErrorBody(response)
                             if(response.code()== HttpURLConnection.HTTP_FORBIDDEN){
                                 showAccountLocked.postValue(error)
                             }else{
                                 showStatus.postValue(error)
                             }

                         }
                     }

                     override fun onFailure(
                         call: Call<LoginResponse>?,
                         exception: Throwable?
                     ) {
                         showProgress.postValue(false)
                         handlerResponse(exception as Exception)

                     }
                 })

            }catch (e:Exception){
                 Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                handlerResponse(e)
            }

        }
    }

}
