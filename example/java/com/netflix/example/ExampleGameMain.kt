package com.netflix.example

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServerRule
import java.time.Duration

/**
 * Runs the example game under Robolectric against the stand-in server: `./example.sh <command> <args>`
 * (see README). Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleGameMain {
    /** The stand-in server, on a free loopback port; the SDK's server setting points at it. */
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun run() {
        val args = System.getProperty("example.args").orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val intent = Intent(RuntimeEnvironment.getApplication(), ExampleGameActivity::class.java)
            .putExtra(ExampleGameActivity.EXTRA_ARGS, args.ifEmpty { listOf("start") }.toTypedArray())
        ShadowLog.stream = if (System.getProperty("example.log") != null) System.out else null
        // The game's own version, as a game's manifest gives it (the SDK sends it with the push consent).
        RuntimeEnvironment.getApplication().let { shadowOf(it.packageManager).getInternalMutablePackageInfo(it.packageName).versionName = "1.0" }
        val controller = Robolectric.buildActivity(ExampleGameActivity::class.java, intent).setup()
        val game = controller.get()
        settle(game)
        game.print("sdk state: ${game.sdk.getNetflixSdk().getNetflixSdkState()}")
        // A window the SDK shows over the game (the menu button): what it is, then a tap on it.
        shadowOf(game.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let {
            game.print("over the game: ${it.javaClass.simpleName} " + texts(it).joinToString(" | "))
            it.performClick()
        }
        printScreens(game)
        // The player leaves the game: its game-play session ends.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main thread until the SDK has told the game how its start ended and the game has printed nothing
     * more for 2 s (at most 30 s).
     */
    private fun settle(game: ExampleGameActivity) {
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 30_000
        var quietSince = System.currentTimeMillis()
        var lines = 0
        while (System.currentTimeMillis() < until &&
            (game.printed.none { it.startsWith("event:") } || System.currentTimeMillis() - quietSince < 2_000)) {
            looper.idle()
            Thread.sleep(20)
            if (game.printed.size != lines) {
                lines = game.printed.size
                quietSince = System.currentTimeMillis()
            }
        }
        looper.idleFor(Duration.ofSeconds(1))
    }

    /** Opens each SDK screen the game was sent to and prints its text and that of its dialogs. */
    private fun printScreens(game: ExampleGameActivity) {
        val app = shadowOf(game.application)
        while (true) {
            val next = app.nextStartedActivity ?: break
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val dialogs = (screen as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            game.print("screen ${next.component!!.shortClassName}: " +
                (listOf(screen.window.decorView) + dialogs).flatMap(::texts).joinToString(" | "))
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
