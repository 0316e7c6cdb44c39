/*
 * Converts Alert objects to and from JSON objects for Moshi. fromJson reads the object's keys
 * once, in any order, and keeps each recognised value in a local variable. When the object closes,
 * it checks that id, priority, type and isDismissable were seen, then builds the Alert. toJson
 * writes the same nine keys in a fixed order. The typed adapters are fetched from Moshi once, in
 * the constructor, and reused on every call.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Alert>() {
  /**
   * The position of each key here is the index selectName returns, so the numbered branches in
   * fromJson must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "description",
      "actionText",
      "action",
      "priority",
      "type",
      "isDismissable",
      "email")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "priority")

  private val typeAdapter: JsonAdapter<Alert.Type> = moshi.adapter(Alert.Type::class.java,
      emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType,
          emptySet(),
          "isDismissable")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): Alert {
    // Each local starts as null, so after the loop a null means the key never appeared, or for
    // optional fields that it was an explicit JSON null.
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var cta: String? = null
    var action: String? = null
    var urgent: Int? = null
    var type: Alert.Type? = null
    var dismissable: Boolean? = null
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matching key, or -1 for any other key; the name and value
      // of such a key are skipped, so unknown fields are ignored.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once; a repeated key simply
        // overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> body = nullableStringAdapter.fromJson(reader)
        3 -> cta = nullableStringAdapter.fromJson(reader)
        4 -> action = nullableStringAdapter.fromJson(reader)
        5 -> urgent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
        6 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        7 -> dismissable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDismissable", "isDismissable", reader)
        8 -> email = nullableStringAdapter.fromJson(reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Arguments are positional, so their order must match Alert's constructor. Checks run in
    // argument order, so input lacking both priority and isDismissable is reported as missing
    // priority.
    return Alert(
        id ?: throw Util.missingProperty("id", "id", reader),
        title,
        body,
        cta,
        action,
        urgent ?: throw Util.missingProperty("priority", "priority", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        dismissable ?: throw Util.missingProperty("isDismissable", "isDismissable", reader),
        email
    )
  }

  override fun toJson(writer: JsonWriter, value: Alert?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    // Null optional values go to the writer as JSON null; whether the key is then written depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("actionText")
    nullableStringAdapter.toJson(writer, value.actionText)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("priority")
    intAdapter.toJson(writer, value.priority)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("isDismissable")
    booleanAdapter.toJson(writer, value.isDismissable)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Alert)"
}
