package com.solbetor.platform.util

import com.squareup.moshi.Moshi

/** The app's Moshi, as provided for JSON conversion outside Retrofit. */
class JsonAdapter(val moshi: Moshi)
