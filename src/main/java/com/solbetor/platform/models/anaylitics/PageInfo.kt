/*
 * Holds the page name, which Gson writes as "pageName" and which is null by default.
 */
package com.solbetor.platform.models.anaylitics

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("pageName") var pageName: String? = null)
