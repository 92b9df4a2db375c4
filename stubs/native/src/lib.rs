//! STAND-IN for the native casting core `dalratia_sender_sdk`, which is not part of this
//! repository. It exports the symbols that the Kotlin bindings load and plays the receivers
//! itself: no real DalraTia or Chromecast device is contacted, and each device object reports the
//! state of its imagined receiver through the connected `DeviceEventHandler`.

mod device;
mod exports;
mod ffi;
mod foreign;
mod ip;
mod log;
mod wire;
