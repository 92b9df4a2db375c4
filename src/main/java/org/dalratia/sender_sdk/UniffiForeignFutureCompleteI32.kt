package org.dalratia.sender_sdk

// Completes a foreign future with an I32 result.
internal interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    /**
     * It is declared as a JNA Callback so that native code can invoke it directly.
     */
    fun callback(`callbackData`: Long, `result`: UniffiForeignFutureResultI32.UniffiByValue,)
}
