package org.dalratia.sender_sdk

// Completes a foreign future with an F64 result.
internal interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    /**
     * Nothing is returned, so completion is signalled only by this call itself.
     */
    fun callback(`callbackData`: Long, `result`: UniffiForeignFutureResultF64.UniffiByValue,)
}
