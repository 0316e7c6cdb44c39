/*
 * Converts a Report to and from a JSON object. fromJson matches each name against options by
 * index, stores each value in one of nine locals and then builds the Report; toJson writes all
 * nine fields in a fixed order. The eight text fields share one String adapter, and messages uses
 * a List<Message> adapter.
 */
package com.solbetor.platform.remote

import com.solbetor.platform.models.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Report>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for incidentid to 8
     * for messages; reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incidentid", "hostName",
        "errorCode", "description", "timeUtc", "clientIp", "proxyId", "proxyIp", "messages")

    /**
     * This one nullable String adapter serves all eight text fields, not only incidentid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "incidentid")

    /**
     * Built from the parameterized type List<Message>, so each list element is decoded by whatever
     * adapter Moshi holds for Message.
     */
    private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
            emptySet(), "messages")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Report").append(')')
    }

    /**
     * No field is required here, so any key missing from the JSON leaves that field null in the
     * result.
     */
    override fun fromJson(reader: JsonReader): Report {
        var incidentid: String? = null
        var hostName: String? = null
        var errorCode: String? = null
        var description: String? = null
        var timeUtc: String? = null
        var clientIp: String? = null
        var proxyId: String? = null
        var proxyIp: String? = null
        var messages: List<Message>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and those names and their values are
            // skipped so unknown keys do not fail the parse; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> incidentid = nullableStringAdapter.fromJson(reader)
                1 -> hostName = nullableStringAdapter.fromJson(reader)
                2 -> errorCode = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> timeUtc = nullableStringAdapter.fromJson(reader)
                5 -> clientIp = nullableStringAdapter.fromJson(reader)
                6 -> proxyId = nullableStringAdapter.fromJson(reader)
                7 -> proxyIp = nullableStringAdapter.fromJson(reader)
                8 -> messages = nullableListOfMessageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Report(incidentid, hostName, errorCode, description, timeUtc, clientIp, proxyId,
            proxyIp, messages)
    }

    override fun toJson(writer: JsonWriter, value: Report?) {
        if (value == null) {
            // Only a non-null Report can be written; callers who want a JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Null fields are passed to the nullable adapter rather than left out, so whether a null
        // appears depends on the writer's serializeNulls setting.
        writer.name("incidentid")
        nullableStringAdapter.toJson(writer, value.incidentid)
        writer.name("hostName")
        nullableStringAdapter.toJson(writer, value.hostName)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("timeUtc")
        nullableStringAdapter.toJson(writer, value.timeUtc)
        writer.name("clientIp")
        nullableStringAdapter.toJson(writer, value.clientIp)
        writer.name("proxyId")
        nullableStringAdapter.toJson(writer, value.proxyId)
        writer.name("proxyIp")
        nullableStringAdapter.toJson(writer, value.proxyIp)
        writer.name("messages")
        nullableListOfMessageAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
