//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! IP address text and the device URLs `dalratia://HOST:PORT[/NAME]` and
//! `chromecast://HOST:PORT[/NAME]`.

use std::net::{Ipv4Addr, Ipv6Addr};

use crate::wire::{DeviceInfo, Ip, Protocol};

/// IPv4 or IPv6 text; an IPv6 `%N` suffix is its scope id.
pub fn parse(s: &str) -> Option<Ip> {
    if let Ok(v4) = s.parse::<Ipv4Addr>() {
        return Some(Ip::V4(v4.octets()));
    }
    let (addr, scope) = match s.split_once('%') {
        Some((addr, scope)) => (addr, scope.parse::<u32>().ok()?),
        None => (s, 0),
    };
    addr.parse::<Ipv6Addr>().ok().map(|a| Ip::V6(a.octets(), scope))
}

pub fn octets(ip: &Ip) -> Vec<u8> {
    match ip {
        Ip::V4(o) => o.to_vec(),
        Ip::V6(o, _) => o.to_vec(),
    }
}

/// `a.b.c.d`, or `[v6]` with a non-zero scope id written as `%25N` inside the brackets.
pub fn url_format(ip: &Ip) -> String {
    match ip {
        Ip::V4(o) => Ipv4Addr::from(*o).to_string(),
        Ip::V6(o, 0) => format!("[{}]", Ipv6Addr::from(*o)),
        Ip::V6(o, scope) => format!("[{}%25{}]", Ipv6Addr::from(*o), scope),
    }
}

/// The plain text of an address, as log lines show it.
pub fn display(ip: &Ip) -> String {
    match ip {
        Ip::V6(o, scope) if *scope != 0 => format!("{}%{}", Ipv6Addr::from(*o), scope),
        _ => url_format(ip),
    }
}

fn percent_decode(s: &str) -> Option<String> {
    let bytes = s.as_bytes();
    let mut out = Vec::with_capacity(bytes.len());
    let mut i = 0;
    while i < bytes.len() {
        if bytes[i] == b'%' {
            let hex = std::str::from_utf8(bytes.get(i + 1..i + 3)?).ok()?;
            out.push(u8::from_str_radix(hex, 16).ok()?);
            i += 3;
        } else {
            out.push(bytes[i]);
            i += 1;
        }
    }
    String::from_utf8(out).ok()
}

/// The device a URL names, or None for anything that is not such a URL.
pub fn device_info_from_url(url: &str) -> Option<DeviceInfo> {
    let (protocol, rest) = if let Some(rest) = url.strip_prefix("dalratia://") {
        (Protocol::DalraTia, rest)
    } else {
        (Protocol::Chromecast, url.strip_prefix("chromecast://")?)
    };
    let (authority, name) = match rest.split_once('/') {
        Some((authority, name)) => (authority, Some(name)),
        None => (rest, None),
    };
    let (host, port) = authority.rsplit_once(':')?;
    if !port.bytes().all(|b| b.is_ascii_digit()) {
        return None;
    }
    let port = port.parse::<u16>().ok()?;
    let address = match host.strip_prefix('[').and_then(|h| h.strip_suffix(']')) {
        Some(v6) => match parse(&v6.replacen("%25", "%", 1))? {
            ip @ Ip::V6(..) => ip,
            Ip::V4(_) => return None,
        },
        None => Ip::V4(host.parse::<Ipv4Addr>().ok()?.octets()),
    };
    let name = match name {
        Some(name) if !name.is_empty() => percent_decode(name)?,
        _ => host.to_string(),
    };
    Some(DeviceInfo { name, protocol, addresses: vec![address], port, txt: Vec::new() })
}
