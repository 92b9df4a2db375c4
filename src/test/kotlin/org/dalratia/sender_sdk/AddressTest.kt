/*
 * Checks the free functions that turn text into IpAddr values and turn device URLs into DeviceInfo
 * records. Addresses are parsed, split into octets and formatted for URLs, with the IPv6 scope id
 * kept separately. Malformed address text raises ParseIpAddrException, while a URL that names no
 * usable device yields null.
 */
package org.dalratia.sender_sdk

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AddressTest {
    @Test
    fun `parses, splits and formats IPv4 and scoped IPv6 addresses`() {
        val v4 = tryIpAddrFromStr("192.0.2.7")
        assertEquals(IpAddr.V4(192u, 0u, 2u, 7u), v4)
        assertArrayEquals(byteArrayOf(192.toByte(), 0, 2, 7), octetsFromIpAddr(v4))
        assertEquals("192.0.2.7", urlFormatIpAddr(v4))

        val v6 = tryIpAddrFromStr("fe80::1%3") as IpAddr.V6
        assertEquals(0xfe.toUByte(), v6.o1)
        assertEquals(1.toUByte(), v6.o16)
        assertEquals(3u, v6.scopeId)
        assertEquals(16, octetsFromIpAddr(v6).size)
        // In URL form an IPv6 address is put in brackets, and the % before its scope id is written
        // as %25, so scope 3 becomes %253.
        assertEquals("[fe80::1%253]", urlFormatIpAddr(v6))
        assertEquals("[::1]", urlFormatIpAddr(tryIpAddrFromStr("::1")))
    }

    @Test
    fun `text that is no address fails to parse, naming the input`() {
        val e = assertThrows<ParseIpAddrException.FailedToParse> { tryIpAddrFromStr("256.1.1.1") }
        assertTrue(e.message!!.contains("256.1.1.1"))
        // A scope id that is a name rather than a number is rejected as well.
        assertThrows<ParseIpAddrException.FailedToParse> { tryIpAddrFromStr("fe80::1%eth0") }
    }

    @Test
    fun `device URLs give the device info they name, anything else null`() {
        val info = deviceInfoFromUrl("dalratia://127.0.0.1:47001/Living%20Room")!!
        assertEquals(DeviceInfo("Living Room", ProtocolType.DALRA_TIA, listOf(IpAddr.V4(127u, 0u, 0u, 1u)), 47001u, mapOf()), info)

        val cast = deviceInfoFromUrl("chromecast://[fe80::2%254]:8009")!!
        assertEquals(ProtocolType.CHROMECAST, cast.protocol)
        assertEquals(listOf(tryIpAddrFromStr("fe80::2%4")), cast.addresses)
        assertEquals(8009.toUShort(), cast.port)
        // When there is no path after the port, the name is the host text exactly as written,
        // still percent-encoded.
        assertEquals("[fe80::2%254]", cast.name)

        // Rejected in turn: a scheme other than the two device schemes, a missing port, a host
        // name instead of an address, a port above 65535, and an IPv4 address in brackets.
        for (url in listOf("http://127.0.0.1:80", "dalratia://127.0.0.1", "dalratia://localhost:80", "dalratia://127.0.0.1:70000", "chromecast://[1.2.3.4]:80")) {
            assertNull(deviceInfoFromUrl(url), url)
        }
    }
}
