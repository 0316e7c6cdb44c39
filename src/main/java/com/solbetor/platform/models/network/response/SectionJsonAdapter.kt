/*
 * Converts Section objects to and from JSON objects with the string keys iconUrl, title and url.
 * fromJson reads the keys in any order, keeps each value in a nullable local and skips unknown
 * keys. It builds the Section only after the object closes. toJson writes the three fields in a
 * fixed order through one shared string adapter.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {

    /**
     * The key order here sets the indices that selectName returns: 0 for iconUrl, 1 for title, 2
     * for url and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "title", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun toString() = "GeneratedJsonAdapter(Section)"

    override fun fromJson(reader: JsonReader): Section {
        var iconUrl: String? = null
        var title: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for a known
            // key throws at once instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrl",
                    "iconUrl",
                    reader
                )
                1 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                2 -> url =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"title":"A","url":"B"} throws
        // missingProperty for iconUrl here.
        return Section(
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Section?) {
        // A null Section is rejected here, so the !! below cannot fail.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value!!.iconUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
