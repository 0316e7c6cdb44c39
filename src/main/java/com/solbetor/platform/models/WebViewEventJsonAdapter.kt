/*
 * Converts a WebViewEvent to and from a JSON object with "payload" and "type" keys through Moshi.
 * fromJson goes through the object's names and passes each value to a map adapter or an enum
 * adapter. It records in a bit mask which defaulted fields were present, then builds the event
 * through a cached synthetic constructor. toJson writes both fields in a fixed order.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

internal class WebViewEventJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewEvent>() {
    /**
     * The order of names here sets the selectName results: 0 is payload, 1 is type, and any other
     * name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "type")
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "payload")

    @Volatile
    @Suppress("UNCHECKED_CAST")
    private var constructorRef: Constructor<WebViewEvent>? = null
    private val webViewEventTypeAdapter: JsonAdapter<WebViewEventType> = moshi.adapter(WebViewEventType::class.java, emptySet(), "type")
    override fun toString(): String = "GeneratedJsonAdapter(WebViewEvent)"
    override fun fromJson(reader: JsonReader): WebViewEvent {
        try {
            var payload: Map<String, Any>? = null

            reader.beginObject()
            // -1 sets every bit, so each defaulted parameter starts as "use default"; reading
            // payload turns -1 into -2.
            var mask0: Int = -1
            var type: WebViewEventType? = null
            while (reader.hasNext()) {
                val selectedName = reader.selectName(options)
                when (selectedName) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // payload

                        payload = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                        // Clear bit 0: payload was given, so its default is not used
                        mask0 = mask0 and 4294967294L.toInt()
                    }
                    1 -> {
                        // type has no mask bit, so it is required. An explicit null throws here,
                        // and an absent key throws missingProperty when the event is built.
                        type = webViewEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
            reader.endObject()
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The constructor taking (Map, WebViewEventType, int, marker) is looked up only while
            // constructorRef is null, then kept for later calls.
            localConstructor =
                if (localConstructor == null) {
                    WebViewEvent::class.java.getDeclaredConstructor(
                        Map::class.java,
                        WebViewEventType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                } else {
                    localConstructor
                }
            // payload may still be null here; while bit 0 stays set, the constructor ignores it
            // and applies the declared default. The trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                payload,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }catch (e:Exception){
            throw e
        }
    }

    override fun toJson(writer: JsonWriter, value: WebViewEvent?) {
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        // Both keys are written every time, even when payload holds its default value.
        writer.beginObject()
        writer.name("payload")
        mapOfStringAnyAdapter.toJson(writer, value!!.payload)
        writer.name("type")
        webViewEventTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
