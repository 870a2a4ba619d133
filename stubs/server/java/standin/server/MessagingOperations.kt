package standin.server

/**
 * Push consent and test allocation. Consent is kept per profile as the set of push tokens registered for it (state
 * "pushConsent", profile guid -> token -> app version); revoking a token removes it. Allocation answers each test of
 * the data file ("syntheticTests": testId and the cell for each install type) with the cell of the app's install type.
 */
val messagingOperations: Map<String, Operation> = mapOf(
    "NgpRegisterPushConsent" to Operation { call ->
        consentOf(call)[call.variables["pushDeviceToken"] as String] = call.variables["appVersion"]
        mapOf("registerPushConsent" to infos(true))
    },
    "NgpRevokePushConsent" to Operation { call ->
        val removed = consentOf(call).remove(call.variables["pushDeviceToken"] as String)
        mapOf("revokePushConsent" to infos(removed != null))
    },
    "AllocateSyntheticTests" to Operation { call ->
        @Suppress("UNCHECKED_CAST")
        val appData = call.variables["appData"] as Map<String, Any?>
        val installType = appData["appVersionState"] as String? ?: throw GraphQLError("no appVersionState")
        @Suppress("UNCHECKED_CAST")
        val tests = call.server.state["syntheticTests"] as List<Map<String, Any?>>
        mapOf("allocateSyntheticTests" to tests.mapNotNull { test ->
            @Suppress("UNCHECKED_CAST")
            (test["cells"] as Map<String, Any?>)[installType]?.let { mapOf("testId" to test["testId"], "cell" to it) }
        })
    },
)

private fun infos(success: Boolean) = mapOf("infos" to listOf(mapOf("success" to success)))

/**
 * The tokens of the request's profile (the profile header, else the profile its user id token names); refused
 * unless the signed-in account has that profile.
 */
@Suppress("UNCHECKED_CAST")
private fun consentOf(call: Call): MutableMap<String, Any?> {
    val profile = call.signedInProfile(
        call.profileGuid ?: call.headers.getFirst(Call.USER_ID_TOKEN)?.substringAfter('/', "")?.ifEmpty { null },
    )["guid"] as String
    val all = call.server.state.getOrPut("pushConsent") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
    return all.getOrPut(profile) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
}
