// Part of the stand-in for the app's back-end server (not the real server): its data, in memory.
// Each table is a mutable list of Gson JsonObjects named after its seed file: table("users") is
// loaded, on first use, from the class-path resource /stubserver/seed/users.json (a JSON array of
// objects; a single object counts as a one-element array; a missing file gives an empty table).
// Field names are the app's bean field names (Gson reads fields by name). One Store per
// StubServer, so each test gets fresh data. The router runs every handler inside tx { }, so a
// handler may read and change tables freely; code outside a handler (a test) should use tx too.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets.UTF_8
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class Store(private val seedPath: String = "/stubserver/seed") {

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    private val tables = LinkedHashMap<String, MutableList<JsonObject>>()

    /** Issued log-in tokens: token -> user id. */
    private val tokens = LinkedHashMap<String, String>()

    /** Files added at run time (uploads), by name; seeded files come from table "files". */
    private val uploads = LinkedHashMap<String, StoredFile>()

    /** Generated ids: numbers from 100001 up (seed ids stay below 100000). */
    private val ids = AtomicLong(100000)

    class StoredFile(val name: String, val contentType: String, val bytes: ByteArray)

    /** Runs block under the store's lock (the router runs each handler so). */
    fun <T> tx(block: Store.() -> T): T = synchronized(this) { block() }

    /** The live rows of a table, loaded from its seed file on first use. */
    fun table(name: String): MutableList<JsonObject> = synchronized(this) {
        tables.getOrPut(name) { loadSeed(name) }
    }

    /** A copy of the list of rows (the rows themselves are live). */
    fun all(name: String): List<JsonObject> = synchronized(this) { table(name).toList() }

    fun filter(name: String, predicate: (JsonObject) -> Boolean): List<JsonObject> =
        synchronized(this) { table(name).filter(predicate) }

    /** Rows whose field, read as text, equals value (a JSON number 1001 equals "1001"). */
    fun filterBy(name: String, field: String, value: String?): List<JsonObject> =
        filter(name) { value != null && it.str(field) == value }

    fun find(name: String, predicate: (JsonObject) -> Boolean): JsonObject? =
        synchronized(this) { table(name).firstOrNull(predicate) }

    fun findBy(name: String, field: String, value: String?): JsonObject? =
        find(name) { value != null && it.str(field) == value }

    /** Like findBy, or a refusal with message. */
    fun get(name: String, field: String, value: String?, message: String): JsonObject =
        findBy(name, field, value) ?: throw ServerError(message)

    /** Adds row to a table; sets idField to a new id when the row has none. Returns the row. */
    fun insert(name: String, row: JsonObject, idField: String? = "id"): JsonObject = synchronized(this) {
        if (idField != null && row.str(idField).isNullOrEmpty()) row.addProperty(idField, nextId())
        table(name).add(row)
        row
    }

    /** Applies change to each row matching predicate; returns how many. */
    fun update(name: String, predicate: (JsonObject) -> Boolean, change: (JsonObject) -> Unit): Int =
        synchronized(this) {
            val rows = table(name).filter(predicate)
            rows.forEach(change)
            rows.size
        }

    /** Removes the rows matching predicate; returns how many. */
    fun remove(name: String, predicate: (JsonObject) -> Boolean): Int = synchronized(this) {
        val t = table(name)
        val before = t.size
        t.removeAll(predicate)
        before - t.size
    }

    /** A new id, unique within this store. */
    fun nextId(): String = ids.incrementAndGet().toString()

    /** The time now as the server writes times: "yyyy-MM-dd HH:mm:ss". */
    fun now(): String = format(Date())

    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)

    // ---- log-in tokens ----

    /** Issues a new token for userId (log-in endpoints call this). */
    fun issueToken(userId: String): String = synchronized(this) {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = userId
        token
    }

    /** The user id of a valid token, or null. */
    fun userIdForToken(token: String?): String? = synchronized(this) { token?.let { tokens[it] } }

    /** Invalidates a token; true when it was valid. */
    fun revokeToken(token: String?): Boolean = synchronized(this) { token != null && tokens.remove(token) != null }

    /** The valid tokens: token -> user id (a copy). */
    fun tokens(): Map<String, String> = synchronized(this) { LinkedHashMap(tokens) }

    // ---- files served at /files/<name> (and /api/files/<name>) ----

    /**
     * A file by name: one added with putFile, else one listed in table "files" (fields name,
     * contentType, resource: a class-path resource path).
     */
    fun file(name: String): StoredFile? = synchronized(this) {
        uploads[name] ?: findBy("files", "name", name)?.let { row ->
            val resource = row.str("resource") ?: return@let null
            val bytes = Store::class.java.getResourceAsStream(resource)?.use { it.readBytes() } ?: return@let null
            StoredFile(name, row.str("contentType") ?: "application/octet-stream", bytes)
        }
    }

    /** Stores a file (an uploaded picture, say) to be served at files/<name>. */
    fun putFile(name: String, bytes: ByteArray, contentType: String): StoredFile = synchronized(this) {
        StoredFile(name, contentType, bytes).also { uploads[name] = it }
    }

    private fun loadSeed(name: String): MutableList<JsonObject> {
        val stream = Store::class.java.getResourceAsStream("$seedPath/$name.json") ?: return ArrayList()
        val root = stream.use { JsonParser.parseReader(InputStreamReader(it, UTF_8)) }
        val rows = ArrayList<JsonObject>()
        when {
            root.isJsonArray -> (root as JsonArray).forEach {
                require(it.isJsonObject) { "seed $name.json: every element must be an object" }
                rows += it.asJsonObject
            }
            root.isJsonObject -> rows += root.asJsonObject
            else -> error("seed $name.json: expected an array of objects")
        }
        return rows
    }
}
