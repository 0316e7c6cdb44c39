/*
 * Converts UpdateNotificationPreferencesRequest to and from JSON with Moshi, using one delegate
 * adapter per field type, each obtained once at construction. No parameter has a default, so
 * fromJson calls the primary constructor directly with no mask or reflection. Only accounts is
 * required: a JSON null for it or its absence throws, while the other four fields accept null or
 * absence and stay null. toJson writes all five names in declaration order.
 */
package com.solbetor.platform.models.network.request

import com.solbetor.platform.models.AccountPreferences
import com.solbetor.platform.models.AvailableBalancePreferences
import com.solbetor.platform.models.NotificationMediumPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateNotificationPreferencesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateNotificationPreferencesRequest>() {
  /**
   * The when branches below rely on this index order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "accountId",
      "accounts",
      "availableBalance",
      "fundsAdded",
      "overdraftProtection"
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "accountId")

  private val listOfAccountPreferencesAdapter: JsonAdapter<List<AccountPreferences>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, AccountPreferences::class.java),
      emptySet(), "accounts")

  private val nullableAvailableBalancePreferencesAdapter:
      JsonAdapter<AvailableBalancePreferences?> =
          moshi.adapter(AvailableBalancePreferences::class.java, emptySet(), "availableBalance")

  /**
   * Shared by fundsAdded and overdraftProtection, which have the same type.
   */
  private val nullableNotificationMediumPreferencesAdapter:
      JsonAdapter<NotificationMediumPreferences?> =
          moshi.adapter(NotificationMediumPreferences::class.java, emptySet(), "fundsAdded")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("UpdateNotificationPreferencesRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateNotificationPreferencesRequest {
    var accountId: String? = null
    var accounts: List<AccountPreferences>? = null
    var availableBalance: AvailableBalancePreferences? = null
    var fundsAdded: NotificationMediumPreferences? = null
    var overdraftProtection: NotificationMediumPreferences? = null

    reader.beginObject()
    // Repeated keys overwrite earlier values, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted and leaves accountId null.
        0 -> accountId = nullableStringAdapter.fromJson(reader)
        // accounts is non-null in the data class, so an explicit JSON null fails here, while a
        // missing key is caught after the loop.
        1 -> accounts = listOfAccountPreferencesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accounts", "accounts", reader)
        2 -> availableBalance = nullableAvailableBalancePreferencesAdapter.fromJson(reader)
        3 -> fundsAdded = nullableNotificationMediumPreferencesAdapter.fromJson(reader)
        4 -> overdraftProtection = nullableNotificationMediumPreferencesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields absent from the input keep their null initial values, which every parameter except
    // accounts accepts.
    return UpdateNotificationPreferencesRequest(
      accountId = accountId,
      accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
      availableBalance = availableBalance,
      fundsAdded = fundsAdded,
      overdraftProtection = overdraftProtection
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateNotificationPreferencesRequest?) {
    // Only a null request is rejected; null fields inside it are passed on to their nullable
    // adapters.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value.accountId)
    writer.name("accounts")
    listOfAccountPreferencesAdapter.toJson(writer, value.accounts)
    writer.name("availableBalance")
    nullableAvailableBalancePreferencesAdapter.toJson(writer, value.availableBalance)
    writer.name("fundsAdded")
    nullableNotificationMediumPreferencesAdapter.toJson(writer, value.fundsAdded)
    writer.name("overdraftProtection")
    nullableNotificationMediumPreferencesAdapter.toJson(writer, value.overdraftProtection)
    writer.endObject()
  }
}
