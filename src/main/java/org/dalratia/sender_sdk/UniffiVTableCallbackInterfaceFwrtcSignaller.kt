/*
 * Native layout of the callback table for the signaller interface used by mirroring sessions. It
 * follows the same JNA rules as the device event table: FieldOrder fixes the slot order, and
 * @JvmField makes each property a real field that JNA can reach.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

/**
 * Free, clone, then setOfferSink and onAnswerReceived, slot for slot as the native side reads them.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "setOfferSink", "onAnswerReceived")
internal open class UniffiVTableCallbackInterfaceFwrtcSignaller(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var setOfferSink: UniffiCallbackInterfaceFwrtcSignallerMethod0? = null,
    @JvmField internal var onAnswerReceived: UniffiCallbackInterfaceFwrtcSignallerMethod1? = null,
) : Structure() {
    /**
     * By-value copy of the table for native calls; its arguments are forwarded to the parent in
     * slot order.
     */
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        setOfferSink: UniffiCallbackInterfaceFwrtcSignallerMethod0? = null,
        onAnswerReceived: UniffiCallbackInterfaceFwrtcSignallerMethod1? = null,
    ) : UniffiVTableCallbackInterfaceFwrtcSignaller(uniffiFree,uniffiClone,setOfferSink,onAnswerReceived,), Structure.ByValue
}
