/*
 * Command-line example that turns a device URL into DeviceInfo and connects with a handler that
 * prints every receiver event. It then loads the media URL and issues volume, seek, pause and stop
 * commands before disconnecting. Wrong arguments exit with status 2, and an unusable URL or an
 * unreachable device exits with status 1. The nested use blocks close the device before the
 * context.
 */
package org.dalratia.sender_sdk.example

import org.dalratia.sender_sdk.ApplicationInfo
import org.dalratia.sender_sdk.CastContext
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceEventHandler
import org.dalratia.sender_sdk.LoadRequest
import org.dalratia.sender_sdk.LogLevelFilter
import org.dalratia.sender_sdk.MediaTrack
import org.dalratia.sender_sdk.MediaTrackType
import org.dalratia.sender_sdk.Metadata
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.QueueState
import org.dalratia.sender_sdk.ReceiverError
import org.dalratia.sender_sdk.Source
import org.dalratia.sender_sdk.TrackList
import org.dalratia.sender_sdk.deviceInfoFromUrl
import org.dalratia.sender_sdk.initLogger
import org.dalratia.sender_sdk.use
import kotlin.system.exitProcess

/**
 * Example: casts a media URL to the device a device URL names and controls its playback, printing
 * every event of the receiver.
 *
 * Arguments: DEVICE_URL MEDIA_URL, e.g. `dalratia://127.0.0.1:47001/Living%20Room
 * http://media.example/video.mp4`.
 */
fun main(args: Array<String>) {
    // Prints every event of the receiver.
    val handler = object : DeviceEventHandler {
        // Each event becomes one line on standard output, prefixed with "event:".
        override fun connectionStateChanged(state: DeviceConnectionState) = println("event: connection $state")
        override fun volumeChanged(volume: Double) = println("event: volume $volume")
        override fun timeChanged(time: Double) = println("event: time $time")
        override fun playbackStateChanged(state: PlaybackState) = println("event: playback $state")
        override fun durationChanged(duration: Double) = println("event: duration $duration")
        override fun speedChanged(speed: Double) = println("event: speed $speed")
        override fun sourceChanged(source: Source) = println("event: source $source")
        override fun playbackStopped() = println("event: playback stopped")
        override fun playbackError(message: String) = println("event: playback error $message")
        override fun tracksAvailable(tracks: List<MediaTrack>) = println("event: tracks $tracks")
        override fun trackSelected(id: UInt?, typ: MediaTrackType) = println("event: track $typ $id selected")
        override fun tracksChanged(tracks: TrackList) = println("event: tracks changed $tracks")
        override fun queueChanged(queue: QueueState) = println("event: queue $queue")
        override fun commandError(error: ReceiverError) = println("event: command error $error")
    }
    // The arguments are checked after the handler is built and before the logger starts; a usage
    // error exits with status 2.
    if (args.size != 2) {
        System.err.println("usage: Example DEVICE_URL MEDIA_URL")
        exitProcess(2)
    }
    initLogger(LogLevelFilter.INFO)
    val info = deviceInfoFromUrl(args[0])
    // deviceInfoFromUrl returns null instead of throwing for an unusable URL, so null is the only
    // failure to check here.
    if (info == null) {
        System.err.println("no device in ${args[0]}: expected dalratia://HOST:PORT[/NAME] or chromecast://HOST:PORT[/NAME]")
        exitProcess(1)
    }
    CastContext().use { context ->
        context.createDeviceFromInfo(info).use { device ->
            device.connect(ApplicationInfo("example", "1.0", "SDK example"), handler, 1000UL)
            // connect can return while the device is still retrying, so readiness is checked
            // explicitly.
            if (!device.isReady()) {
                System.err.println("${info.name} is not reachable")
                device.disconnect()
                exitProcess(1)
            }
            // The second argument sets the progress update interval to 500.
            device.load(LoadRequest.Url("video/mp4", args[1], null, null, null, Metadata("Example", null), null), 500UL)
            // Waits so that the load's events and some progress updates are printed before the
            // control commands run.
            Thread.sleep(1200)
            device.changeVolume(0.5)
            device.seek(30.0)
            device.pausePlayback()
            device.stopPlayback()
            device.disconnect()
        }
    }
}
