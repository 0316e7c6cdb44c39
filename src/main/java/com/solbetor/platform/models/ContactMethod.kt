/*
 * Ways to reach a contact; Moshi maps them to "PHONE" and "EMAIL".
 */
package com.solbetor.platform.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContactMethod { @Json(name="PHONE") PHONE, @Json(name="EMAIL") EMAIL }
