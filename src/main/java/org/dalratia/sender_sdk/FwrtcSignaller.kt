package org.dalratia.sender_sdk

/**
 * The signalling side of a mirroring session: it is handed the sink that offers go to, and
 * receives the answer of the receiver.
 */
interface FwrtcSignaller {
    fun `setOfferSink`(`sink`: MirroringOfferSink)
    fun `onAnswerReceived`(`answer`: kotlin.String)

    companion object
}
