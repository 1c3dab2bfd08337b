/*
 * Reads the client and server version strings once, when the singleton is created, and offers
 * static helpers. These resolve paths against the application home system property, create random
 * identifiers, hash text to hex, format and shift dates, and fetch an instance id over HTTP. Both
 * version files are read by the private constructor. If a file is missing, its value stays
 * "unknown", so getClientVersion and getVersion return that.
 */
package com.norvanix.server.commons.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper functions
 */
public class Utils {

    private static Logger log = LoggerFactory.getLogger("_com.norvanix.server.commons.util.Utils");

    public static String SYSTEM_APP_HOME = "com.norvanix.fms.AppHome";
    /**
     * When set, this URL replaces the instance-metadata URL that getAmazonInstanceId asks.
     */
    public static String SYSTEM_INSTANCE_ID_URL = "com.norvanix.fms.InstanceIdUrl";
    private static String DEFAULT_DATE_FORMAT = "yyyy.MM.dd";

    private String clientVersion = "unknown";
    private String version = "unknown";

    /**
     * Built eagerly when the class loads, so the version files are read before the first
     * getInstance call returns.
     */
    private static Utils utils = new Utils();

    public static synchronized Utils getInstance() {
        return utils;
    }

    private Utils() {

        // The bytes are decoded with the platform default charset in 255-byte chunks. If reading
        // fails after the file opens, the value has already been reset to "" and keeps only what
        // was read so far.
        try (FileInputStream fileInputStream = new FileInputStream(getFullPath("client/client.version"))) {
            byte temp[] = new byte[255];
            clientVersion = "";
            int count;
            while ( ( count = fileInputStream.read( temp ) ) > 0 ) {
                clientVersion += new String(temp, 0, count);
            }
            // Only the first line is kept, which drops a trailing newline. For example, "1.0\n" or
            // "1.0\r\n" becomes "1.0".
            int index = clientVersion.indexOf("\n");
            // Requiring index > 0 prevents charAt(-1) when the file begins with a newline; that
            // case yields an empty version.
            if (index > 0 && clientVersion.charAt(index - 1) == '\r') index--;
            if (index > -1) {
                clientVersion = clientVersion.substring(0, index);
            }
        } catch (FileNotFoundException e) {
            log.warn("Client version file not found");
        } catch (Exception e) {
            log.error("Error read version of norvanix client", e);
        }

        try (FileInputStream fileInputStream = new FileInputStream(getFullPath("conf/WCS.version"))) {
            byte temp[] = new byte[255];
            version = "";
            int count;
            while ( ( count = fileInputStream.read( temp ) ) > 0 ) {
                version += new String(temp, 0, count);
            }
            int index = version.indexOf("\n");
            // Same first-line trimming as the client version: "5.2\r\n" becomes "5.2".
            if (index > 0 && version.charAt(index - 1) == '\r') index--;
            if (index > -1) {
                version = version.substring(0, index);
            }
        } catch (FileNotFoundException e) {
            log.warn("Version file not found");
        } catch (Exception e) {
            log.error("Error read version of norvanix", e);
        }

    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getVersion() {
        return version;
    }

    public static String getFullPath(String path) {
        // Without the property, the path stays relative to the process working directory.
        String absolutePath = System.getProperty(SYSTEM_APP_HOME, null);
        return (absolutePath != null ? absolutePath + "/" : "") + path;
    }

    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().contains("win");
    }

    public static String generatePassword()
    {
        // The eight characters come from the first group of the uppercase UUID, so the result uses
        // only hex digits.
        return UUID().substring(0, 8);
    }

    public static String UUID()
    {
        return java.util.UUID.randomUUID().toString().toUpperCase();
    }

    public static String md5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        byte[] bytesOfMessage = str.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        return HexUtils.toHexString(md.digest(bytesOfMessage));
    }

    public static String hmacMd5(String key, String message) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(
                key.getBytes("UTF-8"), "HmacMD5");
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(keySpec);

        byte[] rawHmac = mac.doFinal(message.getBytes("UTF-8"));
        String ret = HexUtils.toHexString(rawHmac);
        log.info("hmacMd5 message={} result={}", message, ret);
        return ret;
    }

    public static String sha256(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        byte[] bytesOfMessage = str.getBytes("UTF-8");
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        return HexUtils.toHexString(sha256.digest(bytesOfMessage));
    }

    public static String newDate() {
        return dateAsString(new Date(), "yyyy.MM.dd.HH.mm.ss");
    }

    public static Date parseDate(String date, String format) throws ParseException {
        if (date == null) return null;
        // Each call builds its own SimpleDateFormat, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat(format).parse(date);
    }

    public static Date parseDate(String date) throws ParseException {
        if (date == null) return null;
        return new SimpleDateFormat(DEFAULT_DATE_FORMAT).parse(date);
    }

    public static String dateAsString(Date date, String format) {
        if (date == null) return null;
        return new SimpleDateFormat(format).format(date);
    }

    public static String dateAsString(Date date) {
        if (date == null) return null;
        return new SimpleDateFormat(DEFAULT_DATE_FORMAT).format(date);
    }

    /**
     * Uses the default time zone's calendar, and a negative count moves the date back. A null date
     * throws from setTime.
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    public static String formatPrice(Double price)
    {
        // The decimal separator follows the JVM default locale.
        return String.format("%.2f", price);
    }

    public static String getAmazonInstanceId() {
        String instanceId = null;
        String url = System.getProperty(SYSTEM_INSTANCE_ID_URL, "http://169.254.169.254/latest/meta-data/instance-id");
        try {
            URL u = new URL(url);
            URLConnection c = u.openConnection();
            // The short timeouts keep the call from stalling long when the endpoint cannot be
            // reached: 500 ms to connect and 1 second to read.
            c.setConnectTimeout(500);
            c.setReadTimeout(1000);
            try (LineNumberReader reader = new LineNumberReader(new InputStreamReader(c.getInputStream()))) {
                // Only the first line of the response is returned, decoded with the default
                // charset.
                instanceId = reader.readLine();
            }
        } catch (IOException e) {
        }
        // Any IOException is swallowed, so callers get null when the lookup fails.
        return instanceId;
    }

}
