// cancelConsumed is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.helpers

import android.graphics.Canvas
import android.os.Bundle
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzfr
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.internal.zzag
import com.google.android.play.core.tasks.zzi
import com.solbetor.platform.models.network.response.Account
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.PrintWriter
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import org.apache.commons.imaging.formats.tiff.TiffField

/** Appends three strings and returns the result */
fun appendThree(builder: StringBuilder, a: String, b: String, c: String): String {
    // The builder is changed in place, and the result includes anything it already held, e.g. "x"
    // plus "a","b","c" gives "xabc".
    builder.append(a)
    builder.append(b)
    builder.append(c)
    return builder.toString()
}

/** Appends four strings and returns the result */
fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
    return builder.toString()
}

/** Appends two strings and the name of a TIFF field type, returning the result */
fun appendFieldType(builder: StringBuilder, a: String, b: String, field: TiffField): String {
    builder.append(a)
    builder.append(b)
    builder.append(field.fieldType.name)
    return builder.toString()
}

/** Appends a boolean, a string, and returns the result */
fun appendBoolean(builder: StringBuilder, flag: Boolean, suffix: String): String {
    // A Boolean is appended as "true" or "false".
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

/** Creates a StringBuilder with an initial string */
fun newBuilder(start: String): StringBuilder = StringBuilder().append(start)

/** Creates a StringBuilder with a prefix, an int, and a suffix */
fun newBuilderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)

/** Creates a StringBuilder by appending two strings */
fun newBuilderPair(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)

/** Creates a StringBuilder by appending three strings */
fun newBuilderTriple(a: String, b: String, c: String): StringBuilder =
    StringBuilder().append(a).append(b).append(c)

/** Computes (a + b) - c - d - e */
fun addSubtractInts5(a: Int, b: Int, c: Int, d: Int, e: Int): Int = a + b - c - d - e

/** Appends a number, prints the builder to the writer, then returns a new StringBuilder starting with the suffix */
fun printAndRestart(
    builder: StringBuilder,
    number: Int,
    writer: PrintWriter,
    suffix: String
): StringBuilder {
    // The number lands on the caller's builder, which keeps that text; the returned builder is new
    // and holds only the suffix.
    builder.append(number)
    writer.println(builder.toString())
    return StringBuilder().append(suffix)
}

/** Creates a new associated list in the map and returns it */
fun putNewListLinked(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // put replaces any value already stored under key, so the returned list is always new and
    // empty.
    map.put(key, list)
    return list
}

/** Creates a new associated list in the map and returns it */
fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

/** Restores the canvas to the given save count */
fun restoreCanvas(startIndex: Int, canvas: Canvas, count: Int, endIndex: Int) {
    // restoreToCount pops every save above count.
    canvas.restoreToCount(count)
}

/** Appends a hex value and a string suffix to the builder */
fun appendHex(value: Int, builder: StringBuilder, suffix: String) {
    // toHexString gives lowercase digits without leading zeros and treats negatives as unsigned,
    // e.g. 255 -> "ff", -1 -> "ffffffff".
    builder.append(Integer.toHexString(value))
    builder.append(suffix)
}

/** Cancels a consumed channel with the given cause */
fun cancelChannelConsumed(
    width: Int,
    channel: ReceiveChannel<*>,
    cause: Throwable?,
    writeConfig: Int
) {
    channel.cancelConsumed(cause)
}

/** Sets a boolean preference value using a SharedPreferences editor */
fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
    // apply updates the in-memory values at once and writes to disk later without blocking the
    // caller.
    preferences.edit().putBoolean(key, value).apply()
}

fun logDebugMessage(service: zzfr, message: String) {
    service.zzay().zzd().zza(message)
}

fun logInfoMessage(service: zzfr, message: String) {
    service.zzay().zzj().zza(message)
}

fun logWarningMessage(service: zzfr, message: String) {
    service.zzay().zzk().zza(message)
}

/** Increments an unsigned int by an Int value */
operator fun UInt.plus(other: Int): UInt = this + other.toUInt()

/** Fails when any of the three values is null; the checks come from the non-null parameter types */
fun checkNotNullPairs(a: String, name: String, b: String, name2: String, c: String, name3: String) {
}

/** Appends four strings to the builder */
fun appendFourStrings(
    builder: StringBuilder,
    first: String,
    second: String,
    third: String,
    fourth: String
) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/** Sets the classLoader on the bundle and checks if it contains a key */
fun bundleContainsKey(bundle: Bundle, key: String, clazz: Class<*>, name: String): Boolean {
    // containsKey unparcels a bundle read from a parcel, so the class loader is set first to let
    // custom Parcelable values load.
    bundle.classLoader = clazz.classLoader
    return bundle.containsKey(name)
}

/** Gets the default view model factory of the fragment's host activity */
fun getActivityViewModelFactory(fragment: Fragment, name: String, key: String):
        ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException when the fragment is not attached; the factory
    // belongs to the activity, not the fragment.
    return fragment.requireActivity().defaultViewModelProviderFactory
}

/** Gets the view model store of the fragment's host activity */
fun getActivityViewModelStore(fragment: Fragment, name: String, key: String): ViewModelStore {
    // The store is the activity's, so view models from it are shared by every fragment of that
    // activity.
    return fragment.requireActivity().viewModelStore
}

/** Calls zzd with the given text and arguments, then returns a new zzi */
fun dispatchTask(task: zzag, method: String, args: Array<Any?>): zzi {
    task.zzd(method, *args)
    return zzi()
}

