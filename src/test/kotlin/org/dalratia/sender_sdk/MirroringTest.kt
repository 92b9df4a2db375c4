/*
 * Checks mirroring signalling. startMirroringSession hands the caller's FwrtcSignaller a
 * MirroringOfferSink, and an SDP offer written to that sink is answered through onAnswerReceived.
 * A bad offer surfaces as a commandError event, and an unsupported device makes
 * startMirroringSession throw.
 */
package org.dalratia.sender_sdk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MirroringTest {
    /** Keeps the sink it is given and the answers it receives. */
    private class Signaller : FwrtcSignaller {
        var sink: MirroringOfferSink? = null
        val answers = mutableListOf<String>()

        override fun setOfferSink(sink: MirroringOfferSink) {
            this.sink = sink
        }

        override fun onAnswerReceived(answer: String) {
            answers.add(answer)
        }
    }

    @Test
    fun `an offer sent to the sink comes back as the answer of the receiver`() {
        ConnectedDevice().use { r ->
            val signaller = Signaller()
            r.device.startMirroringSession(signaller)
            // The sink is already set by the time startMirroringSession returns.
            val sink = signaller.sink!!

            val offer = "v=0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=setup:actpass\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\n"
            sink.sendOffer(offer)
            val answer = "v=0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=setup:active\r\na=recvonly\r\na=rtpmap:96 VP8/90000\r\n"
            // The answer has arrived by the time sendOffer returns. It mirrors the offer, with
            // setup active and recvonly in place of actpass and sendonly.
            assertEquals(listOf(answer), signaller.answers)
            assertEquals(listOf<Any>(), r.events.take())
            sink.close()
        }
    }

    @Test
    fun `an offer with no media line is refused, and a Chromecast device refuses the session`() {
        ConnectedDevice().use { r ->
            val signaller = Signaller()
            r.device.startMirroringSession(signaller)
            signaller.sink!!.use { it.sendOffer("v=0\r\na=setup:actpass\r\n") }
            assertEquals(listOf<String>(), signaller.answers)
            // An offer without an m= line gets no answer. It is not thrown from sendOffer but
            // reported to the event handler as INVALID_REQUEST.
            assertEquals(listOf(ReceiverError.INVALID_REQUEST), r.events.take())
        }
        ConnectedDevice(ProtocolType.CHROMECAST).use { r ->
            val signaller = Signaller()
            assertThrows<CastingDeviceException.UnsupportedFeature> { r.device.startMirroringSession(signaller) }
            // The refusal comes before the signaller is ever given a sink.
            assertEquals(null, signaller.sink)
        }
    }
}
