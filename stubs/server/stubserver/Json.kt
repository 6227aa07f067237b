// Part of the stand-in for the app's back-end server (not the real server): small helpers for the
// Gson JsonObjects that the store keeps, for reading fields leniently and building replies.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

private val plainGson = Gson()

/** A field as text (numbers and booleans as written), or null when absent or JSON null. */
fun JsonObject.str(name: String): String? {
    val e = get(name) ?: return null
    if (e.isJsonNull) return null
    return if (e.isJsonPrimitive) e.asString else e.toString()
}

fun JsonObject.int(name: String, default: Int = 0): Int = str(name)?.toDoubleOrNull()?.toInt() ?: default

fun JsonObject.double(name: String, default: Double = 0.0): Double = str(name)?.toDoubleOrNull() ?: default

/** true for JSON true or "true"; false otherwise. */
fun JsonObject.bool(name: String): Boolean = str(name).equals("true", ignoreCase = true)

/** A field holding an array, read as a list of texts (empty when absent). */
fun JsonObject.strings(name: String): List<String> {
    val e = get(name) ?: return emptyList()
    if (!e.isJsonArray) return listOfNotNull(str(name))
    return e.asJsonArray.filter { !it.isJsonNull }.map { if (it.isJsonPrimitive) it.asString else it.toString() }
}

/** Sets a field from a Kotlin value (null gives JSON null; beans and lists through Gson). */
operator fun JsonObject.set(name: String, value: Any?) {
    add(name, toJsonElement(value))
}

/** A copy of the named fields only (absent ones left out). */
fun JsonObject.pick(vararg names: String): JsonObject {
    val o = JsonObject()
    for (n in names) get(n)?.let { o.add(n, it.deepCopy()) }
    return o
}

/** A copy without the named fields. */
fun JsonObject.without(vararg names: String): JsonObject {
    val o = deepCopy()
    for (n in names) o.remove(n)
    return o
}

/** An object from pairs: jsonObject("code" to "1", "n" to 2). */
fun jsonObject(vararg pairs: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in pairs) o[k] = v
    return o
}

fun jsonArray(items: Iterable<Any?>): JsonArray {
    val a = JsonArray()
    for (i in items) a.add(toJsonElement(i))
    return a
}

fun toJsonElement(value: Any?): JsonElement = when (value) {
    null, Unit -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    is Iterable<*> -> jsonArray(value)
    else -> plainGson.toJsonTree(value)
}
