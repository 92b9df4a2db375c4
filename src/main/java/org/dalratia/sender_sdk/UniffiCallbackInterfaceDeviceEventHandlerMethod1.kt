/*
 * This JNA callback takes a handle and a volume Double, with an out-return pointer and a call
 * status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod1 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `volume`: Double,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
