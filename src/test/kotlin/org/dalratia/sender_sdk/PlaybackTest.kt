package org.dalratia.sender_sdk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.File

class PlaybackTest {
    private val localhost = tryIpAddrFromStr("127.0.0.1")

    /**
     * Maps the named options onto LoadRequest.Url's positional slots, which take the resume time
     * before speed and volume.
     */
    private fun url(url: String, volume: Double? = null, speed: Double? = null, resume: Double? = null) =
        LoadRequest.Url("video/mp4", url, resume, speed, volume, null, null)

    @Test
    fun `connect and disconnect report the connection states in order`() {
        CastContext().use { context ->
            val device = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA))
            val events = RecordingHandler()
            device.connect(ApplicationInfo("tests", "1.0", "Tests"), events, 1000UL)
            assertTrue(device.isReady())
            assertEquals(
                listOf(DeviceConnectionState.Connecting, DeviceConnectionState.Connected(localhost, localhost, null)),
                events.take(),
            )

            device.disconnect()
            assertFalse(device.isReady())
            // Only the first disconnect reports Disconnected and clears readiness.
            assertEquals(listOf(DeviceConnectionState.Disconnected), events.take())
            // Disconnecting again does nothing, and a new connection is allowed.
            device.disconnect()
            assertEquals(listOf<Any>(), events.take())
            device.connect(null, events, 1000UL)
            assertTrue(device.isReady())
            device.close()
        }
    }

    @Test
    fun `an address with no route is retried until disconnect`() {
        CastContext().use { context ->
            val noRoute = tryIpAddrFromStr("fe80::1%4000000")
            val device = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA, listOf(noRoute)))
            val events = RecordingHandler()
            // With this short timeout the first attempt gives up, and the device moves to
            // Reconnecting instead of failing the call.
            device.connect(null, events, 20UL)
            assertEquals(listOf(DeviceConnectionState.Connecting, DeviceConnectionState.Reconnecting), events.take())
            assertFalse(device.isReady())
            // A device that is still retrying counts as started, so a second connect is refused.
            assertThrows<CastingDeviceException.DeviceAlreadyStarted> { device.connect(null, events, 20UL) }

            // A retry finds the route once there is one.
            device.setAddresses(listOf(localhost))
            assertEquals(
                listOf(DeviceConnectionState.Connected(localhost, localhost, null)),
                events.await { it.isNotEmpty() },
            )
            device.disconnect()
            device.close()
        }
    }

    @Test
    fun `a URL load and each playback command send their events`() {
        ConnectedDevice().use { r ->
            r.device.load(url("http://media.test/a.mp4", volume = 0.5, speed = 2.0, resume = 10.0), null)
            assertEquals(
                listOf(
                    Source.Url("http://media.test/a.mp4", "video/mp4"), "volume 0.5", "speed 2.0", "time 10.0",
                    PlaybackState.BUFFERING, PlaybackState.PLAYING,
                ),
                r.events.take(),
            )
            r.device.seek(42.5)
            r.device.pausePlayback()
            r.device.resumePlayback()
            r.device.changeVolume(0.25)
            r.device.changeSpeed(1.5)
            r.device.stopPlayback()
            // Stopping reports IDLE and then a separate playbackStopped event.
            assertEquals(
                listOf("time 42.5", PlaybackState.PAUSED, PlaybackState.PLAYING, "volume 0.25", "speed 1.5", PlaybackState.IDLE, "stopped"),
                r.events.take(),
            )
            r.device.load(LoadRequest.Content("application/dash+xml", "<MPD/>", 3.0, null, null, null, null), null)
            r.device.load(LoadRequest.Image("image/png", "http://media.test/a.png", null, null), null)
            // Only the Source events are compared. A content load reports its inline text, and an
            // image load reports a URL source with the image type.
            val sources = r.events.take().filterIsInstance<Source>()
            assertEquals(listOf(Source.Content("<MPD/>"), Source.Url("http://media.test/a.png", "image/png")), sources)
        }
    }

    @Test
    fun `progress updates arrive while playing and stop when paused`() {
        ConnectedDevice().use { r ->
            r.device.load(url("http://media.test/a.mp4"), 30UL)
            val times = r.events.await { events -> events.count { it.toString().startsWith("time") } >= 4 }
                .map { it.toString() }.filter { it.startsWith("time") }.map { it.removePrefix("time ").toDouble() }
            // Progress starts at 0.0, and each later time is strictly greater than the one before
            // it.
            assertEquals(0.0, times.first())
            assertTrue(times.zipWithNext().all { (a, b) -> b > a }, times.toString())

            r.device.pausePlayback()
            // An update the worker sent just before the pause may still arrive.
            Thread.sleep(50)
            // Drains whatever arrived around the pause; the following 150 ms must then bring no
            // events.
            r.events.take()
            Thread.sleep(150)
            assertEquals(listOf<Any>(), r.events.take())

            // The interval can be changed while paused, and resuming reports PLAYING among the
            // next events.
            r.device.setProgressUpdateInterval(20UL)
            r.device.resumePlayback()
            assertTrue(r.events.await { it.size >= 2 }.contains(PlaybackState.PLAYING))
        }
    }

    @Test
    fun `companion resources are fetched from the sender, or reported when unreadable`() {
        val file = File.createTempFile("companion", ".mp4").apply { writeText("not really a video"); deleteOnExit() }
        ConnectedDevice().use { r ->
            val fromFile = CompanionSource(CompanionSourceDescriptor.Path(file.path), "video/mp4")
            r.device.load(LoadRequest.CompanionResource("video/mp4", fromFile, null, null, null, null), null)
            // Each companion load gets the next resource id, 1 and then 2, whether it comes from a
            // file path or from bytes.
            assertEquals(Source.CompanionResource(1u, "video/mp4"), r.events.take().first())
            val fromBytes = CompanionSource(CompanionSourceDescriptor.Bytes(byteArrayOf(1, 2)), "image/png")
            r.device.load(LoadRequest.CompanionResource("image/png", fromBytes, null, null, null, null), null)
            assertEquals(Source.CompanionResource(2u, "image/png"), r.events.take().first())

            val missing = CompanionSource(CompanionSourceDescriptor.Path(file.path + ".missing"), "video/mp4")
            r.device.load(LoadRequest.CompanionResource("video/mp4", missing, null, null, null, null), null)
            val events = r.events.take()
            assertEquals(1, events.size)
            // An unreadable path fails the load with a single playbackError event naming the path,
            // not with an exception.
            assertTrue(events[0].toString().startsWith("error cannot read ${file.path}.missing"), events.toString())
        }
    }

    @Test
    fun `commands fail before connect, twice connected, with no addresses, and where unsupported`() {
        CastContext().use { context ->
            val device = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA))
            // Commands sent before connect fail with FailedToSendCommand.
            assertThrows<CastingDeviceException.FailedToSendCommand> { device.load(url("http://media.test/a.mp4"), null) }
            assertThrows<CastingDeviceException.FailedToSendCommand> { device.seek(1.0) }

            device.connect(null, RecordingHandler(), 1000UL)
            assertThrows<CastingDeviceException.DeviceAlreadyStarted> { device.connect(null, RecordingHandler(), 1000UL) }
            device.disconnect()
            device.close()

            val noAddresses = context.createDeviceFromInfo(ConnectedDevice.info(ProtocolType.DALRA_TIA, listOf()))
            // An empty address list is caught when connect is called.
            assertThrows<CastingDeviceException.MissingAddresses> { noAddresses.connect(null, RecordingHandler(), 1000UL) }
            noAddresses.close()
        }
        ConnectedDevice(ProtocolType.CHROMECAST).use { r ->
            assertThrows<CastingDeviceException.UnsupportedFeature> {
                r.device.load(LoadRequest.Content("text/html", "<p/>", 0.0, null, null, null, null), null)
            }
            val bytes = CompanionSource(CompanionSourceDescriptor.Bytes(byteArrayOf(1)), "image/png")
            assertThrows<CastingDeviceException.UnsupportedFeature> {
                r.device.load(LoadRequest.CompanionResource("image/png", bytes, null, null, null, null), null)
            }
            // Unsupported content and companion loads on Chromecast are refused before anything
            // reaches the handler.
            assertEquals(listOf<Any>(), r.events.take())
        }
    }
}
