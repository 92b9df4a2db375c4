/*
 * This JNA callback receives a handle and returns a Long handle directly, with no call status
 * parameter.
 */
package org.dalratia.sender_sdk

internal interface UniffiCallbackInterfaceClone : com.sun.jna.Callback {
    fun callback(`handle`: Long): Long
}
