/*
 * This JNA callback receives a handle and returns nothing, with no call status parameter.
 */
package org.dalratia.sender_sdk

internal interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    fun callback(`handle`: Long)
}
