/*
 * JNA callback that passes a handle, appInfo as a RustBuffer by value, a Long eventHandler and a
 * reconnect interval in milliseconds, with output going through a Pointer.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod16 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `appInfo`: RustBuffer.ByValue,
        `eventHandler`: Long,
        `reconnectIntervalMillis`: Long,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
