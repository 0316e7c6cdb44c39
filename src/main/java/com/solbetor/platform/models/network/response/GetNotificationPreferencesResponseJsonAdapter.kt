/*
 * Converts GetNotificationPreferencesResponse objects to and from JSON objects with the keys
 * accounts, availableBalance, fundsAdded and overdraftProtection. Reading walks the object once
 * and hands each known key to a nested adapter built from the Moshi instance. It also records in a
 * bit mask which optional keys appeared. The object is then built through a reflected constructor
 * that fills absent optional keys with the class's default values. Writing emits all four keys in
 * a fixed order, and the only state kept between calls is the cached constructor.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.models.AccountPreferences
import com.solbetor.platform.models.AvailableBalancePreferences
import com.solbetor.platform.models.NotificationMediumPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED
 */
@JvmSuppressWildcards
@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class GetNotificationPreferencesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetNotificationPreferencesResponse>() {
  /**
   * selectName returns the position of a key in this list, so this order fixes the branch numbers
   * 0 to 3 in fromJson and the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accounts", "availableBalance",
      "fundsAdded", "overdraftProtection")


  private val listOfAccountPreferencesAdapter: JsonAdapter<List<AccountPreferences>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountPreferences::class.java),
      emptySet(), "accounts")

  private val nullableAvailableBalancePreferencesAdapter:
      JsonAdapter<AvailableBalancePreferences?> =
      moshi.adapter(AvailableBalancePreferences::class.java, emptySet(), "availableBalance")

  /**
   * One adapter serves both fundsAdded and overdraftProtection, since both keys share this type.
   */
  private val nullableNotificationMediumPreferencesAdapter:
      JsonAdapter<NotificationMediumPreferences?> =
      moshi.adapter(NotificationMediumPreferences::class.java, emptySet(), "fundsAdded")

  /**
   * Filled on the first fromJson call and reused afterwards; Volatile lets other threads see it,
   * and two threads racing simply look the constructor up twice.
   */
  @Volatile
  private var constructorRef: Constructor<GetNotificationPreferencesResponse>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetNotificationPreferencesResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetNotificationPreferencesResponse {
    var accounts: List<AccountPreferences>? = null
    var availableBalance: AvailableBalancePreferences? = null
    var fundsAdded: NotificationMediumPreferences? = null
    var overdraftProtection: NotificationMediumPreferences? = null
    // Every bit starts set, meaning use the default; bit 1, 2 or 3 is cleared when
    // availableBalance, fundsAdded or overdraftProtection is read, while bit 0 for accounts is
    // never cleared because accounts must be present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // accounts
            accounts = listOfAccountPreferencesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "accounts", "accounts", reader)
        }
        1 -> {
            // availableBalance
            availableBalance = nullableAvailableBalancePreferencesAdapter.fromJson(reader)
            // The bit is cleared even for an explicit null, so {"availableBalance": null} passes
            // null to the constructor instead of the default value.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            // fundsAdded
            fundsAdded = nullableNotificationMediumPreferencesAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            // overdraftProtection
            overdraftProtection = nullableNotificationMediumPreferencesAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next key, so
          // extra keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor taking the four fields, an Int mask and the marker type is Kotlin's
    // default-argument constructor; it is looked up by reflection only when no cached one exists.
    val localConstructorRef = constructorRef
        ?: GetNotificationPreferencesResponse::class.java.getDeclaredConstructor(
        List::class.java, AvailableBalancePreferences::class.java,
        NotificationMediumPreferences::class.java, NotificationMediumPreferences::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // A missing accounts key throws here, after the whole object was consumed, and the trailing
    // null fills the marker parameter. Example: if only accounts and fundsAdded arrive, mask0 ends
    // as 0xfffffffb, leaving bits 1 and 3 set so availableBalance and overdraftProtection take
    // their defaults.
    return localConstructorRef.newInstance(
        accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
        availableBalance,
        fundsAdded,
        overdraftProtection,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: GetNotificationPreferencesResponse?) {
    // Null values must be handled by a nullSafe wrapper, since this adapter rejects them outright.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
