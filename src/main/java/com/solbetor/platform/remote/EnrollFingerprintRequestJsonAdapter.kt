/*
 * Converts EnrollFingerprintRequest to and from a JSON object with two string keys, deviceToken
 * and deviceId. fromJson matches each key against the options table and keeps both values in
 * nullable locals. It skips any other key and builds the request only after the whole object is
 * read. toJson writes both keys back in a fixed order, and both directions reuse one String
 * adapter taken from the Moshi passed in.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollFingerprintRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnrollFingerprintRequest>() {
  /**
   * The index order here drives the when branches below: 0 is deviceToken and 1 is deviceId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "deviceId")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceToken")

  override fun toString(): String = "GeneratedJsonAdapter(EnrollFingerprintRequest)"

  override fun fromJson(reader: JsonReader): EnrollFingerprintRequest {
    var deviceToken: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites the earlier value. For example,
      // in {"deviceId":"b","x":1,"deviceToken":"a"} the key x gives -1 and is skipped.
      when (reader.selectName(options)) {
        0 ->
            deviceToken = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
        1 ->
            deviceId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnrollFingerprintRequest(
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EnrollFingerprintRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value.deviceToken)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
