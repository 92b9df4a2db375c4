package org.dalratia.sender_sdk

/**
 * Marker that selects the constructor taking ownership of a native handle.
 */
object UniffiWithHandle
