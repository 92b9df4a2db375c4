package org.dalratia.sender_sdk

/**
 * An object holding a native handle, released by destroy().
 */
interface Disposable {
    fun destroy()
}
