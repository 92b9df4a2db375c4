/*
 * JNA callback that passes a handle and a Double speed, with a Pointer out-parameter for output.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod14 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `speed`: Double,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
