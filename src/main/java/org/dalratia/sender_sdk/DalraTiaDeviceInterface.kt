/*
 * Declares the operations of a cast device: connecting with an event handler, controlling
 * playback, the queue and the playlist, changing tracks, speed and volume, and getting or setting
 * the name, addresses and port. Its members match the methods ChromecastDevice overrides, name for
 * name and type for type, so the same calls can be made through this type.
 */
package org.dalratia.sender_sdk

/**
 * The members of a DalraTia device; DalraTiaDevice implements them together with
 * CastingDeviceInterface.
 */
interface DalraTiaDeviceInterface {
    fun `addSubtitleSource`(`subtitle`: SubtitleSource)
    fun `castingProtocol`(): ProtocolType
    fun `changeSpeed`(`speed`: kotlin.Double)
    fun `changeTrack`(`id`: kotlin.UInt?, `trackType`: MediaTrackType)
    fun `changeVolume`(`volume`: kotlin.Double)
    fun `connect`(`appInfo`: ApplicationInfo?, `eventHandler`: DeviceEventHandler, `reconnectIntervalMillis`: kotlin.ULong)
    fun `disconnect`()
    fun `getAddresses`(): List<IpAddr>
    fun `getDeviceInfo`(): DeviceInfo
    fun `getPort`(): kotlin.UShort
    fun `setAddresses`(`addrs`: List<IpAddr>)
    fun `setPort`(`port`: kotlin.UShort)
    fun `isReady`(): kotlin.Boolean
    /**
     * The interval is nullable here, while setProgressUpdateInterval takes only a non-null value.
     */
    fun `load`(`request`: LoadRequest, `progressUpdateIntervalMillis`: kotlin.ULong?)
    fun `loadQueue`(`queue`: Queue)
    fun `name`(): kotlin.String
    fun `pausePlayback`()
    fun `playlistItemNext`()
    fun `playlistItemPrevious`()
    fun `queueAdd`(`item`: QueueItem, `position`: QueuePosition)
    fun `queueInsert`(`item`: MediaItem, `playbackDuration`: kotlin.Double?, `position`: QueuePosition)
    fun `queueRemove`(`position`: QueuePosition)
    fun `queueSelect`(`position`: QueuePosition)
    fun `resumePlayback`()
    fun `seek`(`timeSeconds`: kotlin.Double)
    fun `setName`(`name`: kotlin.String)
    fun `setPlaylistItemIndex`(`index`: kotlin.UInt)
    fun `setProgressUpdateInterval`(`intervalMillis`: kotlin.ULong)
    fun `startMirroringSession`(`signaller`: FwrtcSignaller)
    fun `stopPlayback`()
    fun `supportsFeature`(`feature`: DeviceFeature): kotlin.Boolean

    companion object
}
