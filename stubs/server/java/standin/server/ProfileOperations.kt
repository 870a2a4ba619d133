/*
 * Answers the profile operations from the server's shared state and changes profile maps in place,
 * so a handle that upiSetHandle sets is seen by later handle checks and by accountFields answers.
 * ProfileSwitch gives every refusal back as an NGPProfileSwitchFailure in the data, while
 * RefreshAccount and upiSetHandle throw GraphQLError when no account or profile matches. A
 * maturity or handle length limit that is missing counts as 0 through number. The taken check
 * skips the request's own profile.
 */
package standin.server

/**
 * Profiles and gamer handles. ProfileSwitch opens a profile of the signed-in account, refusing a PIN-locked one
 * without its PIN ("pin") and one whose "maturity" is under the game's ("gameMaturity"). RefreshAccount answers the
 * signed-in account. upiHandleAvailability and upiSetHandle hold a handle to the rules of "handleConfiguration" and
 * refuse one that is taken ("takenHandles" or any profile's handle, before its '#'); a claimed handle is the
 * profile's from then on.
 */
val profileOperations: Map<String, Operation> = mapOf(
    "ProfileSwitch" to Operation { call ->
        val account = call.account()
        val profile = account?.let { profilesOf(it).firstOrNull { p -> p["guid"] == call.variables["profileGuid"] } }
        val pin = call.variables["profileAccessPin"] as String?
        val reason = when {
            account == null -> "AUTHORIZATION_FAILURE"
            profile == null -> "PROFILE_DELETED"
            profile["isPinLocked"] == true && pin.isNullOrEmpty() -> "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
            profile["isPinLocked"] == true && pin != profile["pin"] -> "PROFILE_ACCESS_PIN_INCORRECT"
            number(profile["maturity"]) < number(call.server.state["gameMaturity"]) -> "PROFILE_NOT_MATURE_ENOUGH"
            else -> null
        }
        mapOf("ngpProfileSwitch" to if (reason != null) {
            mapOf("__typename" to "NGPProfileSwitchFailure", "reason" to reason, "localizedString" to null)
        } else {
            val guid = profile!!["guid"]
            mapOf(
                "__typename" to "NGPProfileSwitchSuccess",
                "accessToken" to mapOf("token" to "gat-$guid-${System.currentTimeMillis()}"),
                "ngpProfile" to mapOf("id" to "gamer-$guid", "loggingId" to "log-$guid"),
                "ngpAuthenticatedUser" to mapOf("id" to profile["userId"]),
            )
        })
    },
    "RefreshAccount" to Operation { call ->
        mapOf("account" to accountFields(call.account() ?: throw GraphQLError("not signed in"), call.server))
    },
    "upiHandleAvailability" to Operation { call ->
        val refusal = handleRefusal(call, call.variables["handle"] as String)
        mapOf("upiHandleAvailability" to if (refusal == null) {
            mapOf("__typename" to "UPIHandleAvailable", "localizedDescription" to localized("Available"))
        } else {
            mapOf("__typename" to "UPIHandleUnavailableError", "alert" to refusal.second)
        })
    },
    "upiSetHandle" to Operation { call ->
        val handle = call.variables["handle"] as String
        val profile = call.account()?.let { profilesOf(it).firstOrNull { p -> p["guid"] == call.profileGuid } }
            ?: throw GraphQLError("no profile selected")
        val refusal = handleRefusal(call, handle)
        mapOf("upiSetHandle" to if (refusal == null) {
            profile["handle"] = handle
            mapOf("__typename" to "UPISetHandleSuccess", "handle" to mapOf("__typename" to "UPIHandle", "fullHandle" to handle))
        } else {
            mapOf("__typename" to refusal.first, "alert" to refusal.second)
        })
    },
)

/** The account as the accountFields fragment selects it. */
fun accountFields(account: Map<String, Any?>, server: StandInServer): Map<String, Any?> = mapOf(
    "__typename" to "Account",
    "ownerGuid" to account["ownerGuid"],
    "profiles" to profilesOf(account).map { profile ->
        mapOf("__typename" to "Profile", "avatar" to null) +
            profile.filterKeys { it in PROFILE_FIELDS } +
            mapOf(
                "publicIdentity" to mapOf("handle" to profile["handle"]?.let { mapOf("fullHandle" to it) }),
                "publicIdentityConfiguration" to mapOf(
                    "__typename" to "UPIConfiguration",
                    "handleConfiguration" to mapOf("__typename" to "UPIHandleConfiguration") + handleRules(server),
                ),
            )
    },
)

@Suppress("UNCHECKED_CAST")
fun profilesOf(account: Map<String, Any?>) = account["profiles"] as List<MutableMap<String, Any?>>

private val PROFILE_FIELDS = setOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage")

@Suppress("UNCHECKED_CAST")
private fun handleRules(server: StandInServer) = server.state["handleConfiguration"] as Map<String, Any?>

private fun number(value: Any?) = (value as Number?)?.toInt() ?: 0

/** Why the handle can't be had, as the answer's type name and alert; null when it is free and keeps the rules. */
@Suppress("UNCHECKED_CAST")
private fun handleRefusal(call: Call, handle: String): Pair<String, Map<String, Any?>>? {
    val rules = handleRules(call.server)
    val taken = (call.server.state["takenHandles"] as List<String>) +
        call.server.accounts().flatMap { profilesOf(it) }.filter { it["guid"] != call.profileGuid }
            .mapNotNull { (it["handle"] as String?)?.substringBefore('#') }
    return when {
        handle.length !in number(rules["handleMinLength"])..number(rules["handleMaxLength"]) ||
            !Regex(rules["handlePattern"] as String).matches(handle) ->
            "UPIHandleValidationError" to alert("-180", "This handle breaks the handle rules.")
        taken.any { it.equals(handle, ignoreCase = true) } ->
            "UPIHandleUnavailableError" to alert("-181", "This handle is taken.")
        else -> null
    }
}

private fun localized(value: String) = mapOf("__typename" to "LocalizedString", "value" to value)

private fun alert(errorCode: String, message: String) = mapOf(
    "__typename" to "AlertDialog",
    "title" to localized("Choose another handle"),
    "message" to localized(message),
    "errorCode" to errorCode,
    "dismissAction" to mapOf("label" to localized("OK")),
    "secondaryAction" to null,
)
