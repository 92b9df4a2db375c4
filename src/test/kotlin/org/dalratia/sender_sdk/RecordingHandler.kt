package org.dalratia.sender_sdk

import java.util.Collections

/**
 * Test helper: a DeviceEventHandler that records each event it receives, in order. Plain values
 * are recorded as short strings, records and states as they are.
 */
class RecordingHandler : DeviceEventHandler {
    private val events: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    /** The events received since the last call, which are then forgotten. */
    fun take(): List<Any> = synchronized(events) { events.toList().also { events.clear() } }

    /** Waits up to two seconds for the events received so far to satisfy [done], then takes them. */
    fun await(done: (List<Any>) -> Boolean): List<Any> {
        val until = System.nanoTime() + 2_000_000_000L
        while (!done(synchronized(events) { events.toList() }) && System.nanoTime() < until) {
            Thread.sleep(10)
        }
        return take()
    }

    override fun connectionStateChanged(state: DeviceConnectionState) { events.add(state) }
    override fun volumeChanged(volume: Double) { events.add("volume $volume") }
    override fun timeChanged(time: Double) { events.add("time $time") }
    override fun playbackStateChanged(state: PlaybackState) { events.add(state) }
    override fun durationChanged(duration: Double) { events.add("duration $duration") }
    override fun speedChanged(speed: Double) { events.add("speed $speed") }
    override fun sourceChanged(source: Source) { events.add(source) }
    override fun playbackStopped() { events.add("stopped") }
    override fun playbackError(message: String) { events.add("error $message") }
    override fun tracksAvailable(tracks: List<MediaTrack>) { events.add(tracks) }
    override fun trackSelected(id: UInt?, typ: MediaTrackType) { events.add("selected $id $typ") }
    override fun tracksChanged(tracks: TrackList) { events.add(tracks) }
    override fun queueChanged(queue: QueueState) { events.add(queue) }
    override fun commandError(error: ReceiverError) { events.add(error) }
}
