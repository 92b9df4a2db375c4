/*
 * This JNA callback takes a handle and two by-value RustBuffers, id and typ, in that order, plus
 * an out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod10 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `id`: RustBuffer.ByValue,
        `typ`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
