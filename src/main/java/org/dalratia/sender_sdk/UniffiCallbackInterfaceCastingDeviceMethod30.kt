/*
 * This JNA callback takes a handle and an intervalMillis value passed as a Long, with an
 * out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod30 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `intervalMillis`: Long,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
