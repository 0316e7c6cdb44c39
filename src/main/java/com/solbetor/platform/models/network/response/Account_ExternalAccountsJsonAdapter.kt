/*
 * Converts JSON objects to and from Account.ExternalAccounts with Moshi. fromJson matches keys
 * against a fixed name table and reads each value through a delegate adapter for its type. It
 * records in a bit mask which optional keys appeared, then builds the object through the synthetic
 * default-argument constructor, which is looked up once by reflection and cached. toJson writes
 * all five properties in a fixed order.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.models.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("CAST_NEVER_SUCCEEDS", "VARIABLE_TYPE_MISMATCH_ON_VARARG", "USELESS_CAST")
class Account_ExternalAccountsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account.ExternalAccounts>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is type, 1 name, 2
   * availableBalance, 3 earnings, 4 messages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "availableBalance",
      "earnings", "messages")

  private val typeAdapter: JsonAdapter<Account.Type> = moshi.adapter(Account.Type::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "availableBalance")

  private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "messages")

  /**
   * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
   * each do the lookup and store one.
   */
  @Volatile
  private var constructorRef: Constructor<Account.ExternalAccounts>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Account.ExternalAccounts)"

  override fun fromJson(reader: JsonReader): Account.ExternalAccounts {
    var type: Account.Type? = null
    var name: String? = null
    var availableBalance: BigDecimal? = null
    var earnings: BigDecimal? = null
    var messages: List<Message>? = null
    // All bits set means every parameter takes its Kotlin default, and clearing bit n passes the
    // read value for parameter n instead. Bits 0 and 1 stay set because type and name are passed
    // directly and checked for null below.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here; an absent key fails later, at construction.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          availableBalance = nullableBigDecimalAdapter.fromJson(reader)
          // Example: with only type, name and earnings present, mask ends as 0xfffffff7, so
          // availableBalance and messages take their defaults. A key present with null also clears
          // its bit and passes null instead of the default.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          earnings = nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          messages = nullableListOfMessageAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Account.ExternalAccounts>? = this.constructorRef
    val result: Account.ExternalAccounts
    if (localConstructor == null) {
      // The trailing Int and marker parameters belong to the compiler-generated constructor that
      // applies default arguments.
      val constructor = Account.ExternalAccounts::class.java.getDeclaredConstructor(
          Account.Type::class.java, String::class.java, BigDecimal::class.java, BigDecimal::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      result = constructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader),
          name ?: throw Util.missingProperty("name", "name", reader), availableBalance, earnings,
          messages, mask, null)
    } else {
      result = localConstructor.newInstance(type ?: throw Util.missingProperty("type", "type",
          reader), name ?: throw Util.missingProperty("name", "name", reader), availableBalance,
          earnings, messages, mask, null)
    }

    result as Account.ExternalAccounts

    return result
  }

  override fun toJson(writer: JsonWriter, value: Account.ExternalAccounts?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Null optional values go through their adapters, so whether their keys appear depends on the
    // writer's null serialization setting.
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("availableBalance")
    nullableBigDecimalAdapter.toJson(writer, value.availableBalance)
    writer.name("earnings")
    nullableBigDecimalAdapter.toJson(writer, value.earnings)
    writer.name("messages")
    nullableListOfMessageAdapter.toJson(writer, value.messages)
    writer.endObject()
  }
}
