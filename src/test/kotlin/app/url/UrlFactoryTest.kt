/*
 * Checks UrlFactory.toUrl: a full https address parses to its host, while a missing or unknown
 * scheme throws MalformedURLException.
 */
package app.url

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.net.MalformedURLException

class UrlFactoryTest {
    @Test
    fun knownProtocolGivesUrlElseThrows() {
        assertEquals("example.com", UrlFactory().toUrl("https://example.com/a").host)
        // Without a scheme the text is rejected, not read as a host.
        assertThrows(MalformedURLException::class.java) { UrlFactory().toUrl("example.com/a") }
        assertThrows(MalformedURLException::class.java) { UrlFactory().toUrl("gopherx://example.com") }
    }
}
