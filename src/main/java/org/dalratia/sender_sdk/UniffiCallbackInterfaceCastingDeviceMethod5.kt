/*
 * This JNA callback takes a handle and a timeSeconds Double, with an out-return pointer and a call
 * status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod5 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `timeSeconds`: Double,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
