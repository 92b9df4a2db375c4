/*
 * This JNA callback takes a handle and a port passed as a JNA Short, plus an out-return pointer
 * and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod21 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `port`: Short,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
