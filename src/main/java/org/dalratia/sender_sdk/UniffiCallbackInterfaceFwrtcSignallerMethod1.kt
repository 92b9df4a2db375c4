/*
 * This JNA callback takes a handle and an answer RustBuffer passed by value, with an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceFwrtcSignallerMethod1 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `answer`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
