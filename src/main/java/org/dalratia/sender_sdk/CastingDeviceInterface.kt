/*
 * Declares the calls a cast device supports: protocol, readiness and feature queries, naming,
 * playback and playlist control, volume and speed, connecting, addresses and port, mirroring,
 * track choice, queue editing, subtitles and progress reporting. Every method is synchronous;
 * events reach the caller only through the DeviceEventHandler given to connect.
 */
package org.dalratia.sender_sdk

interface CastingDeviceInterface {
    fun `castingProtocol`(): ProtocolType
    fun `isReady`(): kotlin.Boolean
    fun `supportsFeature`(`feature`: DeviceFeature): kotlin.Boolean
    fun `name`(): kotlin.String
    fun `setName`(`name`: kotlin.String)
    fun `seek`(`timeSeconds`: kotlin.Double)
    fun `stopPlayback`()
    fun `pausePlayback`()
    fun `resumePlayback`()
    /**
     * The progress interval may be null here; setProgressUpdateInterval takes a non-null one.
     */
    fun `load`(`request`: LoadRequest, `progressUpdateIntervalMillis`: kotlin.ULong?)
    fun `playlistItemNext`()
    fun `playlistItemPrevious`()
    fun `setPlaylistItemIndex`(`index`: kotlin.UInt)
    fun `changeVolume`(`volume`: kotlin.Double)
    fun `changeSpeed`(`speed`: kotlin.Double)
    fun `disconnect`()
    /**
     * appInfo may be null, but the handler and a reconnect interval in milliseconds are required.
     */
    fun `connect`(`appInfo`: ApplicationInfo?, `eventHandler`: DeviceEventHandler, `reconnectIntervalMillis`: kotlin.ULong)
    fun `getDeviceInfo`(): DeviceInfo
    fun `getAddresses`(): List<IpAddr>
    fun `setAddresses`(`addrs`: List<IpAddr>)
    fun `getPort`(): kotlin.UShort
    fun `setPort`(`port`: kotlin.UShort)
    fun `startMirroringSession`(`signaller`: FwrtcSignaller)
    fun `changeTrack`(`id`: kotlin.UInt?, `trackType`: MediaTrackType)
    fun `queueRemove`(`position`: QueuePosition)
    fun `queueAdd`(`item`: QueueItem, `position`: QueuePosition)
    fun `queueSelect`(`position`: QueuePosition)
    fun `loadQueue`(`queue`: Queue)
    fun `queueInsert`(`item`: MediaItem, `playbackDuration`: kotlin.Double?, `position`: QueuePosition)
    fun `addSubtitleSource`(`subtitle`: SubtitleSource)
    fun `setProgressUpdateInterval`(`intervalMillis`: kotlin.ULong)

    companion object
}
