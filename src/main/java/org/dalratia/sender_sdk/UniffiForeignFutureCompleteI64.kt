package org.dalratia.sender_sdk

// Completes a foreign future with an I64 result.
internal interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    /**
     * There is no call status parameter, so the completion itself cannot report an error.
     */
    fun callback(`callbackData`: Long, `result`: UniffiForeignFutureResultI64.UniffiByValue,)
}
