/*
 * Native code invokes this JNA callback with a handle and an addrs RustBuffer, plus an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod19 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `addrs`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
