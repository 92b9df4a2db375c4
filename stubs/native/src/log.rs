//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! Log lines on stderr, written only once `initLogger` has set a level.

use std::sync::atomic::{AtomicU8, Ordering};

/// Warnings show at every level.
pub const WARN: u8 = 1;
pub const INFO: u8 = 1;
pub const DEBUG: u8 = 2;

/// 0 until `initLogger`: nothing is logged before.
static LEVEL: AtomicU8 = AtomicU8::new(0);

pub fn set_level(level: u8) {
    LEVEL.store(level, Ordering::Relaxed);
}

pub fn enabled(level: u8) -> bool {
    level <= LEVEL.load(Ordering::Relaxed)
}

pub fn log(level: u8, name: &str, text: &str) {
    if enabled(level) {
        eprintln!("[{name} dalratia_sender_sdk] {text}");
    }
}

macro_rules! info {
    ($($arg:tt)*) => { $crate::log::log($crate::log::INFO, "INFO", &format!($($arg)*)) };
}

macro_rules! debug {
    ($($arg:tt)*) => { $crate::log::log($crate::log::DEBUG, "DEBUG", &format!($($arg)*)) };
}

macro_rules! warning {
    ($($arg:tt)*) => { $crate::log::log($crate::log::WARN, "WARN", &format!($($arg)*)) };
}

pub(crate) use {debug, info, warning};
