package standin.server

/** The operations the SDK sends first: the login screen's configuration. */
val startOperations: Map<String, Operation> = mapOf(
    "NgpLoginConfiguration" to Operation { call ->
        mapOf(
            "ngpLoginConfiguration" to call.server.state["loginConfiguration"],
            "countries" to call.server.state["countries"],
        )
    },
)
