/*
 * Wraps PageInfo so that Gson writes it under a "pageInfo" key.
 */
package com.solbetor.platform.models.anaylitics

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("pageInfo") var pageInfo: PageInfo? = PageInfo()
)
