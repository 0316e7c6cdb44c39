/*
 * Fetches the option list for the first question from the onboarding repository and logs the user
 * out, publishing results through LiveData for a view to observe. Both calls run in this class's
 * own IO coroutine scope. Any failure is recorded to Crashlytics. HTTP failures have their error
 * body parsed into a Report by convertErrorBody.
 */
package com.solbetor.platform.ui.metabankquestions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.repository.OnboardingRepository
import com.solbetor.platform.util.SessionManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class MetaBankQuestionOneViewModel @Inject constructor (private val repository: OnboardingRepository,
                                                        private val loginRepository: LoginRepository,
                                                        private val sessionManager: SessionManager
): ViewModel() {

    /**
     * Work launched here runs off the main thread, so every LiveData update in this class goes
     * through postValue.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    val showProgress = MutableLiveData(false)
    val metaBankQuestionOne = MutableLiveData<List<Options>>()
    /**
     * Stays unchanged for non-HTTP failures; posts null when the error body is missing or
     * unreadable.
     */
    val showStatus = MutableLiveData<Report?>()

    /**
     * Parses the error body's JSON with a new Moshi adapter. A missing response or body gives
     * null, and a parse exception is recorded and also gives null.
     */
    private fun convertErrorBody(throwable: HttpException): Report? {
        return try {
            throwable.response()?.errorBody()?.source()?.let {
                Moshi.Builder().build().adapter(Report::class.java).fromJson(it)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            null
        }
    }

    // The result is returned before the launched logout has finished.
    fun logOutUser(): Boolean {
        var logOutStatus = true
        coroutine.launch {
            try {
                loginRepository.logout()
                // Runs only if logout did not throw, so a failed logout leaves the session in
                // place.
                sessionManager.clear()
            } catch (e:Exception){
                Firebase.crashlytics.recordException(e)
                if (e is HttpException){
                    val report = convertErrorBody(e)
                    val status = report?.messages
                    // Only an HTTP error whose Report has at least one message clears the flag;
                    // other failures leave it true.
                    if (status?.isNotEmpty() == true){
                        logOutStatus = false
                    }
                }
            }
        }
        return logOutStatus
    }

    fun getMetaBankQuestionOne(){
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val response = repository.getMetaBankQuestionOne()
                withContext(Dispatchers.Main){
                    showProgress.postValue(false)
                    metaBankQuestionOne.postValue(response)
                }
            }catch (e:Exception) {
                Firebase.crashlytics.recordException(e)
                showProgress.postValue(false)
                // Non-HTTP failures only hide the progress indicator and post no status.
                if (e is HttpException){
                    val report = convertErrorBody(e)
                    showStatus.postValue(report)
                }
            }
        }
    }
}
