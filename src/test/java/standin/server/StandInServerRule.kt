package standin.server

import org.junit.rules.ExternalResource

/** Starts the stand-in server on a free loopback port for each test and points the SDK's server setting at it. */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer().start()
        System.setProperty("nfgsdk.server.url", server.url)
    }

    override fun after() {
        server.stop()
        System.clearProperty("nfgsdk.server.url")
    }
}
