package com.netflix.example

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.games.events.Custom
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.events.NetflixSdkEvent
import com.netflix.android.api.leaderboard.LeaderboardOption
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.SdkComponents

/**
 * The example game: creates the SDK, listens to its events, then runs the command it was started
 * with (see [commands]) and prints what it gets.
 */
class ExampleGameActivity : Activity() {
    lateinit var sdk: SdkComponents
        private set

    /** Every line the game printed, in order. */
    val printed = ArrayList<String>()

    fun print(line: String) {
        printed += line
        println("[game] $line")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdk = SdkComponents(applicationContext)
        sdk.registerEventReceiver { event: NetflixSdkEvent -> print("event: $event") }
        val args = intent.getStringArrayExtra(EXTRA_ARGS)?.toList() ?: listOf("start")
        if (args.first() == "as") signIn(args[1], args[2], args[3]) { run(args.drop(4)) } else run(args)
    }

    private fun run(args: List<String>) {
        val command = commands[args.first()] ?: error("unknown command ${args.first()}; known: ${commands.keys}")
        command(this, args.drop(1))
    }

    /**
     * `as <login> <password> <profile guid> <command>...`: once the SDK has started, signs in with an account of the
     * stand-in server's data file and chooses the profile through the user agent's own calls, then runs the command.
     */
    private fun signIn(login: String, password: String, profile: String, then: () -> Unit) = onInitialized {
        val agent = (sdk.getNetflixSdk() as NetflixSdkImpl).NoConnectionError().NetworkError().NoConnectionError(UserAgent::class.java)!!
        agent.loginUser(LoginParams(login, password, avatarDimensions = null), object : UserAgentCallback {
            override fun onLoginComplete(result: Status, userId: String?, email: String?) {
                print("sign-in: $result")
                if (result.NoConnectionError()) agent.selectProfile(profile, null, this)
            }

            override fun onLogoutComplete(result: Status, email: String?) {}

            override fun onProfileChangeComplete(result: Status, profileId: String?, gameId: String?, errMsg: String?) {
                print("profile $profile: $result")
                if (result.NoConnectionError()) then()
            }
        })
    }

