/*
 * Declares the same thirty-one operations as CastingDeviceInterface, in a different order, without
 * extending it. A class therefore has to declare both interfaces to be usable through either type.
 */
package org.dalratia.sender_sdk

interface ChromecastDeviceInterface {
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
    /**
     * The parameter is named sig here but signaller in CastingDeviceInterface. Kotlin callers
     * passing it by name must use the name of the interface type they hold.
     */
    fun `startMirroringSession`(`sig`: FwrtcSignaller)
    fun `stopPlayback`()
    fun `supportsFeature`(`feature`: DeviceFeature): kotlin.Boolean

    companion object
}
