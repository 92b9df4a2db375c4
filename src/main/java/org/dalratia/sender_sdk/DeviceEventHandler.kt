package org.dalratia.sender_sdk

/**
 * Receives the events of a connected device. The native side calls these methods on its own
 * threads.
 */
interface DeviceEventHandler {
    fun `connectionStateChanged`(`state`: DeviceConnectionState)
    fun `volumeChanged`(`volume`: kotlin.Double)
    fun `timeChanged`(`time`: kotlin.Double)
    fun `playbackStateChanged`(`state`: PlaybackState)
    fun `durationChanged`(`duration`: kotlin.Double)
    fun `speedChanged`(`speed`: kotlin.Double)
    fun `sourceChanged`(`source`: Source)
    fun `playbackStopped`()
    fun `playbackError`(`message`: kotlin.String)
    fun `tracksAvailable`(`tracks`: List<MediaTrack>)
    /**
     * A null id means no track of that type is selected.
     */
    fun `trackSelected`(`id`: kotlin.UInt?, `typ`: MediaTrackType)
    fun `tracksChanged`(`tracks`: TrackList)
    fun `queueChanged`(`queue`: QueueState)
    fun `commandError`(`error`: ReceiverError)

    companion object
}
