/*
 * Holds a required list of per-account preferences plus three optional preference groups that
 * default to null when their keys are absent. All fields are var, so holders can change them after
 * parsing.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.models.AccountPreferences
import com.solbetor.platform.models.AvailableBalancePreferences
import com.solbetor.platform.models.NotificationMediumPreferences
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetNotificationPreferencesResponse(
  public var accounts: List<AccountPreferences>,
  public var availableBalance: AvailableBalancePreferences? = null,
  public var fundsAdded: NotificationMediumPreferences? = null,
  public var overdraftProtection: NotificationMediumPreferences? = null
)
