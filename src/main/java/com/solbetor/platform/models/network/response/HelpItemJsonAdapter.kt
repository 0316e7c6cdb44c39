/*
 * Turns a JSON object with the string keys title and contentHtml into a HelpItem and back. Both
 * keys are required and are read through one shared String adapter. Unknown keys are skipped, and
 * toJson writes title before contentHtml.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED
 */
@JvmSuppressWildcards
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class HelpItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpItem>() {
  /**
   * Branch 0 in fromJson is title and branch 1 is contentHtml.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "contentHtml")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")


  override fun toString(): String = "GeneratedJsonAdapter(HelpItem)"

  override fun fromJson(reader: JsonReader): HelpItem {
    // Both locals start null so that missing keys can be caught after the loop.
    var title: String? = null
    var contentHtml: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // title
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        // contentHtml is stored as received; the adapter neither checks nor changes the HTML text.
        1 -> {
            // contentHtml
            contentHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentHtml",
                "contentHtml", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"Fees"} alone reaches here with contentHtml still null and throws for
    // contentHtml.
    return HelpItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        contentHtml = contentHtml ?: throw Util.missingProperty("contentHtml", "contentHtml",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpItem?) {
    // A null HelpItem is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("contentHtml")
    stringAdapter.toJson(writer, value.contentHtml)
    writer.endObject()
  }
}
