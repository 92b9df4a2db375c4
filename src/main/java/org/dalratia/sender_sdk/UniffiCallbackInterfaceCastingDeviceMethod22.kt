/*
 * This JNA callback takes a handle and a signaller passed as a Long, alongside an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod22 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `signaller`: Long,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
