package com.solbetor.platform.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/** Reads amounts given as JSON numbers or strings without going through double; writes them as numbers. */
object BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal) {
        writer.value(value)
    }
}
