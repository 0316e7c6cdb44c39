/*
 * Converts LoginResponse.Authentication to and from JSON objects whose keys are channel, type and
 * cardType. fromJson collects the three values in any order and skips unknown keys. It builds the
 * object only when all three are present and non-null. The nested channel object is parsed by the
 * Channel adapter the Moshi instance returns, and toJson writes the three keys in a fixed order.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.models.network.response.LoginResponse.Authentication
import com.solbetor.platform.models.network.response.LoginResponse.Authentication.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponse_AuthenticationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Authentication>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "type", "cardType")

  private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(Channel::class.java, emptySet(),
      "channel")

  /**
   * Serves both type and cardType, so neither accepts JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginResponse.Authentication").append(')') }

  override fun fromJson(reader: JsonReader): Authentication {
    var channel: Channel? = null
    var type: String? = null
    var cardType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is channel, 1 is type, 2 is cardType, and -1 is
      // anything else, whose name and value are both skipped.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          channel = this.channelAdapter.fromJson(reader)
          if (channel == null) {
            throw Util.unexpectedNull("channel", "channel", reader)
          }
        }
        1 -> {
          type = this.stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          cardType = this.stringAdapter.fromJson(reader)
          if (cardType == null) {
            throw Util.unexpectedNull("cardType", "cardType", reader)
          }
        }
      }
    }
    reader.endObject()
    // Every property is required and no default mask is used, so a missing key throws
    // missingProperty with the reader's position.
    return Authentication(
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Authentication?) {
    // Refuses null rather than writing a JSON null; callers that need that must use a nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    this.channelAdapter.toJson(writer, value.channel)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("cardType")
    this.stringAdapter.toJson(writer, value.cardType)
    writer.endObject()
  }
}
