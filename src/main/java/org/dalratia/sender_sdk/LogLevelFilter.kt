/*
 * Two log-level filters; ordinal order puts DEBUG at 0 and INFO at 1.
 */
package org.dalratia.sender_sdk

enum class LogLevelFilter {
    DEBUG,
    INFO;
    companion object
}
