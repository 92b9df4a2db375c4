/*
 * Describes to JNA the native table of callbacks through which the device event handler interface
 * is called from native code. The FieldOrder annotation fixes the memory order of the slots, and
 * @JvmField turns each property into a plain Java field, which is how JNA reads and writes
 * Structure members. Each slot holds a JNA callback object: free and clone manage the handle's
 * lifetime, and there is one slot per event. A slot left null is written as a null function
 * pointer. Renaming a field without also changing the annotation, or reordering either one, shifts
 * every later slot and routes native calls to the wrong method.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

/**
 * Free, clone, then the fourteen event methods in their Method0 to Method13 order, slot for slot as the native side reads them.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "connectionStateChanged", "volumeChanged", "timeChanged", "playbackStateChanged", "durationChanged", "speedChanged", "sourceChanged", "playbackStopped", "playbackError", "tracksAvailable", "trackSelected", "tracksChanged", "queueChanged", "commandError")
internal open class UniffiVTableCallbackInterfaceDeviceEventHandler(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var connectionStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod0? = null,
    @JvmField internal var volumeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod1? = null,
    @JvmField internal var timeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod2? = null,
    @JvmField internal var playbackStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod3? = null,
    @JvmField internal var durationChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod4? = null,
    @JvmField internal var speedChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod5? = null,
    @JvmField internal var sourceChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod6? = null,
    @JvmField internal var playbackStopped: UniffiCallbackInterfaceDeviceEventHandlerMethod7? = null,
    @JvmField internal var playbackError: UniffiCallbackInterfaceDeviceEventHandlerMethod8? = null,
    @JvmField internal var tracksAvailable: UniffiCallbackInterfaceDeviceEventHandlerMethod9? = null,
    @JvmField internal var trackSelected: UniffiCallbackInterfaceDeviceEventHandlerMethod10? = null,
    @JvmField internal var tracksChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod11? = null,
    @JvmField internal var queueChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod12? = null,
    @JvmField internal var commandError: UniffiCallbackInterfaceDeviceEventHandlerMethod13? = null,
) : Structure() {
    // This is the variant that JNA passes by value. Because it implements Structure.ByValue, a
    // parameter or return of this type copies all the slots instead of passing a pointer to them.
    // The constructor only forwards its arguments by position to the open parent, so their order
    // must stay the same as the parent's parameters. Every default is null, which also gives
    // Kotlin a no-argument constructor that JNA can use to create instances reflectively.
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        connectionStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod0? = null,
        volumeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod1? = null,
        timeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod2? = null,
        playbackStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod3? = null,
        durationChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod4? = null,
        speedChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod5? = null,
        sourceChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod6? = null,
        playbackStopped: UniffiCallbackInterfaceDeviceEventHandlerMethod7? = null,
        playbackError: UniffiCallbackInterfaceDeviceEventHandlerMethod8? = null,
        tracksAvailable: UniffiCallbackInterfaceDeviceEventHandlerMethod9? = null,
        trackSelected: UniffiCallbackInterfaceDeviceEventHandlerMethod10? = null,
        tracksChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod11? = null,
        queueChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod12? = null,
        commandError: UniffiCallbackInterfaceDeviceEventHandlerMethod13? = null,
    ) : UniffiVTableCallbackInterfaceDeviceEventHandler(uniffiFree,uniffiClone,connectionStateChanged,volumeChanged,timeChanged,playbackStateChanged,durationChanged,speedChanged,sourceChanged,playbackStopped,playbackError,tracksAvailable,trackSelected,tracksChanged,queueChanged,commandError,), Structure.ByValue
}
