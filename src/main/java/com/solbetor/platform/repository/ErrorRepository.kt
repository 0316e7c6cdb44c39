/*
 * Maps an error category to a user-facing title and description taken from string resources, and
 * keeps the result in a property of this singleton. Each call to getErrorMessage overwrites that
 * property before returning it.
 */
package com.solbetor.platform.repository

import android.content.Context
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.ErrorMessage
import com.solbetor.platform.util.StringResourceAccessor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorRepository @Inject
constructor(private val context : Context) {
    // Holds the message built by the latest getErrorMessage call; because it is lateinit, reading
    // it before any call throws.
    lateinit var errorMessage : ErrorMessage

    /**
     * This method builds the [ErrorMessage] for the given [ERROR_TYPE]
     * and keeps it as the current error message.
     */
    fun getErrorMessage(errorType : ERROR_TYPE): ErrorMessage {
        // Uncaught exceptions get the "unavailable" texts and network errors get the "maintenance"
        // texts.
        when (errorType) {
            ERROR_TYPE.UNCAUGHT_EXCXEPTION -> {
                // The title goes through StringResourceAccessor, while the description uses
                // getText, which returns a CharSequence that keeps any styling in the resource.
                errorMessage = ErrorMessage(StringResourceAccessor(R.string.unavailable_title).get(context),
                        context.getText(R.string.unavailable_description))
            }
            ERROR_TYPE.NETWORK_ERROR -> {
                errorMessage = ErrorMessage(StringResourceAccessor(R.string.maintenance_title).get(context),
                        context.getText(R.string.maintenance_description))
            }
        }
        return errorMessage
    }

}
