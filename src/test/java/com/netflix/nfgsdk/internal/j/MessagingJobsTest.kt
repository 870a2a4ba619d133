package com.netflix.nfgsdk.internal.j

import android.app.NotificationManager
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType
import com.netflix.cl.Logger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule
import java.util.concurrent.CopyOnWriteArrayList

/** J30 from the SDK's start, signed in with a profile: push consent, push events, deep links. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val records = CopyOnWriteArrayList<JSONObject>()

    /**
     * The cast is unchecked. A missing pushConsent entry or a missing profile yields an empty map,
     * so a wait for emptiness also passes when nothing was ever stored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun consent() = (standIn.server.state["pushConsent"] as Map<String, Map<String, Any?>>?)?.get("PROF-0001").orEmpty()

    /**
     * Events whose type array starts with the given name, in log order.
     */
    private fun events(type: String) = records.map { it.getJSONObject("event") }
        .filter { it.optJSONArray("type")?.getString(0) == type }

    @Test
    fun pushConsentEventsAndDeepLinks() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the version name that the consent must carry, checked below as 2.4.1.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.1"
        val sdk = startSdk()
        val agent = signIn(sdk)
        val messaging = sdk.getNetflixMessaging()!!
        Logger.setHandler { records += it }

        messaging.onPushToken("token-1")
        awaitMain { consent().keys == setOf("token-1") }
        assertEquals("2.4.1", consent()["token-1"])

        // Notifications turned off: the stored token, sent again on the next profile change, revokes the consent.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The callbacks do nothing; the wait below watches the server state rather than the
        // callback.
        agent.selectProfile("PROF-0001", null, object : UserAgentCallback {
            override fun onLoginComplete(result: Status, userId: String?, email: String?) {}
            override fun onLogoutComplete(result: Status, email: String?) {}
            override fun onProfileChangeComplete(result: Status, profileId: String?, gameId: String?, errMsg: String?) {}
        })
        awaitMain { consent().isEmpty() }
        // A second start sends the stored token again: with notifications back on, the consent is registered again.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        startSdk().getNetflixMessaging()
        awaitMain { consent().keys == setOf("token-1") }
        Logger.setHandler { records += it }

        // true is passed as the second argument. The context checked at the end carries the URL
        // with processedByGame=true appended.
        messaging.onDeeplinkReceived("https://example.test/play?level=2", true)
        val tracking = """{"localTrackingGuid":"g-1","trackingInfo":"{\"messageUuid\":\"m-1\"}","notificationId":"n-1"}"""
        // Sends each event type once, all with the same tracking JSON.
        MessagingEventType.values().forEach { messaging.onMessagingEvent(it, tracking) }
        // PushNotificationDismissed is expected twice, even though each event type is sent only
        // once.
        val expected = listOf("PushNotificationReceived" to 1, "PushNotificationPresented" to 1, "PushNotificationAcknowledged" to 1,
            "PushNotificationDismissed" to 2, "LocalNotificationScheduled" to 1)
        assertEquals(expected, expected.map { (type, _) -> type to events(type).size })
        val scheduled = events("LocalNotificationScheduled").single()
        assertEquals("n-1", scheduled.getString("notificationId"))
        // trackingInfo is rebuilt: localTrackingGuid g-1 becomes both trackingUuid and
        // messageGuid, and messageUuid m-1 is taken from the nested trackingInfo string.
        assertEquals("""{"trackingUuid":"g-1","messageUuid":"m-1","messageGuid":"g-1"}""", scheduled.get("trackingInfo").toString())
        // Only the last record is searched for the deep-link context.
        val contexts = records.last().getJSONArray("contexts")
        assertTrue((0 until contexts.length()).any {
            contexts.getJSONObject(it).optString("deepLinkUrl") == "https://example.test/play?level=2&processedByGame=true"
        })
    }
}
