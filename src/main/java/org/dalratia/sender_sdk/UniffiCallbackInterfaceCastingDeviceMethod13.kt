/*
 * JNA callback that passes a handle and a Double volume, with a Pointer out-parameter for output.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod13 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `volume`: Double,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
