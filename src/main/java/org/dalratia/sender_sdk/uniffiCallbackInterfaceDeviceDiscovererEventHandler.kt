/*
 * Bridges native calls to Kotlin DeviceDiscovererEventHandler objects. Each event entry point
 * takes a handle and uses it to find the Kotlin handler in
 * FfiConverterTypeDeviceDiscovererEventHandler.handleMap. It then lifts the native argument and
 * runs the matching method through uniffiTraitInterfaceCall together with the call status.
 * uniffiFree and uniffiClone remove and duplicate entries in that same map. All five objects are
 * gathered into vtable, which register hands to the native library.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

// Callback Interface for DeviceDiscovererEventHandler

internal object uniffiCallbackInterfaceDeviceDiscovererEventHandler {
    internal object deviceAvailable : UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            deviceInfo: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The Kotlin handler behind this handle is read from the map that uniffiFree and
            // uniffiClone also change.
            val uniffiObj = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(uniffiHandle)
            // The buffer is lifted inside the lambda, so decoding deviceInfo happens only when
            // uniffiTraitInterfaceCall runs the call, under the same call status.
            val makeCall = {
                uniffiObj.`deviceAvailable`(
                    FfiConverterTypeDeviceInfo.lift(deviceInfo)
                )
            }
            // The handler method returns Unit, so nothing is written and uniffiOutReturn is left
            // untouched.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object deviceRemoved : UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1 {
        override fun callback(
            uniffiHandle: Long,
            deviceName: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`deviceRemoved`(
                    FfiConverterString.lift(deviceName)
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

    internal object deviceChanged : UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2 {
        override fun callback(
            uniffiHandle: Long,
            deviceInfo: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`deviceChanged`(
                    FfiConverterTypeDeviceInfo.lift(deviceInfo)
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

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops this handle's entry, after which the handle no longer names a handler in the
            // map.
            FfiConverterTypeDeviceDiscovererEventHandler.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // The map's clone result is returned to the native side as the handle for the copy.
            return FfiConverterTypeDeviceDiscovererEventHandler.handleMap.clone(handle)
        }
    }

    /**
     * The arguments go to the vtable struct's constructor in this order: free, then clone, then
     * the three event methods. Swapping entries would bind a native slot to the wrong callback.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler.UniffiByValue(
            uniffiFree,
            uniffiClone,
            deviceAvailable,
            deviceRemoved,
            deviceChanged,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Passes vtable to the native library, which reaches the callbacks above only through this
        // table.
        lib.uniffi_dalratia_sender_sdk_fn_init_callback_vtable_devicediscoverereventhandler(vtable)
    }
}
