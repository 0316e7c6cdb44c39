/*
 * Converts `User.Features`, a set of 42 boolean flags, to and from a JSON object using Moshi's
 * streaming reader and writer. `fromJson` matches each key against a fixed name table and parses
 * the value with one shared boolean adapter. It keeps each result in a nullable local, so "not
 * seen yet" is distinct from any real value, and builds the object only after the closing brace.
 * `toJson` writes the same 42 keys back in table order. The name table, the `when` indices, the
 * constructor arguments and the write sequence must all list the properties in step with each
 * other.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only at construction time, to look up the boolean adapter. After that
 * this class holds no state that changes per call. The same instance can therefore read and write
 * any number of documents.
 */
class User_FeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<User.Features>() {

    /**
     * The position of each name here is the number `selectName` returns for it, from 0 to 41. The
     * branches in `fromJson` depend on that order. Inserting, removing or reordering a name
     * without renumbering those branches would store values in the wrong property. Building the
     * table once also lets the reader match keys without decoding each one to a new string for
     * comparison.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showInsightsAmountSpent",
        "showAlerts", "showAccounts", "showInsights", "showGoals", "showOffers",
        "showAnnouncements", "enableMoneyIn", "enableMoneyOut", "showCardFreeze",
        "showAutoAccept", "showCloseAccount", "showFeeSummary", "showReplaceCard",
        "enableRemoteCheckCapture", "showSubAccountSettingsCogwheel", "enableSubAcctAvailBalExpand",
        "enableMainAcctAvailBalExpand", "showMainAccountSettingsCogwheel", "enableSendMoney",
        "enableRequestMoney", "enableAddFromDebit", "showSendMoney", "showRequestMoney",
        "showAddFromDebit", "showDirectDeposit", "enableMainAccountMoneyTransfer",
        "showCashReloadLocations", "enableBarcodeReload", "enableAddFromCredit",
        "enableCashPickup", "enableCashTransfer", "enableBillPay", "enableNavigationMoneyIn",
        "enableNavigationMoneyOut", "enableAddSubAccount", "enableRedeemCashBack",
        "enableBankAccount", "enableVirtualCard", "enableCardActivate",
        "enableOverdraftProtection", "showPrivacySettings")

    /**
     * One adapter serves all 42 properties because they share the `Boolean` type. The property
     * name passed last only labels Moshi's errors for this lookup; it does not limit the adapter
     * to that property. Its `fromJson` can return null for a JSON null, which is why each read
     * below is followed by a null check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showInsightsAmountSpent")

    /**
     * Fixed label shown when the adapter is logged or printed; it carries no field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(User.Features)"

    /**
     * Accepts keys in any order and ignores keys not in the table. It fails fast on an explicit
     * null and, only after the whole object is consumed, on any absent key. When a key appears
     * twice, the later value overwrites the earlier one, since each branch just reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): User.Features {
        // The reader must be positioned at the start of an object; an array, string or other token
        // makes Moshi throw here before any local is set.
        reader.beginObject()
        // Each local starts as null to mean "key not yet seen". A non-null type with a default
        // would make a missing key silently read as that default instead of reaching the
        // `missingProperty` check at the end.
        var showInsightsAmountSpent: Boolean? = null
        var showAlerts: Boolean? = null
        var showAccounts: Boolean? = null
        var showInsights: Boolean? = null
        var showGoals: Boolean? = null
        var showOffers: Boolean? = null
        var showAnnouncements: Boolean? = null
        var enableMoneyIn: Boolean? = null
        var enableMoneyOut: Boolean? = null
        var showCardFreeze: Boolean? = null
        var showAutoAccept: Boolean? = null
        var showCloseAccount: Boolean? = null
        var showFeeSummary: Boolean? = null
        var showReplaceCard: Boolean? = null
        var enableRemoteCheckCapture: Boolean? = null
        var showSubAccountSettingsCogwheel: Boolean? = null
        var enableSubAcctAvailBalExpand: Boolean? = null
        var enableMainAcctAvailBalExpand: Boolean? = null
        var showMainAccountSettingsCogwheel: Boolean? = null
        var enableSendMoney: Boolean? = null
        var enableRequestMoney: Boolean? = null
        var enableAddFromDebit: Boolean? = null
        var showSendMoney: Boolean? = null
        var showRequestMoney: Boolean? = null
        var showAddFromDebit: Boolean? = null
        var showDirectDeposit: Boolean? = null
        var enableMainAccountMoneyTransfer: Boolean? = null
        var showCashReloadLocations: Boolean? = null
        var enableBarcodeReload: Boolean? = null
        var enableAddFromCredit: Boolean? = null
        var enableCashPickup: Boolean? = null
        var enableCashTransfer: Boolean? = null
        var enableBillPay: Boolean? = null
        var enableNavigationMoneyIn: Boolean? = null
        var enableNavigationMoneyOut: Boolean? = null
        var enableAddSubAccount: Boolean? = null
        var enableRedeemCashBack: Boolean? = null
        var enableBankAccount: Boolean? = null
        var enableVirtualCard: Boolean? = null
        var enableCardActivate: Boolean? = null
        var enableOverdraftProtection: Boolean? = null
        var showPrivacySettings: Boolean? = null

        // Runs once per key/value pair in the object. An empty object `{}` skips the loop entirely
        // and then fails on the first missing property.
        while (reader.hasNext()) {
            // Returns the table index of the current key, consuming the name, or -1 for a key not
            // in the table. For input `{"showGoals":true}` it returns 4, so `showGoals` becomes
            // true.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right here, naming the property and the
                // reader's path. For `{"showInsightsAmountSpent":null}` the boolean adapter
                // returns null and the `?:` throws. Without this check the local would stay null
                // and the error would wrongly report the key as missing.
                0 -> showInsightsAmountSpent = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showInsightsAmountSpent", "showInsightsAmountSpent", reader)
                1 -> showAlerts = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showAlerts", "showAlerts", reader)
                2 -> showAccounts = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showAccounts", "showAccounts", reader)
                3 -> showInsights = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showInsights", "showInsights", reader)
                4 -> showGoals = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showGoals", "showGoals", reader)
                5 -> showOffers = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showOffers", "showOffers", reader)
                6 -> showAnnouncements = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showAnnouncements", "showAnnouncements", reader)
                7 -> enableMoneyIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableMoneyIn", "enableMoneyIn", reader)
                8 -> enableMoneyOut = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableMoneyOut", "enableMoneyOut", reader)
                9 -> showCardFreeze = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showCardFreeze", "showCardFreeze", reader)
                10 -> showAutoAccept = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showAutoAccept", "showAutoAccept", reader)
                11 -> showCloseAccount = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showCloseAccount", "showCloseAccount", reader)
                12 -> showFeeSummary = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showFeeSummary", "showFeeSummary", reader)
                13 -> showReplaceCard = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showReplaceCard", "showReplaceCard", reader)
                14 -> enableRemoteCheckCapture = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableRemoteCheckCapture", "enableRemoteCheckCapture", reader)
                // Index 15 must stay aligned with the sixteenth entry of `options`; every branch
                // follows the same pattern of read, reject null, store.
                15 -> showSubAccountSettingsCogwheel = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showSubAccountSettingsCogwheel", "showSubAccountSettingsCogwheel", reader)
                16 -> enableSubAcctAvailBalExpand = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableSubAcctAvailBalExpand", "enableSubAcctAvailBalExpand", reader)
                17 -> enableMainAcctAvailBalExpand = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableMainAcctAvailBalExpand", "enableMainAcctAvailBalExpand", reader)
                18 -> showMainAccountSettingsCogwheel = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showMainAccountSettingsCogwheel", "showMainAccountSettingsCogwheel", reader)
                19 -> enableSendMoney = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableSendMoney", "enableSendMoney", reader)
                20 -> enableRequestMoney = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableRequestMoney", "enableRequestMoney", reader)
                21 -> enableAddFromDebit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableAddFromDebit", "enableAddFromDebit", reader)
                22 -> showSendMoney = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showSendMoney", "showSendMoney", reader)
                23 -> showRequestMoney = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showRequestMoney", "showRequestMoney", reader)
                24 -> showAddFromDebit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showAddFromDebit", "showAddFromDebit", reader)
                25 -> showDirectDeposit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showDirectDeposit", "showDirectDeposit", reader)
                // Both arguments to `unexpectedNull` are the same string because each Kotlin
                // property name here equals its JSON key. If a JSON key is ever renamed, the
                // second argument should follow the key while the first keeps the property name.
                26 -> enableMainAccountMoneyTransfer = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableMainAccountMoneyTransfer", "enableMainAccountMoneyTransfer", reader)
                27 -> showCashReloadLocations = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showCashReloadLocations", "showCashReloadLocations", reader)
                28 -> enableBarcodeReload = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableBarcodeReload", "enableBarcodeReload", reader)
                29 -> enableAddFromCredit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableAddFromCredit", "enableAddFromCredit", reader)
                30 -> enableCashPickup = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableCashPickup", "enableCashPickup", reader)
                31 -> enableCashTransfer = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableCashTransfer", "enableCashTransfer", reader)
                32 -> enableBillPay = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableBillPay", "enableBillPay", reader)
                33 -> enableNavigationMoneyIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableNavigationMoneyIn", "enableNavigationMoneyIn", reader)
                34 -> enableNavigationMoneyOut = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableNavigationMoneyOut", "enableNavigationMoneyOut", reader)
                35 -> enableAddSubAccount = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableAddSubAccount", "enableAddSubAccount", reader)
                36 -> enableRedeemCashBack = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableRedeemCashBack", "enableRedeemCashBack", reader)
                37 -> enableBankAccount = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableBankAccount", "enableBankAccount", reader)
                38 -> enableVirtualCard = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableVirtualCard", "enableVirtualCard", reader)
                39 -> enableCardActivate = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableCardActivate", "enableCardActivate", reader)
                40 -> enableOverdraftProtection = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enableOverdraftProtection", "enableOverdraftProtection", reader)
                // The highest index, 41, matches the last entry of the table; a new property needs
                // a new name at the end of `options` and a branch numbered 42.
                41 -> showPrivacySettings = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showPrivacySettings", "showPrivacySettings", reader)
                -1 -> {
                    // A -1 from `selectName` leaves the unmatched name unread, so it must be
                    // skipped before its value. Skipping only the value would leave the reader out
                    // of position for the next key. If the reader was configured to fail on
                    // unknown names, these skip calls throw instead of discarding the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. This must happen before the missing-property checks so the
        // object has been read in full even when one of them then throws.
        reader.endObject()
        // Each still-null local throws `missingProperty`, checked in argument order, so only the
        // first absent key is reported. For `{"showAlerts":true}` the error names
        // `showInsightsAmountSpent`, not `showAlerts`. When this constructor is reached, all 42
        // values are non-null and passed as plain `Boolean`.
        return User.Features(
            showInsightsAmountSpent = showInsightsAmountSpent ?: throw Util.missingProperty("showInsightsAmountSpent", "showInsightsAmountSpent", reader),
            showAlerts = showAlerts ?: throw Util.missingProperty("showAlerts", "showAlerts", reader),
            showAccounts = showAccounts ?: throw Util.missingProperty("showAccounts", "showAccounts", reader),
            showInsights = showInsights ?: throw Util.missingProperty("showInsights", "showInsights", reader),
            showGoals = showGoals ?: throw Util.missingProperty("showGoals", "showGoals", reader),
            showOffers = showOffers ?: throw Util.missingProperty("showOffers", "showOffers", reader),
            showAnnouncements = showAnnouncements ?: throw Util.missingProperty("showAnnouncements", "showAnnouncements", reader),
            enableMoneyIn = enableMoneyIn ?: throw Util.missingProperty("enableMoneyIn", "enableMoneyIn", reader),
            enableMoneyOut = enableMoneyOut ?: throw Util.missingProperty("enableMoneyOut", "enableMoneyOut", reader),
            showCardFreeze = showCardFreeze ?: throw Util.missingProperty("showCardFreeze", "showCardFreeze", reader),
            showAutoAccept = showAutoAccept ?: throw Util.missingProperty("showAutoAccept", "showAutoAccept", reader),
            showCloseAccount = showCloseAccount ?: throw Util.missingProperty("showCloseAccount", "showCloseAccount", reader),
            showFeeSummary = showFeeSummary ?: throw Util.missingProperty("showFeeSummary", "showFeeSummary", reader),
            showReplaceCard = showReplaceCard ?: throw Util.missingProperty("showReplaceCard", "showReplaceCard", reader),
            enableRemoteCheckCapture = enableRemoteCheckCapture ?: throw Util.missingProperty("enableRemoteCheckCapture", "enableRemoteCheckCapture", reader),
            showSubAccountSettingsCogwheel = showSubAccountSettingsCogwheel ?: throw Util.missingProperty("showSubAccountSettingsCogwheel", "showSubAccountSettingsCogwheel", reader),
            enableSubAcctAvailBalExpand = enableSubAcctAvailBalExpand ?: throw Util.missingProperty("enableSubAcctAvailBalExpand", "enableSubAcctAvailBalExpand", reader),
            enableMainAcctAvailBalExpand = enableMainAcctAvailBalExpand ?: throw Util.missingProperty("enableMainAcctAvailBalExpand", "enableMainAcctAvailBalExpand", reader),
            showMainAccountSettingsCogwheel = showMainAccountSettingsCogwheel ?: throw Util.missingProperty("showMainAccountSettingsCogwheel", "showMainAccountSettingsCogwheel", reader),
            enableSendMoney = enableSendMoney ?: throw Util.missingProperty("enableSendMoney", "enableSendMoney", reader),
            enableRequestMoney = enableRequestMoney ?: throw Util.missingProperty("enableRequestMoney", "enableRequestMoney", reader),
            enableAddFromDebit = enableAddFromDebit ?: throw Util.missingProperty("enableAddFromDebit", "enableAddFromDebit", reader),
            showSendMoney = showSendMoney ?: throw Util.missingProperty("showSendMoney", "showSendMoney", reader),
            showRequestMoney = showRequestMoney ?: throw Util.missingProperty("showRequestMoney", "showRequestMoney", reader),
            showAddFromDebit = showAddFromDebit ?: throw Util.missingProperty("showAddFromDebit", "showAddFromDebit", reader),
            showDirectDeposit = showDirectDeposit ?: throw Util.missingProperty("showDirectDeposit", "showDirectDeposit", reader),
            enableMainAccountMoneyTransfer = enableMainAccountMoneyTransfer ?: throw Util.missingProperty("enableMainAccountMoneyTransfer", "enableMainAccountMoneyTransfer", reader),
            showCashReloadLocations = showCashReloadLocations ?: throw Util.missingProperty("showCashReloadLocations", "showCashReloadLocations", reader),
            enableBarcodeReload = enableBarcodeReload ?: throw Util.missingProperty("enableBarcodeReload", "enableBarcodeReload", reader),
            enableAddFromCredit = enableAddFromCredit ?: throw Util.missingProperty("enableAddFromCredit", "enableAddFromCredit", reader),
            enableCashPickup = enableCashPickup ?: throw Util.missingProperty("enableCashPickup", "enableCashPickup", reader),
            enableCashTransfer = enableCashTransfer ?: throw Util.missingProperty("enableCashTransfer", "enableCashTransfer", reader),
            enableBillPay = enableBillPay ?: throw Util.missingProperty("enableBillPay", "enableBillPay", reader),
            enableNavigationMoneyIn = enableNavigationMoneyIn ?: throw Util.missingProperty("enableNavigationMoneyIn", "enableNavigationMoneyIn", reader),
            enableNavigationMoneyOut = enableNavigationMoneyOut ?: throw Util.missingProperty("enableNavigationMoneyOut", "enableNavigationMoneyOut", reader),
            enableAddSubAccount = enableAddSubAccount ?: throw Util.missingProperty("enableAddSubAccount", "enableAddSubAccount", reader),
            enableRedeemCashBack = enableRedeemCashBack ?: throw Util.missingProperty("enableRedeemCashBack", "enableRedeemCashBack", reader),
            enableBankAccount = enableBankAccount ?: throw Util.missingProperty("enableBankAccount", "enableBankAccount", reader),
            enableVirtualCard = enableVirtualCard ?: throw Util.missingProperty("enableVirtualCard", "enableVirtualCard", reader),
            enableCardActivate = enableCardActivate ?: throw Util.missingProperty("enableCardActivate", "enableCardActivate", reader),
            enableOverdraftProtection = enableOverdraftProtection ?: throw Util.missingProperty("enableOverdraftProtection", "enableOverdraftProtection", reader),
            showPrivacySettings = showPrivacySettings ?: throw Util.missingProperty("showPrivacySettings", "showPrivacySettings", reader)
        )
    }

    /**
     * Writes every property unconditionally, in table order, whatever order the keys had when
     * read. A read-then-write round trip can therefore reorder keys, and it drops any keys that
     * `fromJson` skipped.
     */
    override fun toJson(writer: JsonWriter, value: User.Features?) {
        // The signature allows a null value only because it overrides `JsonAdapter`. Null is
        // refused instead of being written as JSON null, since `fromJson` could not read such
        // output back.
        if (value == null) {
            // Callers who need nullable output wrap this adapter with `nullSafe()`, which writes
            // null itself and never calls this method with null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object. Every `name` call below must be followed by exactly one value write,
        // or the writer rejects the next name as out of place.
        writer.beginObject()
        // The key literals here repeat the strings in `options`; a key changed in only one place
        // would write JSON that `fromJson` no longer recognizes and then reports as missing.
        writer.name("showInsightsAmountSpent")
        // Each property is already a non-null `Boolean`, so the shared adapter always emits a
        // literal true or false, never null.
        booleanAdapter.toJson(writer, value.showInsightsAmountSpent)
        writer.name("showAlerts")
        booleanAdapter.toJson(writer, value.showAlerts)
        writer.name("showAccounts")
        booleanAdapter.toJson(writer, value.showAccounts)
        writer.name("showInsights")
        booleanAdapter.toJson(writer, value.showInsights)
        writer.name("showGoals")
        booleanAdapter.toJson(writer, value.showGoals)
        writer.name("showOffers")
        booleanAdapter.toJson(writer, value.showOffers)
        writer.name("showAnnouncements")
        booleanAdapter.toJson(writer, value.showAnnouncements)
        writer.name("enableMoneyIn")
        booleanAdapter.toJson(writer, value.enableMoneyIn)
        writer.name("enableMoneyOut")
        booleanAdapter.toJson(writer, value.enableMoneyOut)
        writer.name("showCardFreeze")
        booleanAdapter.toJson(writer, value.showCardFreeze)
        writer.name("showAutoAccept")
        booleanAdapter.toJson(writer, value.showAutoAccept)
        writer.name("showCloseAccount")
        booleanAdapter.toJson(writer, value.showCloseAccount)
        writer.name("showFeeSummary")
        booleanAdapter.toJson(writer, value.showFeeSummary)
        writer.name("showReplaceCard")
        booleanAdapter.toJson(writer, value.showReplaceCard)
        writer.name("enableRemoteCheckCapture")
        booleanAdapter.toJson(writer, value.enableRemoteCheckCapture)
        // Written at the sixteenth position like its read index 15. Matching the table order here
        // is not required for correctness, but it keeps output predictable for comparison.
        writer.name("showSubAccountSettingsCogwheel")
        booleanAdapter.toJson(writer, value.showSubAccountSettingsCogwheel)
        writer.name("enableSubAcctAvailBalExpand")
        booleanAdapter.toJson(writer, value.enableSubAcctAvailBalExpand)
        writer.name("enableMainAcctAvailBalExpand")
        booleanAdapter.toJson(writer, value.enableMainAcctAvailBalExpand)
        writer.name("showMainAccountSettingsCogwheel")
        booleanAdapter.toJson(writer, value.showMainAccountSettingsCogwheel)
        writer.name("enableSendMoney")
        booleanAdapter.toJson(writer, value.enableSendMoney)
        writer.name("enableRequestMoney")
        booleanAdapter.toJson(writer, value.enableRequestMoney)
        writer.name("enableAddFromDebit")
        booleanAdapter.toJson(writer, value.enableAddFromDebit)
        writer.name("showSendMoney")
        booleanAdapter.toJson(writer, value.showSendMoney)
        writer.name("showRequestMoney")
        booleanAdapter.toJson(writer, value.showRequestMoney)
        writer.name("showAddFromDebit")
        booleanAdapter.toJson(writer, value.showAddFromDebit)
        writer.name("showDirectDeposit")
        booleanAdapter.toJson(writer, value.showDirectDeposit)
        writer.name("enableMainAccountMoneyTransfer")
        booleanAdapter.toJson(writer, value.enableMainAccountMoneyTransfer)
        // Same name-then-value pairing as every step in this method; a value write without its
        // name before it would fail inside the writer.
        writer.name("showCashReloadLocations")
        booleanAdapter.toJson(writer, value.showCashReloadLocations)
        writer.name("enableBarcodeReload")
        booleanAdapter.toJson(writer, value.enableBarcodeReload)
        writer.name("enableAddFromCredit")
        booleanAdapter.toJson(writer, value.enableAddFromCredit)
        writer.name("enableCashPickup")
        booleanAdapter.toJson(writer, value.enableCashPickup)
        writer.name("enableCashTransfer")
        booleanAdapter.toJson(writer, value.enableCashTransfer)
        writer.name("enableBillPay")
        booleanAdapter.toJson(writer, value.enableBillPay)
        writer.name("enableNavigationMoneyIn")
        booleanAdapter.toJson(writer, value.enableNavigationMoneyIn)
        writer.name("enableNavigationMoneyOut")
        booleanAdapter.toJson(writer, value.enableNavigationMoneyOut)
        writer.name("enableAddSubAccount")
        booleanAdapter.toJson(writer, value.enableAddSubAccount)
        writer.name("enableRedeemCashBack")
        booleanAdapter.toJson(writer, value.enableRedeemCashBack)
        writer.name("enableBankAccount")
        booleanAdapter.toJson(writer, value.enableBankAccount)
        writer.name("enableVirtualCard")
        booleanAdapter.toJson(writer, value.enableVirtualCard)
        writer.name("enableCardActivate")
        booleanAdapter.toJson(writer, value.enableCardActivate)
        writer.name("enableOverdraftProtection")
        booleanAdapter.toJson(writer, value.enableOverdraftProtection)
        // The last of the 42 pairs; a property added to `User.Features` must also get a pair here
        // or it will be silently omitted from output.
        writer.name("showPrivacySettings")
        booleanAdapter.toJson(writer, value.showPrivacySettings)
        // Closes the object. Skipping this call leaves the writer expecting more names, so the
        // enclosing document would be unfinished.
        writer.endObject()
    }
}
