package org.dalratia.sender_sdk

// Completes a foreign future with an I16 result.
internal interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    /**
     * This has the same shape as the other completers, and only the result struct type differs.
     */
    fun callback(`callbackData`: Long, `result`: UniffiForeignFutureResultI16.UniffiByValue,)
}
