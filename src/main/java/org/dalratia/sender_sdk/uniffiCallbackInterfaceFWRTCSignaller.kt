/*
 * Routes native calls for the FWRTCSignaller callback interface to Kotlin objects stored in
 * FfiConverterTypeFWRTCSignaller.handleMap. setOfferSink and onAnswerReceived each look up the
 * handler by handle and lift their argument inside a lambda. Each then runs that lambda through
 * uniffiTraitInterfaceCall with the call status. uniffiFree and uniffiClone remove and duplicate
 * map entries, and register passes the vtable of these four objects to the native library.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

// Callback Interface for FWRTCSignaller

internal object uniffiCallbackInterfaceFWRTCSignaller {
    internal object setOfferSink : UniffiCallbackInterfaceFwrtcSignallerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            sink: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeFWRTCSignaller.handleMap.get(uniffiHandle)
            // Unlike the answer string, sink arrives as a Long rather than a buffer. Its converter
            // turns it into a MirroringOfferSink when the call runs.
            val makeCall = {
                uniffiObj.`setOfferSink`(
                    FfiConverterTypeMirroringOfferSink.lift(sink)
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object onAnswerReceived : UniffiCallbackInterfaceFwrtcSignallerMethod1 {
        override fun callback(
            uniffiHandle: Long,
            answer: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeFWRTCSignaller.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`onAnswerReceived`(
                    FfiConverterString.lift(answer)
                )
            }
            // Both signaller methods return Unit, so uniffiOutReturn is never written.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the entry, so this handle no longer names a signaller in the map.
            FfiConverterTypeFWRTCSignaller.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeFWRTCSignaller.handleMap.clone(handle)
        }
    }

    /**
     * The entries follow the constructor's parameter order: free, clone, setOfferSink,
     * onAnswerReceived. Reordering would wire a native slot to the wrong callback.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceFwrtcSignaller.UniffiByValue(
            uniffiFree,
            uniffiClone,
            setOfferSink,
            onAnswerReceived,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Hands vtable across, and native code reaches these callbacks only through that table.
        lib.uniffi_dalratia_sender_sdk_fn_init_callback_vtable_fwrtcsignaller(vtable)
    }
}
