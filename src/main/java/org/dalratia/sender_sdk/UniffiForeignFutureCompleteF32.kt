package org.dalratia.sender_sdk

// Completes a foreign future with an F32 result.
internal interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    /**
     * callbackData comes before result, and JNA maps both strictly by position.
     */
    fun callback(`callbackData`: Long, `result`: UniffiForeignFutureResultF32.UniffiByValue,)
}
