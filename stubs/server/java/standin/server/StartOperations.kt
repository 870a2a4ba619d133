package standin.server

/** The operations the SDK sends first: its configuration and the login screen's. */
val startOperations: Map<String, Operation> = mapOf(
    "NgpSdkConfig" to Operation { call -> mapOf("ngpSdkConfig" to call.server.state["sdkConfig"]) },
    "NgpLoginConfiguration" to Operation { call ->
        mapOf(
            "ngpLoginConfiguration" to call.server.state["loginConfiguration"],
            "countries" to call.server.state["countries"],
        )
    },
)
