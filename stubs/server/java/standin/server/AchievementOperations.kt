/*
 * Serves three achievement operations from shared server state: listing the signed-in profile's
 * non-archived achievements as locked or unlocked, unlocking them by name, and marking unlocked
 * ones read. Each operation first fetches that profile's progress map, creating it on first use,
 * then answers each input with either a success or a typed failure that names the achievement.
 * Repeating an unlock or a mark-read keeps the first timestamp, so the same time comes back each
 * time.
 */
package standin.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Achievements: the game's definitions (state "achievements") and each profile's unlocks and read receipts (state
 * "achievementProgress", profile guid -> achievement name -> {unlockedAt, markedReadAt}). An archived definition is
 * listed nowhere and can't be unlocked.
 */
val achievementOperations: Map<String, Operation> = mapOf(
    "Achievements" to Operation { call ->
        val progress = progressOf(call)
        mapOf("ngpAchievements" to definitions(call).filter { it["archived"] != true }.map { definition ->
            val name = definition["name"] as String
            val unlocked = progress[name]
            mapOf(
                "__typename" to "NGPAchievement",
                "name" to name,
                "definition" to mapOf("__typename" to "NGPAchievement_Definition") +
                    definition.filterKeys { it in DEFINITION_FIELDS },
                "status" to if (unlocked != null) {
                    mapOf("__typename" to "NGPAchievement_Unlocked") + unlocked
                } else {
                    mapOf("__typename" to "NGPAchievement_Locked", "isHidden" to (definition["isHidden"] == true))
                },
            )
        })
    },
    "unlockAchievements" to Operation { call ->
        val progress = progressOf(call)
        mapOf("ngpAchievement_unlock" to inputs(call).map { input ->
            val name = input["achievementName"] as String
            val definition = definitions(call).firstOrNull { it["name"] == name }
            when {
                definition == null -> failure("NGPAchievement_UnknownAchievementError", name)
                definition["archived"] == true -> failure("NGPAchievement_ArchivedAchievementError", name)
                else -> {
                    val unlocked = progress.getOrPut(name) { mutableMapOf("unlockedAt" to now(), "markedReadAt" to null) }
                    mapOf("__typename" to "NGPAchievement_UnlockSuccess", "achievementName" to name,
                        "idempotentKey" to input["idempotentKey"], "unlockedAt" to unlocked["unlockedAt"])
                }
            }
        })
    },
    "markAchievementsAsRead" to Operation { call ->
        val progress = progressOf(call)
        mapOf("ngpAchievement_unlockedMarkAsRead" to inputs(call).map { input ->
            val name = input["achievementName"] as String
            val unlocked = progress[name]
            when {
                definitions(call).none { it["name"] == name } -> failure("NGPAchievement_UnknownAchievementError", name)
                unlocked == null -> failure("NGPAchievement_AchievementLockedError", name)
                else -> {
                    val readAt = unlocked["markedReadAt"] ?: now().also { unlocked["markedReadAt"] = it }
                    mapOf("__typename" to "NGPAchievement_MarkAsReadSuccess", "achievementName" to name,
                        "idempotentKey" to input["idempotentKey"], "readAt" to readAt)
                }
            }
        })
    },
)

private val DEFINITION_FIELDS =
    setOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription", "unlockedIconUrl", "createdAt")

@Suppress("UNCHECKED_CAST")
private fun definitions(call: Call) = call.server.state["achievements"] as List<Map<String, Any?>>

@Suppress("UNCHECKED_CAST")
private fun inputs(call: Call) = call.variables["input"] as List<Map<String, Any?>>

/** The unlocks of the request's profile; refused unless the signed-in account has that profile. */
@Suppress("UNCHECKED_CAST")
private fun progressOf(call: Call): MutableMap<String, MutableMap<String, Any?>> {
    val profile = call.signedInProfile()["guid"] as String
    val all = call.server.state.getOrPut("achievementProgress") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
    return all.getOrPut(profile) { mutableMapOf<String, Any?>() } as MutableMap<String, MutableMap<String, Any?>>
}

private fun failure(typename: String, name: String) =
    mapOf("__typename" to typename, "achievementName" to name, "message" to "$typename: $name")

private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
