/*
 * This JNA callback takes only a handle and writes a 16-bit result through a ShortByReference,
 * with the call status alongside it.
 */
package org.dalratia.sender_sdk

import com.sun.jna.ptr.ShortByReference

internal interface UniffiCallbackInterfaceCastingDeviceMethod20 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `uniffiOutReturn`: ShortByReference,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
