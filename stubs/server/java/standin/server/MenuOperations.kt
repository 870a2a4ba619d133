package standin.server

import java.util.UUID

/**
 * The menu's account page. createAutoLoginToken hands the signed-in account a fresh token for the scope it names;
 * the server keeps each token it issued, with its scope, in the account's "autoLoginTokens".
 */
val menuOperations: Map<String, Operation> = mapOf(
    "createAutoLoginToken" to Operation { call ->
        val account = call.account() ?: throw GraphQLError("not signed in")
        val token = UUID.randomUUID().toString()
        @Suppress("UNCHECKED_CAST")
        val tokens = account.getOrPut("autoLoginTokens") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        tokens[token] = call.variables["tokenScope"]
        mapOf("createAutoLoginToken" to token)
    },
)