    companion object {
        const val EXTRA_ARGS = "args"

        /**
         * The commands, by name: each gets the game and the remaining arguments. The runner prints
         * the SDK state and any SDK screen afterwards.
         */
        val commands: Map<String, (ExampleGameActivity, List<String>) -> Unit> = mapOf(
            // Start only: the SDK is created in onCreate.
            "start" to { _, _ -> },
            // The menu button over the game, for a signed-in player (`as <login> <password> <profile> menu`): the SDK
            // shows it only while signed in; the runner taps it, which opens the menu screen.
            "menu" to { game, _ ->
                val sdk = game.sdk.getNetflixSdk() as NetflixSdkImpl
                val userAgent = sdk.NoConnectionError().NetworkError().NoConnectionError(UserAgent::class.java)
                sdk.AuthFailureError().valueOf().createMenuView(userAgent, game, Gravity.TOP)
            },
            // The profile gate (`as <login> <password> <profile> gate`): the runner prints the profiles it lists.
            "gate" to { game, _ ->
                (game.sdk.getNetflixSdk() as NetflixSdkImpl).AuthFailureError().valueOf()
                    .showProfileGate(com.netflix.mediaclient.ui.api.ProfileGateReason.currentProfileIncomplete)
            },
            // The error screen for a status code name, e.g. `error NGP_OFFLINE_TOKEN_EXPIRED`.
            "error" to { game, args ->
                (game.sdk.getNetflixSdk() as NetflixSdkImpl).AuthFailureError().valueOf()
                    .launchErrorActivityForStatus(com.netflix.mediaclient.android.app.NetflixStatus(com.netflix.mediaclient.StatusCode.valueOf(args[0])))
            },
            // Achievements once the SDK has started: `achievements` lists them, `achievements unlock <name>`
            // unlocks one, `achievements panel` opens the achievements screen.
            "achievements" to { game, args ->
                game.sdk.registerEventReceiver { event: NetflixSdkEvent ->
                    if (event.type == NetflixSdkEvent.Type.INITIALIZED) {
                        val achievements = game.sdk.getAchievements()!!
                        when (args.firstOrNull()) {
                            "unlock" -> achievements.unlockAchievement(args[1]) {
                                game.print("unlock ${args[1]}: ${it.status} ${it.achievement}")
                            }
                            "panel" -> achievements.showAchievementsPanel()
                            else -> achievements.getAchievements { game.print("achievements: ${it.status} ${it.achievements}") }
                        }
                    }
                }
            },
            // Leaderboards once the SDK has started: `leaderboards <board> [previous]` prints the board's info, its
            // top 3 entries, the next page and the page before that, the entries around the player and the player's
            // own entry, in the current (or previous) period.
            "leaderboards" to { game, args ->
                game.onInitialized {
                    val boards = game.sdk.getLeaderboards()!!
                    val name = args.first()
                    val option = if (args.getOrNull(1) == "previous") LeaderboardOption.PREVIOUS else LeaderboardOption.CURRENT
                    fun page(result: Leaderboards.LeaderboardEntriesResult) = "${result.status} " + result.leaderboardPage
                        ?.leaderboardEntries?.joinToString { "#${it.rank} ${it.playerIdentity.handle ?: it.playerIdentity.playerId} ${it.score}" }
                    boards.getLeaderboardInfo(name, option) { result ->
                        val info = result.leaderboardInfo
                        game.print("info: ${result.status} ${info?.getLeaderboardName()} count=${info?.getCount()} ${info?.getStartDate()} .. ${info?.getNextStartDate()}")
                    }
                    boards.getTopEntries(name, 3, option) { top ->
                        game.print("top: ${page(top)}")
                        top.leaderboardPage?.endCursor?.let { end ->
                            boards.getMoreEntries(name, end, 3, FetchDirection.AFTER, option) { next ->
                                game.print("next: ${page(next)}")
                                next.leaderboardPage?.startCursor?.let { start ->
                                    boards.getMoreEntries(name, start, 3, FetchDirection.BEFORE, option) { game.print("before next: ${page(it)}") }
                                }
                            }
                        }
                    }
                    boards.getEntriesAroundCurrentPlayer(name, 3, option) { game.print("around me: ${page(it)}") }
                    boards.getCurrentPlayerEntry(name, option) { result ->
                        game.print("me: ${result.status} ${result.leaderboardEntry?.let { "#${it.rank} position ${it.position} ${it.score}" }}")
                    }
                }
            },
            // Other players' identities once the SDK has started: `identities <player id>...`.
            "identities" to { game, args ->
                game.onInitialized {
                    game.sdk.getNetflixPlayerIdentity()!!.getPlayerIdentities(args) { result ->
                        game.print("identities: ${result.status} " +
                            result.identities?.entries?.joinToString { (id, it) -> "$id=${it.status} ${it.playerIdentity?.handle}" })
                    }
                }
            },
            // Messaging once the SDK has started, steps in order: `messaging token=<push token> deeplink=<url>
            // <event type>=<json>` (event types: NetflixMessaging.MessagingEventType).
            "messaging" to { game, args ->
                game.onInitialized {
                    val messaging = game.sdk.getNetflixMessaging()!!
                    args.map { it.split("=", limit = 2) }.forEach { (kind, value) ->
                        when (kind) {
                            "token" -> messaging.onPushToken(value)
                            "deeplink" -> messaging.onDeeplinkReceived(value, false)
                            else -> messaging.onMessagingEvent(NetflixMessaging.MessagingEventType.valueOf(kind), value)
                        }
                        game.print("messaging: $kind $value")
                    }
                }
            },
            // An in-game event once the SDK has started: `event <name> [<fields as JSON>]`.
            "event" to { game, args ->
                game.onInitialized {
                    game.sdk.getNetflixSdk().sendInGameEvent(Custom(args[0], args.getOrElse(1) { "{}" }))
                    game.print("event ${args[0]} sent")
                }
            },
            // Cloud save once the SDK has started, steps run one after another: `cloudsave save=<slot>=<text>
            // read=<slot> delete=<slot> resolve=<slot>=local|remote ids`.
            "cloudsave" to { game, args ->
                game.sdk.registerEventReceiver { event: NetflixSdkEvent ->
                    if (event.type == NetflixSdkEvent.Type.INITIALIZED) game.cloudSave(game.sdk.getCloudSave()!!, args)
                }
            },
        )
    }

    /** Runs [block] once the SDK has started. */
    private fun onInitialized(block: () -> Unit) = sdk.registerEventReceiver { event: NetflixSdkEvent ->
        if (event.type == NetflixSdkEvent.Type.INITIALIZED) block()
    }

    private fun cloudSave(cloudSave: CloudSave, steps: List<String>) {
        val step = steps.firstOrNull()?.split("=") ?: return
        fun next(result: CloudSave.CallbackResult, more: String = "") {
            print("${steps.first()}: ${result.status}$more ${result.errorDescription ?: ""}")
            cloudSave(cloudSave, steps.drop(1))
        }
        fun text(info: SlotInfo?) = info?.dataBytes?.let { String(it) }
        fun conflict(it: ConflictResolution?) = it?.let { " local=${text(it.local)} remote=${text(it.remote)}" } ?: ""
        when (step[0]) {
            "save" -> cloudSave.saveSlot(step[1], SlotInfo(step[2].toByteArray()), object : CloudSave.SaveSlotCallback {
                override fun onResult(result: CloudSave.SaveSlotResult) = next(result, conflict(result.conflictResolution))
            })
            "read" -> cloudSave.readSlot(step[1], object : CloudSave.ReadSlotCallback {
                override fun onResult(result: CloudSave.ReadSlotResult) =
                    next(result, " ${text(result.slotInfo)}${conflict(result.conflictResolution)}")
            })
            "delete" -> cloudSave.deleteSlot(step[1], object : CloudSave.DeleteSlotCallback {
                override fun onResult(result: CloudSave.DeleteSlotResult) = next(result, conflict(result.conflictResolution))
            })
            "resolve" -> cloudSave.resolveConflict(step[1],
                if (step[2] == "local") CloudSaveResolution.KEEP_LOCAL else CloudSaveResolution.KEEP_REMOTE,
                object : CloudSave.ResolveConflictCallback {
                    override fun onResult(result: CloudSave.ResolveConflictResult) = next(result)
                })
            else -> cloudSave.getSlotIds(object : CloudSave.GetSlotIdsCallback {
                override fun onResult(result: CloudSave.GetSlotIdsResult) = next(result, " ${result.slotIds}")
            })
        }
    }
}
