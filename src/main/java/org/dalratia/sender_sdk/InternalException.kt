package org.dalratia.sender_sdk

/**
 * Exception class to capture unexpected internal errors.
 */
class InternalException(message: String) : kotlin.Exception(message)
