/*
 * This JNA callback takes a handle and a sink passed as a Long, with an out-return pointer and a
 * call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceFwrtcSignallerMethod0 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `sink`: Long,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
