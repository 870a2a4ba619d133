package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule

@RunWith(RobolectricTestRunner::class)
class SignInFlowsTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun passwordSignInThenProfile() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val agent = signIn(startSdk())
        assertEquals(UserAgent.UserState.SignedIn, agent.userState)
        assertEquals("PROF-0001", agent.currentProfileGuid)
    }
}
