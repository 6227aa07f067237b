// Part of the stand-in for the app's back-end server (not the real server): the router. Route
// groups register handlers by method and path (relative to /api/); the router turns each HTTP
// exchange into a Request, runs the handler under the store's lock and wraps what it returns in
// the app's envelope (com.rc.httpcore.vo.CommonResponse):
//   {"code":"200","message":"操作成功","data":...}   success
//   {"code":"500","message":"<why>"}                 a ServerError thrown by the handler
//   {"code":"401","message":"..."}                   a route registered with auth = true, no valid token
// always with HTTP status 200 (the app's ResponseInterceptor throws on any non-2xx status).
// Unknown paths answer HTTP 404, a known path with another method HTTP 405.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8

/** A refusal: the router answers {"code": code, "message": message}. */
class ServerError(message: String, val code: String = "500") : RuntimeException(message)

/** One part of a multipart/form-data body (or one field of a url-encoded form). */
class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, UTF_8)
    val isFile: Boolean get() = filename != null
    override fun toString() = if (isFile) "$name=<file $filename, ${bytes.size} bytes>" else "$name=$text"
}

/** A handler's answer that is sent as it is, without the envelope (files, pictures). */
class RawReply(val bytes: ByteArray, val contentType: String, val status: Int = 200)

/** A group of routes for one job area; StubServer's constructor registers every group. */
fun interface RouteGroup {
    fun register(router: Router, store: Store)
}

class Request(
    val method: String,
    /** The path relative to /api/, without a leading slash: "chemical/aio/basicConfig". */
    val path: String,
    /** Values of the {name} segments of the route's path. */
    val pathParams: Map<String, String>,
    /** Query parameters, decoded (the last one wins when a name repeats). */
    val query: Map<String, String>,
    /** Request headers, names in lower case. */
    val headers: Map<String, String>,
    /** The body parsed as JSON, when it is JSON. */
    val body: JsonElement?,
    /** The parts of a multipart/form-data or url-encoded body, by name. */
    val parts: Map<String, Part>,
    val rawBody: ByteArray,
    /** "http://host:port/" as the caller reached this server, for absolute URLs in replies. */
    val serverUrl: String,
) {
    /** The Authorization header, as the app sends it ("authorization": the token from log-in). */
    val authorization: String? get() = headers["authorization"]

    /** The token of the Authorization header ("Bearer " taken off), or null. */
    val token: String?
        get() = authorization?.trim()?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The logged-in user's id, set by the router on routes registered with auth = true. */
    var userId: String? = null
        internal set

    /** The JSON body as an object (empty when there is none); a body of another shape is refused. */
    val json: JsonObject
        get() = when (val b = body) {
            null -> JsonObject()
            is JsonObject -> b
            else -> throw ServerError("请求体应为JSON对象")
        }

    /** A parameter from the query, else a form part, else a top-level field of a JSON body. */
    fun param(name: String): String? =
        query[name] ?: parts[name]?.takeIf { !it.isFile }?.text ?: (body as? JsonObject)?.str(name)

    /** A parameter that must be present and non-empty, else a refusal "缺少参数 name". */
    fun require(name: String): String =
        param(name)?.takeIf { it.isNotEmpty() } ?: throw ServerError("缺少参数 $name")

    /** An absolute URL on this server for a path such as "files/app.apk". */
    fun url(path: String): String = serverUrl + path.removePrefix("/")

    override fun toString(): String =
        "$method $path" + (if (query.isEmpty()) "" else "?" + query.entries.joinToString("&")) +
            (body?.let { " $it" } ?: "") + (if (parts.isEmpty()) "" else " " + parts.values.joinToString(", "))
}

class Router(private val store: Store) {
    private class Route(val method: String, val path: String, val auth: Boolean, val handler: (Request) -> Any?) {
        val segments = path.split('/')
        fun match(reqSegments: List<String>): Map<String, String>? {
            if (reqSegments.size != segments.size) return null
            val params = LinkedHashMap<String, String>()
            for (i in segments.indices) {
                val s = segments[i]
                if (s.startsWith("{") && s.endsWith("}")) params[s.substring(1, s.length - 1)] = reqSegments[i]
                else if (s != reqSegments[i]) return null
            }
            return params
        }
    }

    private val routes = ArrayList<Route>()

    /** Every request served, "METHOD path?query body", oldest first (for tests and logs). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Prints each request and its answer when set (the start command sets it). */
    var log: ((String) -> Unit)? = null

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Registers a handler. path is relative to /api/ ("chemical/aio/basicConfig"); a segment
     * "{name}" matches any one segment (Request.pathParams). With auth = true the request must
     * carry a token the store issued, else the answer is code "401"; Request.userId is then set.
     * The handler returns the data (a JsonElement, a bean-shaped object, a list, a String, a
     * Boolean, null/Unit for none, or a RawReply) or throws ServerError.
     */
    fun route(method: String, path: String, auth: Boolean = false, handler: (Request) -> Any?) {
        val p = path.trim('/')
        val m = method.uppercase()
        check(routes.none { it.method == m && it.path == p }) { "route registered twice: $m $p" }
        routes += Route(m, p, auth, handler)
    }

