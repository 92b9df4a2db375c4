package org.dalratia.sender_sdk

/**
 * An error the receiver reports for a command it could not carry out.
 */
enum class ReceiverError {
    INVALID_REQUEST;
    companion object
}
