//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! The functions, the context and the objects that the bindings call.

use std::sync::Arc;

use crate::device::{Device, OfferSink, Worker, PLAYLIST, QUEUE, SET_SPEED, SET_VOLUME, TRACKS};
use crate::ffi::{call, clone_handle, handle_exports, new_handle, object, CallError, RustBuffer, RustCallStatus};
use crate::foreign::{take, Kind};
use crate::ip;
use crate::log;
use crate::wire::{declared_error, to_buffer, AppInfo, DeviceInfo, Ip, LoadRequest, Position, QueueEntry, Reader, SubtitleSource};

type Status = *mut RustCallStatus;

fn string(buf: RustBuffer) -> Result<String, CallError> {
    Ok(Reader::new(buf).bare_string()?)
}

fn string_buffer(s: String) -> RustBuffer {
    RustBuffer::from_vec(s.into_bytes())
}

fn read<T>(buf: RustBuffer, f: impl FnOnce(&mut Reader) -> Result<T, String>) -> Result<T, CallError> {
    Ok(f(&mut Reader::new(buf))?)
}

/// One Rust-style handle of a context: the worker its devices share.
pub struct Context {
    worker: Arc<Worker>,
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_constructor_castcontext_new(status: Status) -> u64 {
    call(status, || match Worker::start() {
        Ok(worker) => Ok(new_handle(Arc::new(Context { worker }))),
        // AsyncRuntimeError.FailedToBuild
        Err(e) => Err(declared_error(1, &e.to_string())),
    })
}

handle_exports!(Context, uniffi_dalratia_sender_sdk_fn_clone_castcontext, uniffi_dalratia_sender_sdk_fn_free_castcontext);

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_method_castcontext_create_device_from_info(ptr: u64, info: RustBuffer, status: Status) -> u64 {
    call(status, || {
        let context = object::<Context>(ptr);
        let info = read(info, DeviceInfo::read)?;
        Ok(new_handle(Device::new(&context.worker, info)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_func_init_logger(level: RustBuffer, status: Status) {
    call(status, || {
        // LogLevelFilter: 1 DEBUG, 2 INFO.
        let level = match read(level, Reader::tag)? {
            1 => log::DEBUG,
            _ => log::INFO,
        };
        log::set_level(level);
        Ok(())
    })
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_func_octets_from_ip_addr(addr: RustBuffer, status: Status) -> RustBuffer {
    call(status, || {
        let addr = read(addr, Ip::read)?;
        Ok(to_buffer(|w| { w.bytes(&ip::octets(&addr)); }))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_func_try_ip_addr_from_str(s: RustBuffer, status: Status) -> RustBuffer {
    call(status, || {
        let s = string(s)?;
        match ip::parse(&s) {
            Some(addr) => Ok(to_buffer(|w| addr.write(w))),
            // ParseIpAddrError.FailedToParse
            None => Err(declared_error(1, &format!("failed to parse `{s}` as an IP address"))),
        }
    })
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_func_url_format_ip_addr(addr: RustBuffer, status: Status) -> RustBuffer {
    call(status, || Ok(string_buffer(ip::url_format(&read(addr, Ip::read)?))))
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_func_device_info_from_url(url: RustBuffer, status: Status) -> RustBuffer {
    call(status, || {
        let info = ip::device_info_from_url(&string(url)?);
        Ok(to_buffer(|w| { w.opt(&info, |w, info| info.write(w)); }))
    })
}

handle_exports!(OfferSink, uniffi_dalratia_sender_sdk_fn_clone_mirroringoffersink, uniffi_dalratia_sender_sdk_fn_free_mirroringoffersink);

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_method_mirroringoffersink_send_offer(ptr: u64, sdp: RustBuffer, status: Status) {
    call(status, || {
        let sink = object::<OfferSink>(ptr);
        sink.send_offer(string(sdp)?);
        Ok(())
    })
}

/// The device methods, exported once for each of the three device classes of the bindings,
/// which all act on the same device objects.
macro_rules! device_exports {
    ($p:literal) => {
        use super::*;
        use crate::device::State;
        use crate::foreign::Event;

        fn device(ptr: u64) -> Arc<Device> {
            object::<Device>(ptr)
        }

        fn run(status: Status, ptr: u64, name: &str, feature: Option<i32>, f: impl FnOnce(&mut State, &mut Vec<Event>)) {
            call(status, || device(ptr).command(name, feature, f))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_clone_", $p)]
        pub extern "C" fn clone(handle: u64, _status: Status) -> u64 {
            clone_handle::<Device>(handle)
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_free_", $p)]
        pub extern "C" fn free(handle: u64, _status: Status) {
            drop(device(handle));
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_name")]
        pub extern "C" fn name(ptr: u64, status: Status) -> RustBuffer {
            call(status, || Ok(string_buffer(device(ptr).lock().info.name.clone())))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_set_name")]
        pub extern "C" fn set_name(ptr: u64, name: RustBuffer, status: Status) {
            call(status, || Ok(device(ptr).lock().info.name = string(name)?))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_get_device_info")]
        pub extern "C" fn get_device_info(ptr: u64, status: Status) -> RustBuffer {
            call(status, || Ok(to_buffer(|w| device(ptr).lock().info.write(w))))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_get_addresses")]
        pub extern "C" fn get_addresses(ptr: u64, status: Status) -> RustBuffer {
            call(status, || Ok(to_buffer(|w| { w.seq(&device(ptr).lock().info.addresses, |w, a| a.write(w)); })))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_set_addresses")]
        pub extern "C" fn set_addresses(ptr: u64, addrs: RustBuffer, status: Status) {
            call(status, || Ok(device(ptr).lock().info.addresses = read(addrs, |r| r.seq(Ip::read))?))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_get_port")]
        pub extern "C" fn get_port(ptr: u64, status: Status) -> i32 {
            call(status, || Ok(device(ptr).lock().info.port as i32))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_set_port")]
        pub extern "C" fn set_port(ptr: u64, port: u16, status: Status) {
            call(status, || Ok(device(ptr).lock().info.port = port))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_casting_protocol")]
        pub extern "C" fn casting_protocol(ptr: u64, status: Status) -> RustBuffer {
            call(status, || Ok(to_buffer(|w| { w.i32(device(ptr).lock().info.protocol as i32); })))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_supports_feature")]
        pub extern "C" fn supports_feature(ptr: u64, feature: RustBuffer, status: Status) -> i8 {
            call(status, || {
                let feature = read(feature, Reader::tag)?;
                Ok(crate::device::supports(device(ptr).lock().info.protocol, feature) as i8)
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_is_ready")]
        pub extern "C" fn is_ready(ptr: u64, status: Status) -> i8 {
            call(status, || Ok(device(ptr).is_ready() as i8))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_connect")]
        pub extern "C" fn connect(ptr: u64, app_info: RustBuffer, event_handler: u64, reconnect_interval_millis: u64, status: Status) {
            call(status, || {
                let handler = take(Kind::EventHandler, event_handler);
                let app_info = read(app_info, |r| r.opt(AppInfo::read))?;
                device(ptr).connect(app_info, handler, reconnect_interval_millis)
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_disconnect")]
        pub extern "C" fn disconnect(ptr: u64, status: Status) {
            call(status, || device(ptr).disconnect())
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_load")]
        pub extern "C" fn load(ptr: u64, request: RustBuffer, interval: RustBuffer, status: Status) {
            call(status, || {
                let request = read(request, LoadRequest::read)?;
                let interval = read(interval, |r| r.opt(Reader::u64))?;
                device(ptr).load(request, interval)
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_seek")]
        pub extern "C" fn seek(ptr: u64, time_seconds: f64, status: Status) {
            run(status, ptr, "seek", None, |s, e| s.seek(e, time_seconds))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_pause_playback")]
        pub extern "C" fn pause_playback(ptr: u64, status: Status) {
            run(status, ptr, "pausePlayback", None, |s, e| s.pause(e))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_resume_playback")]
        pub extern "C" fn resume_playback(ptr: u64, status: Status) {
            run(status, ptr, "resumePlayback", None, |s, e| s.resume(e))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_stop_playback")]
        pub extern "C" fn stop_playback(ptr: u64, status: Status) {
            run(status, ptr, "stopPlayback", None, |s, e| s.stop(e))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_change_volume")]
        pub extern "C" fn change_volume(ptr: u64, volume: f64, status: Status) {
            run(status, ptr, "changeVolume", Some(SET_VOLUME), |s, e| s.change_volume(e, volume))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_change_speed")]
        pub extern "C" fn change_speed(ptr: u64, speed: f64, status: Status) {
            run(status, ptr, "changeSpeed", Some(SET_SPEED), |s, e| s.change_speed(e, speed))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_set_progress_update_interval")]
        pub extern "C" fn set_progress_update_interval(ptr: u64, interval_millis: u64, status: Status) {
            run(status, ptr, "setProgressUpdateInterval", None, |s, _| s.set_progress(interval_millis))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_playlist_item_next")]
        pub extern "C" fn playlist_item_next(ptr: u64, status: Status) {
            run(status, ptr, "playlistItemNext", Some(PLAYLIST), |s, e| s.playlist_item_next(e))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_playlist_item_previous")]
        pub extern "C" fn playlist_item_previous(ptr: u64, status: Status) {
            run(status, ptr, "playlistItemPrevious", Some(PLAYLIST), |s, e| s.playlist_item_previous(e))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_set_playlist_item_index")]
        pub extern "C" fn set_playlist_item_index(ptr: u64, index: u32, status: Status) {
            run(status, ptr, "setPlaylistItemIndex", Some(PLAYLIST), |s, e| s.set_playlist_item_index(e, index))
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_load_queue")]
        pub extern "C" fn load_queue(ptr: u64, queue: RustBuffer, status: Status) {
            call(status, || {
                let (entries, start, autoplay) = read(queue, |r| Ok((r.seq(QueueEntry::read)?, r.opt(Reader::u32)?, r.bool()?)))?;
                device(ptr).command("loadQueue", Some(QUEUE), |s, e| s.load_queue(e, entries, start, autoplay))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_queue_add")]
        pub extern "C" fn queue_add(ptr: u64, item: RustBuffer, position: RustBuffer, status: Status) {
            call(status, || {
                let entry = read(item, QueueEntry::read_queue_item)?;
                let position = read(position, Position::read)?;
                device(ptr).command("queueAdd", Some(QUEUE), |s, e| s.queue_insert(e, entry, position))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_queue_insert")]
        pub extern "C" fn queue_insert(ptr: u64, item: RustBuffer, playback_duration: RustBuffer, position: RustBuffer, status: Status) {
            call(status, || {
                let item = read(item, crate::wire::MediaItem::read)?;
                let playback_duration = read(playback_duration, |r| r.opt(Reader::f64))?;
                let position = read(position, Position::read)?;
                let entry = QueueEntry { item, playback_duration };
                device(ptr).command("queueInsert", Some(QUEUE), |s, e| s.queue_insert(e, entry, position))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_queue_remove")]
        pub extern "C" fn queue_remove(ptr: u64, position: RustBuffer, status: Status) {
            call(status, || {
                let position = read(position, Position::read)?;
                device(ptr).command("queueRemove", Some(QUEUE), |s, e| s.queue_remove(e, position))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_queue_select")]
        pub extern "C" fn queue_select(ptr: u64, position: RustBuffer, status: Status) {
            call(status, || {
                let position = read(position, Position::read)?;
                device(ptr).command("queueSelect", Some(QUEUE), |s, e| s.queue_select(e, position))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_add_subtitle_source")]
        pub extern "C" fn add_subtitle_source(ptr: u64, subtitle: RustBuffer, status: Status) {
            call(status, || {
                let subtitle = read(subtitle, SubtitleSource::read)?;
                device(ptr).command("addSubtitleSource", Some(TRACKS), |s, e| s.add_subtitle_source(e, subtitle))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_change_track")]
        pub extern "C" fn change_track(ptr: u64, id: RustBuffer, track_type: RustBuffer, status: Status) {
            call(status, || {
                let id = read(id, |r| r.opt(Reader::u32))?;
                let track_type = read(track_type, Reader::tag)?;
                device(ptr).command("changeTrack", Some(TRACKS), |s, e| s.change_track(e, id, track_type))
            })
        }

        #[export_name = concat!("uniffi_dalratia_sender_sdk_fn_method_", $p, "_start_mirroring_session")]
        pub extern "C" fn start_mirroring_session(ptr: u64, signaller: u64, status: Status) {
            call(status, || {
                let signaller = take(Kind::Signaller, signaller);
                device(ptr).start_mirroring_session(signaller)
            })
        }
    };
}

mod castingdevice {
    device_exports!("castingdevice");
}

mod chromecastdevice {
    device_exports!("chromecastdevice");
}

mod fcastdevice {
    device_exports!("fcastdevice");
}
