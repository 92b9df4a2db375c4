/*
 * Models an IP address as a sealed choice between an IPv4 value of four unsigned-byte octets and
 * an IPv6 value of sixteen octets plus a scope ID.
 */
package org.dalratia.sender_sdk

sealed class IpAddr {
    data class V4 (
        val o1: kotlin.UByte, 
        val o2: kotlin.UByte, 
        val o3: kotlin.UByte, 
        val o4: kotlin.UByte
    ) : IpAddr() {
        companion object
    }
    
    /**
     * Each octet is its own unsigned-byte field, so data-class equality compares all sixteen
     * octets and scopeId.
     */
    data class V6 (
        val o1: kotlin.UByte, 
        val o2: kotlin.UByte, 
        val o3: kotlin.UByte, 
        val o4: kotlin.UByte, 
        val o5: kotlin.UByte, 
        val o6: kotlin.UByte, 
        val o7: kotlin.UByte, 
        val o8: kotlin.UByte, 
        val o9: kotlin.UByte, 
        val o10: kotlin.UByte, 
        val o11: kotlin.UByte, 
        val o12: kotlin.UByte, 
        val o13: kotlin.UByte, 
        val o14: kotlin.UByte, 
        val o15: kotlin.UByte, 
        val o16: kotlin.UByte, 
        val scopeId: kotlin.UInt
    ) : IpAddr() {
        companion object
    }
    

    
    companion object
}
