@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package standin.server

import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.writeAny
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The stand-in GraphQL server (JDK http server on this machine's loopback). Reads the operation name and the
 * variables of each POSTed Apollo request and answers from its own state: the data file's JSON, changed by the
 * mutations. Each operation is one handler registered under its name (StartOperations.kt and the files beside it).
 * The user id tokens it issues name the account and profile in clear: "ownerGuid/profileGuid".
 */
class StandInServer(dataFile: String? = null) {
    /** The state: the data file's JSON object, changed by mutations. Handlers run one at a time. */
    @Suppress("UNCHECKED_CAST")
    val state: MutableMap<String, Any?> = readJson(
        (dataFile?.let { File(it).readText() } ?: javaClass.getResource("/standin-server.json")!!.readText()),
    ) as MutableMap<String, Any?>
    private val operations = HashMap<String, Operation>(
        startOperations + achievementOperations + cloudSaveOperations + leaderboardOperations + profileOperations +
            signInOperations + messagingOperations + menuOperations,
    )
    private var http: HttpServer? = null

    /** Adds or replaces the handler of an operation. */
    fun register(name: String, operation: Operation) {
        operations[name] = operation
    }

    /** Starts on the loopback port (0: a free one). */
    fun start(port: Int = 0): StandInServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    /** The URL the SDK's server setting takes. */
    val url: String
        get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:${http!!.address.port}/graphql"

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The accounts of the state. */
    @Suppress("UNCHECKED_CAST")
    fun accounts(): List<MutableMap<String, Any?>> = state["accounts"] as List<MutableMap<String, Any?>>

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            @Suppress("UNCHECKED_CAST")
            val request = readJson(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>
            val name = request["operationName"] as String
            @Suppress("UNCHECKED_CAST")
            val call = Call(this, name, (request["variables"] as Map<String, Any?>?) ?: emptyMap(), exchange.requestHeaders)
            val operation = operations[name] ?: throw GraphQLError("unknown operation $name")
            val data = synchronized(state) { operation.answer(call) }
            call.answerHeaders.forEach { (key, value) -> exchange.responseHeaders.add(key, value) }
            mapOf("data" to data)
        } catch (e: GraphQLError) {
            mapOf("errors" to listOf(mapOf("message" to e.message)))
        }
        val body = Buffer().also { BufferedSinkJsonWriter(it).writeAny(answer) }.readByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        fun readJson(text: String): Any? = BufferedSourceJsonReader(Buffer().writeUtf8(text)).readAny()

        /** Starts the server: `[port] [data file]`; prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.getOrNull(1)).start(args.getOrNull(0)?.toInt() ?: 0)
            println("stand-in server at ${server.url}")
        }
    }
}

/** Answers one operation: the value of the answer's "data". */
fun interface Operation {
    fun answer(call: Call): Any?
}

/** Ends an operation with a GraphQL error. */
class GraphQLError(message: String) : Exception(message)

/** One request to the server. */
class Call(val server: StandInServer, val operationName: String, val variables: Map<String, Any?>, val headers: Headers) {
    /** Headers added to the answer. */
    val answerHeaders = LinkedHashMap<String, String>()

    /** The profile the request is sent for, or null. */
    val profileGuid: String?
        get() = headers.getFirst("X-Netflix-Internal-Profile-Guid")

    /** The account the request's user id token names, or null when the request has none. */
    fun account(): MutableMap<String, Any?>? = headers.getFirst(USER_ID_TOKEN)?.substringBefore('/')
        ?.let { owner -> server.accounts().firstOrNull { it["ownerGuid"] == owner } }

    /** The profile [guid] names (by default the request's); refused unless the signed-in account has that profile. */
    @Suppress("UNCHECKED_CAST")
    fun signedInProfile(guid: String? = profileGuid): Map<String, Any?> {
        val profile = guid ?: throw GraphQLError("no profile selected")
        val profiles = account()?.get("profiles") as List<Map<String, Any?>>? ?: throw GraphQLError("not signed in")
        return profiles.firstOrNull { it["guid"] == profile } ?: throw GraphQLError("unknown profile $profile")
    }

    /** Issues a user id token for each profile of the account, in the answer. */
    @Suppress("UNCHECKED_CAST")
    fun issueUserIdTokens(account: Map<String, Any?>) {
        answerHeaders[ISSUED_USER_ID_TOKENS] = (account["profiles"] as List<Map<String, Any?>>)
            .joinToString(",") { "${it["guid"]}=${account["ownerGuid"]}/${it["guid"]}" }
    }

    companion object {
        const val USER_ID_TOKEN = "X-MSL-UserIdToken"
        const val ISSUED_USER_ID_TOKENS = "X-MSL-Issued-UserIdTokens"
    }
}
