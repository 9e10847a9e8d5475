/*
 * Collects device details as strings: the active network type, the first non-loopback IPv4
 * address, and the build's brand, model and release. getDeviceInfo calls the other two methods and
 * puts all five values into one map under fixed keys.
 */
package com.valmeza.dongpengapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息：网络类型、本机 IP、品牌、型号、系统版本（作为请求头 / 登录参数）
 */
public class DeviceInfoUtil {

    /**
     * 当前网络类型：WIFI、MOBILE（移动网络）或 NONE（无网络）
     */
    public static String getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so the method
        // returns "NONE" instead of failing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected type other than Wi-Fi is reported as "MOBILE", not only cellular networks.
        return "MOBILE";
    }

    /**
     * 本机第一个非回环的 IPv4 地址，没有时返回 ""
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces; the loop
            // then does not run and "" is returned.
            while (interfaces != null && interfaces.hasMoreElements()) {
                for (InetAddress address : Collections.list(interfaces.nextElement().getInetAddresses())) {
                    // Returns the first match in the interfaces' enumeration order, so on a device
                    // with several active interfaces the chosen address depends on that order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Map<String, String> getDeviceInfo(Context context) {
        // The values are looked up by these exact key strings, so renaming a key changes what
        // callers find.
        Map<String, String> info = new HashMap<String, String>();
        info.put("network", getAPNType(context));
        info.put("localIP", getIPAddress(context));
        info.put("phoneBrand", Build.BRAND);
        info.put("phoneModel", Build.MODEL);
        info.put("bulidVersion", Build.VERSION.RELEASE);
        return info;
    }
}
