/*
 * Checks CastingDevice objects made by a CastContext without connecting them. It covers their
 * info, the features each protocol offers, and how calls fail once an object is destroyed or was
 * never backed by a native object. The info setters act on the shared native device, so a change
 * made through one wrapper is seen through every other wrapper that holds a handle to it.
 */
package org.dalratia.sender_sdk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DeviceTest {
    @Test
    fun `a device of each protocol keeps and changes its info, through each device class`() {
        CastContext().use { context ->
            for (protocol in ProtocolType.values()) {
                val device = context.createDeviceFromInfo(ConnectedDevice.info(protocol))
                assertEquals(protocol, device.castingProtocol())
                assertEquals("Test receiver", device.name())
                // A device created from info is not ready until connect succeeds.
                assertFalse(device.isReady())

                device.setName("Kitchen")
                device.setAddresses(listOf(tryIpAddrFromStr("192.0.2.1"), tryIpAddrFromStr("::1")))
                device.setPort(8009u)
                val changed = DeviceInfo("Kitchen", protocol, listOf(tryIpAddrFromStr("192.0.2.1"), tryIpAddrFromStr("::1")), 8009u, mapOf())
                assertEquals(changed, device.getDeviceInfo())

                // The other device classes act on the same native device.
                ChromecastDevice(UniffiWithHandle, device.uniffiCloneHandle()).use {
                    it.setPort(65535u)
                    assertEquals("Kitchen", it.name())
                }
                // uniffiCloneHandle gives each wrapper its own handle, and use closes only that
                // handle. The device itself therefore stays usable and shows the port 65535 that
                // was set through the Chromecast wrapper.
                DalraTiaDevice(UniffiWithHandle, device.uniffiCloneHandle()).use {
                    assertEquals(65535.toUShort(), it.getPort())
                    assertEquals(changed.addresses, it.getAddresses())
                }
                device.close()
            }
        }
    }

    @Test
    fun `a DalraTia device supports every feature, a Chromecast device all but three`() {
        CastContext().use { context ->
            val dalraTia = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA))
            val chromecast = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.CHROMECAST))
            // Exactly these three features must be reported unsupported on Chromecast, and every
            // other feature supported.
            val missing = setOf(DeviceFeature.LOAD_CONTENT, DeviceFeature.COMPANION_RESOURCE, DeviceFeature.MIRRORING)
            for (feature in DeviceFeature.values()) {
                assertTrue(dalraTia.supportsFeature(feature), feature.name)
                assertEquals(feature !in missing, chromecast.supportsFeature(feature), feature.name)
            }
        }
    }

    @Test
    fun `destroyed and fake objects refuse calls`() {
        val context = CastContext()
        val device = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA))
        device.destroy()
        assertThrows<IllegalStateException> { device.name() }
        context.close()
        assertThrows<IllegalStateException> { context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA)) }

        // Wrappers built on NoHandle fail with InternalException, not with the
        // IllegalStateException that a destroyed or closed object raises.
        assertThrows<InternalException> { CastingDevice(NoHandle).name() }
        assertThrows<InternalException> { CastContext(NoHandle).createDeviceFromInfo(ConnectedDevice.info(ProtocolType.CHROMECAST)) }
    }
}
