package com.solbetor.platform.util.ingo

import com.google.gson.Gson
import com.tordaria.ingosdk.android.manager.JsonDeserializer

/**
 * Reads the Ingo SDK's answers from JSON into the type the SDK asks for.
 */
class IngoJsonDeserializer : JsonDeserializer {

    private val gson = Gson()

    override fun <T> deserializeJsonIntoType(json: String?, type: Class<T>?): T = gson.fromJson(json, type)
}
