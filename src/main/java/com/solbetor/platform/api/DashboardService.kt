/*
 * Retrofit calls for dashboard alerts: getAlerts loads the list, and dismissAlert deletes one
 * alert by its id.
 */
package com.solbetor.platform.api

import com.solbetor.platform.models.network.response.Alert
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface DashboardService {
    @GET("alerts")
    suspend fun getAlerts(): List<Alert>

    @DELETE("alerts/{alertId}")
    suspend fun dismissAlert(@Path("alertId") alertId: String)
}
