// Part of the stand-in for the app's back-end server (not the real server): a small working
// replacement for the server behind HttpConfig.API_BASE_URL, on the JDK's HTTP server and Gson.
// It listens on 127.0.0.1 only, keeps its data in memory (Store, seeded from
// /stubserver/seed/*.json) and answers the ApiService endpoints that the app's jobs call, each
// reply computed from the store: what one call stores, the next one reads.
//
//   val server = StubServer().apply { start() }      // port 0: a free port
//   HttpConfig.API_BASE_URL = server.baseUrl         // "http://127.0.0.1:<port>/api/"
//   ...
//   server.stop()
//
// Start command: java -cp <classes>:<gson.jar>:<kotlin-stdlib.jar> stubserver.StubServerKt [port]
// (port 8848 by default); it prints the base URL and serves until killed.
//
// Paths: /api/<route> goes to the router (routes are relative to /api/, as ApiService's paths
// are relative to the base URL); /files/<name> is the same as /api/files/<name> (downloads and
// pictures, see StartRoutes); anything else is HTTP 404.
//
// Adding a route group: write stubserver/<Area>Routes.kt holding
//   object LoginRoutes : RouteGroup {
//       override fun register(router: Router, store: Store) {
//           router.get("auth/cardNum") { req -> ... store.issueToken(userId) ... }
//       }
//   }
// and add it to GROUPS below. Adding a table: put stubserver/seed/<name>.json (an array of
// objects with the app's bean field names) and read it with store.table("<name>").
package stubserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer(port: Int = 0) {

    companion object {
        /** Every route group, one per job area. */
        val GROUPS: List<RouteGroup> = listOf(
            StartRoutes,
            CommonRoutes,
            LoginRoutes,
            VerifyRoutes,
            FlowRoutes,
            LedgerRoutes,
            MsdsRoutes,
            WarningRoutes,
            LabelRoutes,
            InquiryRoutes,
            StockRoutes,
        )
    }

    /** This server's data; fresh for each StubServer. */
    val store = Store()

    val router = Router(store)

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private var executor: ExecutorService? = null

    init {
        GROUPS.forEach { it.register(router, store) }
        http.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.rawPath ?: "/"
                when {
                    path.startsWith("/api/") -> router.serve(exchange, path.removePrefix("/api/"))
                    path.startsWith("/files/") -> router.serve(exchange, path.removePrefix("/"))
                    else -> Router.send(exchange, 404, "text/plain;charset=UTF-8", "not found: $path".toByteArray())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                try { Router.send(exchange, 500, "text/plain;charset=UTF-8", e.toString().toByteArray()) } catch (_: Throwable) { exchange.close() }
            }
        }
    }

    /** The port it listens on (the chosen one when constructed with 0). */
    val port: Int get() = http.address.port

    /** The app's HttpConfig.API_BASE_URL for this server. */
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    /** Every request served so far, "METHOD path?query body". */
    val requests: List<String> get() = synchronized(router.requests) { router.requests.toList() }

    fun start(): StubServer {
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        executor = pool
        http.executor = pool
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor?.shutdownNow()
        executor = null
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8848)
    server.router.log = { println(it) }
    server.start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println(server.baseUrl)
    System.out.flush()
    Thread.currentThread().join()
}
