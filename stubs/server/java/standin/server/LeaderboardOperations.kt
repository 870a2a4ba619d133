package standin.server

/**
 * Leaderboards and public player identities. State "leaderboards": each board's name and its "current" and (when it
 * has run before) "previous" period: dates and the players' scores (player id → score). A player id is a profile's
 * userId or one of state "players" (other players: id, handle). Entries are ordered by score, best first (equal
 * scores by player id); the position counts from 1 in that order, equal scores share the rank. A cursor names an
 * entry's position. An unknown board, or a period that has not run, answers NGPLeaderboard_NotFoundError; a player
 * without an entry, NGPLeaderboard_EntryNotFoundError.
 */
val leaderboardOperations: Map<String, Operation> = listOf(
    "LeaderboardInfo" to { _: Call, board: Board ->
        mapOf(
            "totalPlayerEntries" to board.entries.size,
            "recurringState" to mapOf("__typename" to "NGPLeaderboard_RecurringState",
                "nextStartDate" to board.period["nextStartDate"], "startDate" to board.period["startDate"]),
        )
    },
    "LeaderboardTopEntries" to { call: Call, board: Board -> mapOf("topEntries" to board.page(0, call.int("maxEntries"))) },
    "LeaderboardMoreEntriesForward" to { call: Call, board: Board ->
        mapOf("moreEntries" to board.page(board.position(call.variables["after"]), call.int("first")))
    },
    "LeaderboardMoreEntriesBackward" to { call: Call, board: Board ->
        val end = board.position(call.variables["before"]) - 1
        val count = call.int("last")
        mapOf("moreEntries" to board.page(maxOf(0, end - count), end - maxOf(0, end - count)))
    },
    "LeaderboardPlayerCenteredEntries" to { call: Call, board: Board ->
        val index = board.indexOf(playerOf(call))
        val count = call.int("maxEntries")
        mapOf(
            "playerCentricEntries" to if (index < 0) {
                mapOf("__typename" to "NGPLeaderboard_EntryNotFoundError")
            } else {
                board.page((index - count / 2).coerceAtMost(board.entries.size - count).coerceAtLeast(0), count)
            },
        )
    },
    "LeaderboardCurrentPlayerEntry" to { call: Call, board: Board ->
        val index = board.indexOf(playerOf(call))
        mapOf(
            "currentPlayerEntry" to if (index < 0) {
                mapOf("__typename" to "NGPLeaderboard_EntryNotFoundError")
            } else {
                board.entry(index)
            },
        )
    },
).flatMap { (name, fields) ->
    listOf("ngpLeaderboard" to name, "ngpLeaderboard_previousOccurrence" to "${name}PrevOccurrence").map { (root, operation) ->
        operation to Operation { call ->
            playerOf(call)
            val board = board(call, if (root == "ngpLeaderboard") "current" else "previous")
            mapOf(
                root to if (board == null) {
                    mapOf("__typename" to "NGPLeaderboard_NotFoundError")
                } else {
                    mapOf("__typename" to "NGPLeaderboard", "name" to board.name) + fields(call, board)
                },
            )
        }
    }
}.toMap() + mapOf(
    "NgpPublicUsers" to Operation { call ->
        playerOf(call)
        @Suppress("UNCHECKED_CAST")
        val ids = call.variables["userIds"] as List<String>
        val known = players(call)
        mapOf(
            "ngpPublicUsers" to ids.map { id ->
                if (id in known) {
                    mapOf("__typename" to "NGPPublicUser", "id" to id, "publicIdentity" to publicIdentity(known[id]))
                } else {
                    mapOf("__typename" to "NGPPublicUserNotFoundError", "userId" to id,
                        "localizedDescription" to mapOf("value" to "No player $id"))
                }
            },
        )
    },
)

/** One period of a board, its entries ranked. */
private class Board(val name: String, val period: Map<String, Any?>, private val handles: Map<String, String?>) {
    /** (player id, score), best first. */
    val entries: List<Pair<String, Long>> = (period["scores"] as Map<*, *>)
        .map { (id, score) -> id as String to (score as Number).toLong() }
        .sortedWith(compareByDescending<Pair<String, Long>> { it.second }.thenBy { it.first })

    fun indexOf(playerId: String) = entries.indexOfFirst { it.first == playerId }

    /** The index after the entry the cursor names. */
    fun position(cursor: Any?): Int =
        (cursor as? String)?.removePrefix(CURSOR)?.toIntOrNull()?.takeIf { it in 1..entries.size }
            ?: throw GraphQLError("invalid cursor $cursor")

    fun entry(index: Int): Map<String, Any?> {
        val (id, score) = entries[index]
        return mapOf(
            "__typename" to "NGPLeaderboard_Entry",
            "position" to index + 1,
            "rank" to 1 + entries.count { it.second > score },
            "statValue" to score,
            "player" to mapOf("__typename" to "NGPPlayer", "id" to id, "publicIdentity" to publicIdentity(handles[id])),
        )
    }

    /** Up to [count] entries from [from], with the cursors of its ends and whether entries lie beyond them. */
    fun page(from: Int, count: Int): Map<String, Any?> {
        val indices = from until minOf(entries.size, from + maxOf(0, count))
        return mapOf(
            "__typename" to "NGPLeaderboard_EntriesConnection",
            "pageInfo" to mapOf(
                "__typename" to "PageInfo",
                "hasNextPage" to (indices.last + 1 < entries.size),
                "hasPreviousPage" to (from > 0),
                "startCursor" to if (indices.isEmpty()) null else CURSOR + (indices.first + 1),
                "endCursor" to if (indices.isEmpty()) null else CURSOR + (indices.last + 1),
            ),
            "edges" to indices.map { mapOf("node" to entry(it)) },
        )
    }
}

private const val CURSOR = "position:"

private fun Call.int(name: String) = (variables[name] as Number).toInt()

@Suppress("UNCHECKED_CAST")
private fun board(call: Call, period: String): Board? {
    val board = (call.server.state["leaderboards"] as List<Map<String, Any?>>)
        .firstOrNull { it["name"] == call.variables["leaderboardName"] } ?: return null
    return Board(board["name"] as String, board[period] as Map<String, Any?>? ?: return null, players(call))
}

/** Every player's handle by id: the accounts' profiles and the other players. */
@Suppress("UNCHECKED_CAST")
private fun players(call: Call): Map<String, String?> =
    call.server.accounts().flatMap { it["profiles"] as List<Map<String, Any?>> }.associate { it["userId"] as String to it["handle"] as String? } +
        (call.server.state["players"] as List<Map<String, Any?>>).associate { it["id"] as String to it["handle"] as String? }

private fun publicIdentity(handle: String?) =
    mapOf("__typename" to "PublicIdentity", "handle" to handle?.let { mapOf("fullHandle" to it) })

/** The player id (userId) of the request's profile; refused unless the signed-in account has that profile. */
private fun playerOf(call: Call): String =
    call.signedInProfile()["userId"] as String? ?: throw GraphQLError("unknown profile ${call.profileGuid}")
