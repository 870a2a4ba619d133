/*
 * Works on the shared account list and on a "ssoTokens" map in state that is created on first use,
 * where each token maps to an account's ownerGuid. Renewing removes the old token before it adds a
 * new one, and logout removes every token of the account. A successful login puts user id tokens
 * for all of the account's profiles into the answer's headers through issueUserIdTokens.
 */
package standin.server

import java.util.UUID

/**
 * Sign-in and sign-out. NgpLogin takes an account's email, or its phone (the digits of the country code and the
 * number, or of a number given with its "+"), and its password; an account marked "inactive" is refused.
 * NgpSSOLogin takes a token of "ssoTokens" (token to account); NgpCreateSSOToken makes one for the signed-in account
 * and NgpRenewSSOToken replaces a known one. NgpLogout ends the account's SSO tokens. NgpCheckAccess, the account's
 * entitlement check, always answers access denied.
 */
val signInOperations: Map<String, Operation> = mapOf(
    "NgpLogin" to Operation { call ->
        @Suppress("UNCHECKED_CAST")
        val credentials = call.variables["credentials"] as Map<String, Any?>
        val id = credentials["userLoginId"] as String
        val isPhone = '@' !in id
        val account = call.server.accounts().firstOrNull {
            if (isPhone) digits(it["phone"]) == digits(if (id.startsWith("+")) id else "${credentials["countryCode"] ?: ""}$id")
            else id.equals(it["email"] as String?, ignoreCase = true)
        }
        val cause = when {
            account == null -> if (isPhone) "INCORRECT_PHONE_NUMBER" else "INCORRECT_USER_LOGIN_ID"
            account["password"] != credentials["password"] -> "INCORRECT_PASSWORD"
            account["inactive"] == true -> "INACTIVE_SUBSCRIPTION"
            else -> null
        }
        mapOf("ngpLogin" to if (cause != null) {
            mapOf("__typename" to "LoginFailure", "cause" to cause)
        } else {
            call.issueUserIdTokens(account!!)
            mapOf("__typename" to "LoginSuccess", "account" to accountFields(account, call.server))
        })
    },
    "NgpSSOLogin" to Operation { call ->
        val owner = ssoTokens(call.server)[call.variables["ssoToken"]]
        val account = call.server.accounts().firstOrNull { it["ownerGuid"] == owner }
        mapOf("ngpSSOLogin" to when {
            account == null -> ssoFailure("TOKEN_INVALID", "This sign-in has expired.")
            account["inactive"] == true -> ssoFailure("INELIGIBLE", "This account can't play.")
            else -> {
                call.issueUserIdTokens(account)
                mapOf("__typename" to "NGPSSOLoginSuccess", "account" to accountFields(account, call.server))
            }
        })
    },
    "NgpCreateSSOToken" to Operation { call ->
        val account = call.account() ?: throw GraphQLError("not signed in")
        mapOf("createSSOToken" to newSsoToken(call.server, account["ownerGuid"]))
    },
    "NgpRenewSSOToken" to Operation { call ->
        val owner = ssoTokens(call.server).remove(call.variables["ssoToken"])
        mapOf("renewSSOToken" to if (owner == null) {
            mapOf("__typename" to "SSOTokenNotRenewed", "reason" to "TOKEN_INVALID")
        } else {
            mapOf("__typename" to "SSOTokenRenewed", "ssoToken" to newSsoToken(call.server, owner))
        })
    },
    "NgpLogout" to Operation { call ->
        val account = call.account()
        mapOf("ngpLogout" to if (account == null) {
            mapOf("__typename" to "NGPLogoutFailure", "reason" to "NOT_SIGNED_IN")
        } else {
            ssoTokens(call.server).values.removeAll { it == account["ownerGuid"] }
            mapOf("__typename" to "NGPLogoutSuccess", "message" to "Signed out")
        })
    },
    "NgpCheckAccess" to Operation {
        mapOf("ngpCheckAccess" to mapOf(
            "__typename" to "NGPAccessDeniedError",
            "action" to "LOGOUT_SUGGESTED",
            "localizedString" to mapOf("value" to "This account has no access to this game."),
        ))
    },
)

private fun digits(value: Any?) = (value as String?)?.filter { it.isDigit() }

@Suppress("UNCHECKED_CAST")
private fun ssoTokens(server: StandInServer) =
    server.state.getOrPut("ssoTokens") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>

private fun newSsoToken(server: StandInServer, owner: Any?) =
    "sso-${UUID.randomUUID()}".also { ssoTokens(server)[it] = owner }

private fun ssoFailure(cause: String, message: String) =
    mapOf("__typename" to "NGPSSOLoginFailure", "cause" to cause, "localizedString" to mapOf("value" to message))
