/*
 * This JNA callback takes a handle and a feature RustBuffer, and writes its single-byte result
 * through a ByteByReference out parameter.
 */
package org.dalratia.sender_sdk

import com.sun.jna.ptr.ByteByReference

internal interface UniffiCallbackInterfaceCastingDeviceMethod2 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `feature`: RustBuffer.ByValue,
        `uniffiOutReturn`: ByteByReference,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
