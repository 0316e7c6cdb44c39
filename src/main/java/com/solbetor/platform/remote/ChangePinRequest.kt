/*
 * Holds the new PIN and its confirmation for a PIN change request.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinRequest(

    val newPin: String,
    val confirmNewPin: String

)
