/*
 * This JNA callback takes only a handle and writes its result into a RustBuffer that JNA passes by
 * reference.
 */
package org.dalratia.sender_sdk

internal interface UniffiCallbackInterfaceCastingDeviceMethod3 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `uniffiOutReturn`: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
