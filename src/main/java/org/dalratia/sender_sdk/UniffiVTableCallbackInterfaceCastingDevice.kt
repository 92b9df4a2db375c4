/*
 * Describes, as a JNA structure, a native table of 33 function-pointer slots through which native
 * code calls back into a Kotlin implementation of a casting-device interface. The FieldOrder
 * annotation fixes the memory layout: JNA lays the fields out in exactly the listed order, so that
 * order must match the native struct slot for slot. The @JvmField annotations keep each slot a
 * plain field, which JNA reads and writes by reflection, and internal still compiles to a public
 * JVM field, as JNA requires of structure fields. Every slot defaults to null, which JNA writes as
 * a null pointer. uniffiSetValue fills one instance from another, and the nested UniffiByValue
 * subclass is the form to use wherever the table must cross the native boundary by value rather
 * than through a pointer.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure
import kotlin.jvm.JvmField

// Native vtable of callback pointers for a CastingDevice implemented on the Kotlin side.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "castingProtocol", "isReady", "supportsFeature", "name", "setName", "seek", "stopPlayback", "pausePlayback", "resumePlayback", "load", "playlistItemNext", "playlistItemPrevious", "setPlaylistItemIndex", "changeVolume", "changeSpeed", "disconnect", "connect", "getDeviceInfo", "getAddresses", "setAddresses", "getPort", "setPort", "startMirroringSession", "changeTrack", "queueRemove", "queueAdd", "queueSelect", "loadQueue", "queueInsert", "addSubtitleSource", "setProgressUpdateInterval")
internal open class UniffiVTableCallbackInterfaceCastingDevice(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var castingProtocol: UniffiCallbackInterfaceCastingDeviceMethod0? = null,
    @JvmField internal var isReady: UniffiCallbackInterfaceCastingDeviceMethod1? = null,
    @JvmField internal var supportsFeature: UniffiCallbackInterfaceCastingDeviceMethod2? = null,
    @JvmField internal var name: UniffiCallbackInterfaceCastingDeviceMethod3? = null,
    @JvmField internal var setName: UniffiCallbackInterfaceCastingDeviceMethod4? = null,
    @JvmField internal var seek: UniffiCallbackInterfaceCastingDeviceMethod5? = null,
    @JvmField internal var stopPlayback: UniffiCallbackInterfaceCastingDeviceMethod6? = null,
    @JvmField internal var pausePlayback: UniffiCallbackInterfaceCastingDeviceMethod7? = null,
    @JvmField internal var resumePlayback: UniffiCallbackInterfaceCastingDeviceMethod8? = null,
    @JvmField internal var load: UniffiCallbackInterfaceCastingDeviceMethod9? = null,
    @JvmField internal var playlistItemNext: UniffiCallbackInterfaceCastingDeviceMethod10? = null,
    @JvmField internal var playlistItemPrevious: UniffiCallbackInterfaceCastingDeviceMethod11? = null,
    @JvmField internal var setPlaylistItemIndex: UniffiCallbackInterfaceCastingDeviceMethod12? = null,
    @JvmField internal var changeVolume: UniffiCallbackInterfaceCastingDeviceMethod13? = null,
    @JvmField internal var changeSpeed: UniffiCallbackInterfaceCastingDeviceMethod14? = null,
    @JvmField internal var disconnect: UniffiCallbackInterfaceCastingDeviceMethod15? = null,
    @JvmField internal var connect: UniffiCallbackInterfaceCastingDeviceMethod16? = null,
    @JvmField internal var getDeviceInfo: UniffiCallbackInterfaceCastingDeviceMethod17? = null,
    @JvmField internal var getAddresses: UniffiCallbackInterfaceCastingDeviceMethod18? = null,
    @JvmField internal var setAddresses: UniffiCallbackInterfaceCastingDeviceMethod19? = null,
    @JvmField internal var getPort: UniffiCallbackInterfaceCastingDeviceMethod20? = null,
    @JvmField internal var setPort: UniffiCallbackInterfaceCastingDeviceMethod21? = null,
    @JvmField internal var startMirroringSession: UniffiCallbackInterfaceCastingDeviceMethod22? = null,
    @JvmField internal var changeTrack: UniffiCallbackInterfaceCastingDeviceMethod23? = null,
    @JvmField internal var queueRemove: UniffiCallbackInterfaceCastingDeviceMethod24? = null,
    @JvmField internal var queueAdd: UniffiCallbackInterfaceCastingDeviceMethod25? = null,
    @JvmField internal var queueSelect: UniffiCallbackInterfaceCastingDeviceMethod26? = null,
    @JvmField internal var loadQueue: UniffiCallbackInterfaceCastingDeviceMethod27? = null,
    @JvmField internal var queueInsert: UniffiCallbackInterfaceCastingDeviceMethod28? = null,
    @JvmField internal var addSubtitleSource: UniffiCallbackInterfaceCastingDeviceMethod29? = null,
    @JvmField internal var setProgressUpdateInterval: UniffiCallbackInterfaceCastingDeviceMethod30? = null,
) : Structure() {
    // Overwrites every slot of this table with the callback held in the same slot of other, so
    // both instances then reference the same callback objects rather than copies of them. Only the
    // Kotlin fields change here; JNA moves them into the structure's native memory when it next
    // writes the structure, as through write() or the automatic write before a native call that
    // takes it. A slot left out of this list would keep its old value, so a field added to the
    // class needs a line here as well as an entry in FieldOrder.
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceCastingDevice) {
        // The free and clone slots come first, ahead of the interface methods, matching their
        // position at the head of FieldOrder.
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        // From here the method slots follow in FieldOrder sequence, castingProtocol through
        // setProgressUpdateInterval, each typed with the callback interface numbered in that same
        // sequence from 0 to 30.
        castingProtocol = other.castingProtocol
        isReady = other.isReady
        supportsFeature = other.supportsFeature
        name = other.name
        setName = other.setName
        seek = other.seek
        stopPlayback = other.stopPlayback
        pausePlayback = other.pausePlayback
        resumePlayback = other.resumePlayback
        load = other.load
        playlistItemNext = other.playlistItemNext
        playlistItemPrevious = other.playlistItemPrevious
        setPlaylistItemIndex = other.setPlaylistItemIndex
        changeVolume = other.changeVolume
        changeSpeed = other.changeSpeed
        disconnect = other.disconnect
        connect = other.connect
        getDeviceInfo = other.getDeviceInfo
        getAddresses = other.getAddresses
        setAddresses = other.setAddresses
        getPort = other.getPort
        setPort = other.setPort
        startMirroringSession = other.startMirroringSession
        changeTrack = other.changeTrack
        queueRemove = other.queueRemove
        queueAdd = other.queueAdd
        queueSelect = other.queueSelect
        loadQueue = other.loadQueue
        queueInsert = other.queueInsert
        addSubtitleSource = other.addSubtitleSource
        // This last assignment fills the thirty-third slot, so the 33 assignments cover all 33
        // names in FieldOrder.
        setProgressUpdateInterval = other.setProgressUpdateInterval
    }

    // Passes its arguments straight to the parent constructor in the same order and adds only the
    // Structure.ByValue marker, which tells JNA to copy the whole table into a parameter or return
    // value instead of passing its address. Every parameter defaults to null like the parent's, so
    // an instance built with no arguments is a table of null pointers.
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        castingProtocol: UniffiCallbackInterfaceCastingDeviceMethod0? = null,
        isReady: UniffiCallbackInterfaceCastingDeviceMethod1? = null,
        supportsFeature: UniffiCallbackInterfaceCastingDeviceMethod2? = null,
        name: UniffiCallbackInterfaceCastingDeviceMethod3? = null,
        setName: UniffiCallbackInterfaceCastingDeviceMethod4? = null,
        seek: UniffiCallbackInterfaceCastingDeviceMethod5? = null,
        stopPlayback: UniffiCallbackInterfaceCastingDeviceMethod6? = null,
        pausePlayback: UniffiCallbackInterfaceCastingDeviceMethod7? = null,
        resumePlayback: UniffiCallbackInterfaceCastingDeviceMethod8? = null,
        load: UniffiCallbackInterfaceCastingDeviceMethod9? = null,
        playlistItemNext: UniffiCallbackInterfaceCastingDeviceMethod10? = null,
        playlistItemPrevious: UniffiCallbackInterfaceCastingDeviceMethod11? = null,
        setPlaylistItemIndex: UniffiCallbackInterfaceCastingDeviceMethod12? = null,
        changeVolume: UniffiCallbackInterfaceCastingDeviceMethod13? = null,
        changeSpeed: UniffiCallbackInterfaceCastingDeviceMethod14? = null,
        disconnect: UniffiCallbackInterfaceCastingDeviceMethod15? = null,
        connect: UniffiCallbackInterfaceCastingDeviceMethod16? = null,
        getDeviceInfo: UniffiCallbackInterfaceCastingDeviceMethod17? = null,
        getAddresses: UniffiCallbackInterfaceCastingDeviceMethod18? = null,
        setAddresses: UniffiCallbackInterfaceCastingDeviceMethod19? = null,
        getPort: UniffiCallbackInterfaceCastingDeviceMethod20? = null,
        setPort: UniffiCallbackInterfaceCastingDeviceMethod21? = null,
        startMirroringSession: UniffiCallbackInterfaceCastingDeviceMethod22? = null,
        changeTrack: UniffiCallbackInterfaceCastingDeviceMethod23? = null,
        queueRemove: UniffiCallbackInterfaceCastingDeviceMethod24? = null,
        queueAdd: UniffiCallbackInterfaceCastingDeviceMethod25? = null,
        queueSelect: UniffiCallbackInterfaceCastingDeviceMethod26? = null,
        loadQueue: UniffiCallbackInterfaceCastingDeviceMethod27? = null,
        queueInsert: UniffiCallbackInterfaceCastingDeviceMethod28? = null,
        addSubtitleSource: UniffiCallbackInterfaceCastingDeviceMethod29? = null,
        setProgressUpdateInterval: UniffiCallbackInterfaceCastingDeviceMethod30? = null,
    ): UniffiVTableCallbackInterfaceCastingDevice(uniffiFree, uniffiClone, castingProtocol, isReady, supportsFeature, name, setName, seek, stopPlayback, pausePlayback, resumePlayback, load, playlistItemNext, playlistItemPrevious, setPlaylistItemIndex, changeVolume, changeSpeed, disconnect, connect, getDeviceInfo, getAddresses, setAddresses, getPort, setPort, startMirroringSession, changeTrack, queueRemove, queueAdd, queueSelect, loadQueue, queueInsert, addSubtitleSource, setProgressUpdateInterval), Structure.ByValue
}
