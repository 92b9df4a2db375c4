package org.dalratia.sender_sdk

/**
 * Marker that selects the constructor of a fake object with no native handle behind it.
 */
object NoHandle