/** Computes (value - offset) * scale + tileSize */
fun scaleAndOffset(value: Float, offset: Float, scale: Float, tileSize: Float): Float =
    (value - offset) * scale + tileSize

/** Creates a new json adapter for a given type */
fun createJsonAdapter(moshi: Moshi, type: Class<*>, rawType: String, name: String): JsonAdapter<Any> {
    // No qualifier annotations are requested; rawType is passed as Moshi's field name argument.
    return moshi.adapter<Any>(type, emptySet(), rawType)
}

/** Computes (a + b) - c - d */
fun addSubtractInts4(value: Int, offset: Int, imageLeft: Int, endOffset: Int): Int {
    // Int overflow wraps silently, e.g. Int.MAX_VALUE + 1 - 0 - 0 gives Int.MIN_VALUE.
    return value + offset - imageLeft - endOffset
}

/** Puts two index-name associations into an itemNames HashMap and returns the second index */
fun putTwoEntries(
    itemNames: HashMap<Int, String>,
    id1: Int,
    name1: String,
    id2: Int,
    name2: String
): Int {
    // When id1 equals id2, name2 overwrites name1; existing entries under either id are replaced.
    itemNames[id1] = name1
    itemNames[id2] = name2
    return id2
}

/** Passes the enum's name, a count and the list to zzh.zzh, then returns the list item at the given index */
fun logAndGetItem(unused: zzbl, id: Int, list: List<Any?>, index: Int): Any? {
    zzh.zzh(unused.name, id, list)
    // The call above runs even when index is out of range; only this lookup then throws
    // IndexOutOfBoundsException.
    return list[index]
}

/** Calls the given function on the character at the given index in the text */
fun invokeOnChar(text: CharSequence, index: Int, function: (Char) -> Any?): Any? {
    // An out-of-range index throws before function is called.
    return function(text[index])
}

/**
 * Being inline, the lambda body is placed at the call site, so no function object is created; an
 * out-of-range index throws.
 */
inline fun invokeOnUByte(array: UByteArray, index: Int, function: (UByte) -> Any?): Any? {
    return function(array[index])
}

inline fun invokeOnUInt(array: UIntArray, index: Int, function: (UInt) -> Any?): Any? {
    return function(array[index])
}

inline fun invokeOnULong(array: ULongArray, index: Int, function: (ULong) -> Any?): Any? {
    return function(array[index])
}

inline fun invokeOnUShort(array: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
    return function(array[index])
}

/** Builds a string from a base text and an int, using the given initial capacity */
fun newBuilderCapacity(capacity: Int, base: String, extra: Int): String {
    // capacity only sizes the initial buffer, which grows as needed; a negative capacity throws
    // NegativeArraySizeException.
    return StringBuilder(capacity).append(base).append(extra).toString()
}

/** Appends an exception label to a StringBuilder and returns the result */
fun appendExceptionLabel(recyclerView: RecyclerView, label: StringBuilder): String =
    label.append(recyclerView.exceptionLabel()).toString()

/** Returns the text value of a TextInputEditText as a String */
fun getTextValue(textInput: TextInputEditText, name: String): String =
    textInput.text.toString()

/** Computes second - until - within - width */
fun subtractInts4(second: Int, until: Int, within: Int, width: Int): Int = second - until - within - width

/** Appends a class name and a string suffix, returning the result */
fun appendClassName(clazz: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(clazz.name).append(suffix)
    return builder.toString()
}

/** Appends an int to a string prefix */
fun concatInt(prefix: String, value: Int): String {
    return prefix + value
}

/** Appends an int between two strings */
fun concatIntString(prefix: String, middle: Int, suffix: String): String {
    return prefix + middle + suffix
}

/** Appends a long to a string prefix */
fun concatLong(prefix: String, value: Long): String {
    return prefix + value
}

/** Appends a fragment reference to a string */
fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    // The fragment is rendered through its toString.
    return prefix + fragment + suffix
}

/** Appends an object to a string prefix */
fun concatObject(prefix: String, suffix: Any?): String {
    // A null suffix appears as "null", e.g. "id=" + null gives "id=null".
    return prefix + suffix
}

/** Appends two strings and returns the result */
fun concatStrings(first: String, second: String): String {
    return first + second
}

/** Appends three strings and returns the result */
fun concatThree(first: String, second: String, third: String): String {
    return first + second + third
}

/** Appends an int and a string suffix, returning the result */
fun appendIntAndString(msgBuilder: StringBuilder, number: Int, suffix: String): String {
    msgBuilder.append(number).append(suffix)
    return msgBuilder.toString()
}

/** Appends the fragment and a string suffix, returning the result */
fun appendFragment(logger: StringBuilder, fragmentManager: Fragment, suffix: String): String {
    logger.append(fragmentManager).append(suffix)
    return logger.toString()
}

/** Computes value % extensions (result unused), then returns queryId + imageSize - endOffset */
fun modThenAddSubtract(value: Int, extensions: Int, queryId: Int, imageSize: Int, endOffset: Int): Int {
    val remainder = value % extensions
    return queryId + imageSize - endOffset
}

/** Appends Account object and a string suffix, returning the result */
fun appendAccount(globals: StringBuilder, account: Account, suffix: String): String {
    globals.append(account).append(suffix)
    return globals.toString()
}

/** Appends two strings and returns the result */
fun appendTwo(element: StringBuilder, knownTypes: String, start: String): String {
    element.append(knownTypes).append(start)
    return element.toString()
}
