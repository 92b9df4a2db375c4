/*
 * JNA callback with a handle as its only input, a Pointer out-parameter and a call-status record.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod11 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
