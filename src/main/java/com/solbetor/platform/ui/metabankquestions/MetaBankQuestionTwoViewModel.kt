/*
 * Loads the options for the second onboarding question and sends the chosen occupation and
 * monthly-deposit codes through OnboardingRepository, exposing results as LiveData. Both public
 * methods run on a private IO scope, set showProgress to true before the call and false after it,
 * and record any exception to Crashlytics. HTTP failures are parsed into a Report for showStatus,
 * and a successful post fires showDashboard.
 */
package com.solbetor.platform.ui.metabankquestions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.models.network.request.MetaBankAnswersRequest
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.remote.Report
import com.solbetor.platform.repository.OnboardingRepository
import com.solbetor.platform.ui.navigation.NavLiveEvent
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class MetaBankQuestionTwoViewModel @Inject constructor(
    private val repository: OnboardingRepository
) : ViewModel() {

    /**
     * This scope is not tied to viewModelScope, so onCleared must cancel it to stop requests still
     * running after the screen is gone.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        coroutine.cancel()
        super.onCleared()
    }

    val showProgress = MutableLiveData(false)
    val metaBankQuestionTwo = MutableLiveData<List<Options>>()
    val showStatus = MutableLiveData<Report?>()
    val showDashboard = NavLiveEvent()

    /**
     * Reads the HTTP error body as JSON into a Report with a new Moshi adapter; it yields null
     * when there is no response, no body, or parsing throws, so observers of showStatus must
     * handle null.
     */
    private fun convertErrorBody(throwable: HttpException): Report? = try {
        throwable.response()?.errorBody()?.source()?.let {
            val moshiAdapter = Moshi.Builder().build().adapter(Report::class.java)
            moshiAdapter.fromJson(it)
        }
    } catch (exception: Exception) {
        null
    }

    fun postMetaQuestions(occupationCode: String, amountCode: String) {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val metaBankAnswersRequest = MetaBankAnswersRequest(
                    occupation = occupationCode,
                    expectedMonthlyDeposits = amountCode
                )
                repository.postMetaBankAnswert(metaBankAnswersRequest)
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // Navigation fires only after postMetaBankAnswert returns without throwing.
                    showDashboard.call()
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                showProgress.postValue(false)
                // Failures that are not HttpException only clear the progress indicator and leave
                // showStatus unchanged.
                if (exception is HttpException) {
                    val error = convertErrorBody(exception)
                    showStatus.postValue(error)
                }
            }
        }
    }

    fun getMetaBankQuestionTwo() {
        coroutine.launch {
            try {
                showProgress.postValue(true)
                val response = repository.getMetaBankQuestionTwo()
                withContext(Dispatchers.Main) {
                    showProgress.postValue(false)
                    // The list from the repository is published as is, replacing any earlier
                    // value.
                    metaBankQuestionTwo.postValue(response)
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
                showProgress.postValue(false)
                if (exception is HttpException) {
                    val error = convertErrorBody(exception)
                    showStatus.postValue(error)
                }
            }
        }
    }
}