    fun get(path: String, auth: Boolean = false, handler: (Request) -> Any?) = route("GET", path, auth, handler)
    fun post(path: String, auth: Boolean = false, handler: (Request) -> Any?) = route("POST", path, auth, handler)
    fun put(path: String, auth: Boolean = false, handler: (Request) -> Any?) = route("PUT", path, auth, handler)

    /** The registered routes, "METHOD path". */
    fun list(): List<String> = routes.map { "${it.method} ${it.path}" }

    /** Serves one exchange whose path, relative to /api/, is apiPath (still percent-encoded). */
    internal fun serve(exchange: HttpExchange, apiPath: String) {
        val reqSegments = apiPath.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), UTF_8) }
        val method = exchange.requestMethod.uppercase()
        var allowed: List<String> = emptyList()
        var found: Route? = null
        var params: Map<String, String> = emptyMap()
        // Exact routes first, then those with {name} segments.
        for (r in routes.sortedBy { if (it.path.contains('{')) 1 else 0 }) {
            val p = r.match(reqSegments) ?: continue
            if (r.method == method) { found = r; params = p; break }
            allowed = allowed + r.method
        }
        val rawBody = exchange.requestBody.readBytes()
        val pathText = reqSegments.joinToString("/")
        if (found == null) {
            requests += "$method $pathText"
            val status = if (allowed.isEmpty()) 404 else 405
            if (allowed.isNotEmpty()) exchange.responseHeaders.add("Allow", allowed.distinct().joinToString(", "))
            log?.invoke("$method /api/$pathText -> HTTP $status")
            send(exchange, status, "application/json;charset=UTF-8",
                gson.toJson(envelope(status.toString(), if (status == 404) "no such path: $pathText" else "method not allowed", null).json).toByteArray(UTF_8))
            return
        }
        val route = found
        val reply: Any? = try {
            val request = parse(exchange, method, pathText, params, rawBody)
            requests += request.toString()
            log?.invoke(request.toString())
            store.tx {
                if (route.auth) {
                    request.userId = store.userIdForToken(request.token)
                        ?: throw ServerError("登录已失效，请重新登录", "401")
                }
                route.handler(request)
            }
        } catch (e: ServerError) {
            envelope(e.code, e.message ?: "操作失败", null)
        } catch (e: Exception) {
            System.err.println("stub server: ${route.method} ${route.path} failed")
            e.printStackTrace()
            envelope("500", "服务器内部错误: $e", null)
        }
        when (reply) {
            is RawReply -> {
                log?.invoke("  -> ${reply.status} ${reply.contentType} ${reply.bytes.size} bytes")
                send(exchange, reply.status, reply.contentType, reply.bytes)
            }
            is Envelope -> {
                val text = gson.toJson(reply.json)
                log?.invoke("  -> $text")
                send(exchange, 200, "application/json;charset=UTF-8", text.toByteArray(UTF_8))
            }
            else -> {
                val text = gson.toJson(envelope("200", "操作成功", reply).json)
                log?.invoke("  -> ${if (text.length > 600) text.take(600) + "…" else text}")
                send(exchange, 200, "application/json;charset=UTF-8", text.toByteArray(UTF_8))
            }
        }
    }

    private class Envelope(val json: JsonObject)

    private fun envelope(code: String, message: String, data: Any?): Envelope {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("message", message)
        if (data != null && data != Unit) o.add("data", if (data is JsonElement) data else gson.toJsonTree(data))
        return Envelope(o)
    }

    private fun parse(exchange: HttpExchange, method: String, path: String, params: Map<String, String>, raw: ByteArray): Request {
        val headers = LinkedHashMap<String, String>()
        for ((k, v) in exchange.requestHeaders) if (v.isNotEmpty()) headers[k.lowercase()] = v.last()
        val query = formDecode(exchange.requestURI.rawQuery)
        val contentType = headers["content-type"] ?: ""
        var body: JsonElement? = null
        var parts: Map<String, Part> = emptyMap()
        when {
            contentType.startsWith("multipart/", ignoreCase = true) -> parts = Multipart.parse(contentType, raw)
            contentType.startsWith("application/x-www-form-urlencoded", ignoreCase = true) ->
                parts = formDecode(String(raw, UTF_8)).mapValues { (k, v) -> Part(k, null, null, v.toByteArray(UTF_8)) }
            raw.isNotEmpty() -> {
                val text = String(raw, UTF_8).trim()
                if (text.isNotEmpty()) {
                    body = try {
                        JsonParser.parseString(text)
                    } catch (e: JsonSyntaxException) {
                        if (contentType.contains("json", ignoreCase = true)) throw ServerError("请求体不是有效的JSON")
                        null
                    }
                }
            }
        }
        val host = headers["host"] ?: "127.0.0.1:${exchange.localAddress.port}"
        return Request(method, path, params, query, headers, body, parts, raw, "http://$host/")
    }

    private fun formDecode(raw: String?): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        if (raw.isNullOrEmpty()) return out
        for (pair in raw.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), UTF_8)
            val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), UTF_8)
            out[k] = v
        }
        return out
    }

    companion object {
        internal fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
            exchange.responseHeaders.set("Content-Type", contentType)
            if (exchange.requestMethod.equals("HEAD", ignoreCase = true)) {
                exchange.sendResponseHeaders(status, -1)
            } else {
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            }
            exchange.close()
        }
    }
}
