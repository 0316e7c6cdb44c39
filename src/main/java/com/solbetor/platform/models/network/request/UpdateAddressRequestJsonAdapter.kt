/*
 * Reads and writes UpdateAddressRequest as a JSON object with a single address key, handing the
 * nested value to the User.Address adapter that Moshi supplies. The class has no default
 * parameters, so reading calls the primary constructor directly, with no mask and no reflection.
 */
package com.solbetor.platform.models.network.request

import com.solbetor.platform.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAddressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAddressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address")

  private val addressAdapter: JsonAdapter<User.Address> = moshi.adapter(User.Address::class.java,
      emptySet(), "address")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateAddressRequest)"

  override fun fromJson(reader: JsonReader): UpdateAddressRequest {
    var address: User.Address? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped with their values, so only address affects the result.
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails at once. A missing key fails only after the object closes, in the
          // constructor call below.
          address = addressAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("address", "address", reader)
        }
      }
    }
    reader.endObject()
    return UpdateAddressRequest(
        address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateAddressRequest?) {
    if (value == null) {
      // Nullable values must be written through a nullSafe wrapper around this adapter.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
