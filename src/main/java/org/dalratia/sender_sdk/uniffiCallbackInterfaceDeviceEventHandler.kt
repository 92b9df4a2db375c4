/*
 * Lets native code call into a Kotlin DeviceEventHandler by giving it a table of callback objects.
 * Each event callback receives a handle and raw FFI arguments, and looks up the Kotlin handler in
 * FfiConverterTypeDeviceEventHandler.handleMap. It lifts the arguments into Kotlin types and runs
 * the matching handler method inside uniffiTraitInterfaceCall, which reports the outcome through
 * the supplied call status. uniffiFree and uniffiClone keep entries in that same map in step with
 * the handles the native side holds. The vtable lists all these callbacks in a fixed order, and
 * register passes it to the native library.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

/**
 * Holds one stateless callback object per vtable slot; the only state the callbacks share is the
 * handle map inside FfiConverterTypeDeviceEventHandler.
 */
internal object uniffiCallbackInterfaceDeviceEventHandler {

    /**
     * Releases a handle by removing its entry from the handle map; once removed, the handle no
     * longer resolves to a handler for the event callbacks below.
     */
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeDeviceEventHandler.handleMap.remove(handle)
        }
    }

    /**
     * Returns a new handle from handleMap.clone for the same handler, and the native side receives
     * that value as the return; the new handle lives in the same map, so a later uniffiFree on it
     * goes through remove like any other.
     */
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeDeviceEventHandler.handleMap.clone(handle)
        }
    }

    /**
     * Slot Method0: delivers a connection state, passed as a RustBuffer and decoded into a
     * DeviceConnectionState before the handler sees it.
     */
    internal object connectionStateChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod0 {
        override fun callback(uniffiHandle: Long,`state`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle lookup runs before and outside uniffiTraitInterfaceCall, so only the lift
            // and the handler call below run inside that wrapper.
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            // Decoding the buffer happens inside makeCall, so the lift and the handler call both
            // run within uniffiTraitInterfaceCall rather than before it.
            fun makeCall() : Unit =
                uniffiObj.`connectionStateChanged`(
                        FfiConverterTypeDeviceConnectionState.lift(`state`),
                )
            
            // The handler returns Unit, so uniffiOutReturn is never written; every event callback
            // in this object follows the same pattern.
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            // Runs makeCall and passes its Unit result to writeReturn, reporting the result of the
            // call through uniffiCallStatus.
            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method1: the volume arrives as a plain Double rather than a buffer, and
     * FfiConverterDouble.lift turns it into the Kotlin value.
     */
    internal object volumeChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod1 {
        override fun callback(uniffiHandle: Long,`volume`: Double,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`volumeChanged`(
                        FfiConverterDouble.lift(`volume`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method2: the time value arrives as a Double and is lifted the same way as the volume.
     */
    internal object timeChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod2 {
        override fun callback(uniffiHandle: Long,`time`: Double,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`timeChanged`(
                        FfiConverterDouble.lift(`time`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method3: decodes a PlaybackState from the RustBuffer before it calls
     * playbackStateChanged.
     */
    internal object playbackStateChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod3 {
        override fun callback(uniffiHandle: Long,`state`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`playbackStateChanged`(
                        FfiConverterTypePlaybackState.lift(`state`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method4: forwards the duration as a lifted Double.
     */
    internal object durationChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod4 {
        override fun callback(uniffiHandle: Long,`duration`: Double,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`durationChanged`(
                        FfiConverterDouble.lift(`duration`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method5: forwards the speed as a lifted Double.
     */
    internal object speedChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod5 {
        override fun callback(uniffiHandle: Long,`speed`: Double,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`speedChanged`(
                        FfiConverterDouble.lift(`speed`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method6: decodes a Source from the RustBuffer and passes it to sourceChanged.
     */
    internal object sourceChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod6 {
        override fun callback(uniffiHandle: Long,`source`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`sourceChanged`(
                        FfiConverterTypeSource.lift(`source`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method7: the signature has no value parameter, only the handle, the out-return pointer
     * and the status, so playbackStopped is called with no arguments.
     */
    internal object playbackStopped : UniffiCallbackInterfaceDeviceEventHandlerMethod7 {
        override fun callback(uniffiHandle: Long,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`playbackStopped`(
                        )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method8: the message is a string carried in a RustBuffer and decoded by
     * FfiConverterString.
     */
    internal object playbackError : UniffiCallbackInterfaceDeviceEventHandlerMethod8 {
        override fun callback(uniffiHandle: Long,`message`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`playbackError`(
                        FfiConverterString.lift(`message`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method9: lifts a sequence of MediaTrack values from one buffer, so the whole list is
     * decoded before the handler is called.
     */
    internal object tracksAvailable : UniffiCallbackInterfaceDeviceEventHandlerMethod9 {
        override fun callback(uniffiHandle: Long,`tracks`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`tracksAvailable`(
                        FfiConverterSequenceTypeMediaTrack.lift(`tracks`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method10: the only callback with two buffer arguments, and they are lifted in the order
     * id, then typ, which is the order the handler takes them.
     */
    internal object trackSelected : UniffiCallbackInterfaceDeviceEventHandlerMethod10 {
        override fun callback(uniffiHandle: Long,`id`: RustBuffer.ByValue,`typ`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            // The id goes through FfiConverterOptionalUInt, so the handler can receive null for it
            // while the track type is still supplied.
            fun makeCall() : Unit =
                uniffiObj.`trackSelected`(
                        FfiConverterOptionalUInt.lift(`id`),
                FfiConverterTypeMediaTrackType.lift(`typ`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method11: decodes one TrackList value, where tracksAvailable decodes a plain sequence
     * of tracks.
     */
    internal object tracksChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod11 {
        override fun callback(uniffiHandle: Long,`tracks`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`tracksChanged`(
                        FfiConverterTypeTrackList.lift(`tracks`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method12: decodes a QueueState from the buffer and passes it to queueChanged.
     */
    internal object queueChanged : UniffiCallbackInterfaceDeviceEventHandlerMethod12 {
        override fun callback(uniffiHandle: Long,`queue`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`queueChanged`(
                        FfiConverterTypeQueueState.lift(`queue`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * Slot Method13: the ReceiverError is lifted from the buffer and handed to commandError as an
     * ordinary argument; it is not thrown.
     */
    internal object commandError : UniffiCallbackInterfaceDeviceEventHandlerMethod13 {
        override fun callback(uniffiHandle: Long,`error`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
            fun makeCall() : Unit =
                uniffiObj.`commandError`(
                        FfiConverterTypeReceiverError.lift(`error`),
                )
            
            fun writeReturn(value: Unit) {
                // Nothing to write
            }

            uniffiTraitInterfaceCall(
                callStatus = uniffiCallStatus,
                makeCall = ::makeCall,
                writeReturn = ::writeReturn,
            )
        }
    }

    /**
     * The arguments are positional: uniffiFree and uniffiClone come first, then the Method0 to
     * Method13 objects in index order, for example connectionStateChanged as Method0 in the third
     * position and commandError as Method13 in the last. Moving an entry would place a callback in
     * a different position in the table.
     */
    internal var vtable = UniffiVTableCallbackInterfaceDeviceEventHandler.UniffiByValue(
        uniffiFree,
        uniffiClone,
        connectionStateChanged,
volumeChanged,
timeChanged,
playbackStateChanged,
durationChanged,
speedChanged,
sourceChanged,
playbackStopped,
playbackError,
tracksAvailable,
trackSelected,
tracksChanged,
queueChanged,
commandError,
    )

    /**
     * Hands the vtable to the native library through its init_callback_vtable function; this is
     * the only place in this object that gives the table to the library.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_dalratia_sender_sdk_fn_init_callback_vtable_deviceeventhandler(vtable)
    }
}
