/*
 * Builds and keeps a device identifier in a file. getDeviceId first reads the file. If it finds
 * nothing, it hashes the IMEI and the MAC address together, or a random UUID when neither is
 * available, into a lowercase MD5 hex string. It then writes that string back, so later calls
 * return the same value. getDevicesDir picks external storage when it is mounted and app-private
 * storage otherwise, so the identifier can only be reused while that location stays the same.
 */
package com.selrovia.commonlib.utils;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

public class GetDeviceId {
    private static final String DEVICES_FILE_NAME = ".DEVICES";
    private static final String CACHE_IMAGE_DIR = "aray/cache/devices";

    public static String getDeviceId(Context context) {
        // Returns null when the file is missing or unreadable, which leads to a new identifier
        // being generated.
        String deviceId = GetDeviceId.readDeviceID(context);
        StringBuffer stringBuffer = new StringBuffer();
        if (deviceId == null || "".equals(deviceId)) {
            try {
                // Each source has its own try, so a failure in one does not skip the other. A null
                // IMEI adds nothing to the buffer.
                String imei = GetDeviceId.getIMIEStatus(context);
                if (imei != null) {
                    stringBuffer.append(imei);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String mac = GetDeviceId.getLocalMac(context).replace(":", "");
                stringBuffer.append(mac);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stringBuffer.length() <= 0) {
                // With no IMEI and no MAC, a random UUID with its dashes removed is used, so the
                // identifier stays fixed only as long as the saved file survives.
                String uuid = UUID.randomUUID().toString().replace("-", "");
                stringBuffer.append(uuid);
            }
            // Builds the 32-character lowercase hex digest. For example, a MAC of
            // 02:00:00:00:00:00 adds 020000000000 to whatever IMEI came first.
            deviceId = GetDeviceId.getMD5(stringBuffer.toString(), false);
            if (stringBuffer.length() > 0) {
                GetDeviceId.saveDeviceID(deviceId, context);
            }
            return deviceId;
        } else {
            return deviceId;
        }
    }

    public static String readDeviceID(Context context) {
        File deviceIDFIle = getDevicesDir(context);
        Reader reader = null;
        StringBuffer builder = new StringBuffer();
        try {
            FileInputStream fileInputStream = new FileInputStream(deviceIDFIle);
            InputStreamReader is = new InputStreamReader(fileInputStream, "UTF-8");
            reader = new BufferedReader(is);
            // Reads the whole file one character at a time until read returns -1, then closes the
            // reader and returns the text.
            while (true) {
                int read = reader.read();
                if (read > -1) {
                    builder.append((char) read);
                } else {
                    reader.close();
                    return builder.toString();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String getIMIEStatus(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Any exception from the telephony service propagates up to the try block in getDeviceId.
        String imei = tm.getDeviceId();

        return imei;

    }

    /**
     * 获取mac地址
     */
    private static String getLocalMac(Context context) {
        StringBuffer sb = new StringBuffer();
        try {
            // Tries eth1 first and falls back to wlan0. If neither exists, it returns an empty
            // string.
            NetworkInterface iF = NetworkInterface.getByName("eth1");
            if (iF == null) {
                iF = NetworkInterface.getByName("wlan0");
            }
            if (iF == null) {
                return "";
            }
            byte[] addr = iF.getHardwareAddress();
            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits and a colon. For example, bytes 0x0A
                // and 0xFF give 0A:FF:, and the trailing colon is removed below.
                sb.append(String.format("%02X:", b));
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveDeviceID(String deviceID, Context context) {
        File deviceIDFIle = getDevicesDir(context);
        try {
            // FileOutputStream creates the file or truncates it, so any earlier identifier is
            // replaced.
            FileOutputStream outputStream = new FileOutputStream(deviceIDFIle);
            Writer os = new OutputStreamWriter(outputStream, "UTF-8");
            os.write(deviceID);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * MD5加密
     */
    public static String getMD5(String uid, boolean isUpperCase) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset. If the digest fails, the method
            // returns an empty string.
            byte[] bits = md.digest(uid.getBytes());
            result = bytesToHex(bits, isUpperCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes, boolean isUpperCase) {

        StringBuffer md5str = new StringBuffer();

        int digital;

        for (int i = 0; i < bytes.length; i++) {

            // Java bytes are signed, so negative values are shifted into the range 0 to 255. For
            // example, -1 becomes 255, which prints as ff.
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            // Pads single-digit values so each byte takes exactly two characters. For example, 5
            // becomes 05.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if (isUpperCase) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }

    }

    /**
     * 获取当前用户的 DEVICES 块文件
     */
    private static File getDevicesDir(Context context) {
        // Creates the directory if needed but not the file itself. The file is created only when
        // saveDeviceID writes it.
        File user;
        File cacheDir;
        // 如果有存储卡，缓存在存储卡上
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // 获取项目缓存文件目录
            cacheDir = new File(Environment.getExternalStorageDirectory(), CACHE_IMAGE_DIR);
            // 目录不存在，则创建目录
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // 获取deviceid文件
            user = new File(cacheDir, DEVICES_FILE_NAME);
        } else {
            // 获取项目缓存文件目录
            cacheDir = new File(context.getFilesDir(), CACHE_IMAGE_DIR);
            // 目录不存在，则创建目录
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // 获取deviceid文件
            user = new File(cacheDir, DEVICES_FILE_NAME);
        }
        return user;
    }
}
