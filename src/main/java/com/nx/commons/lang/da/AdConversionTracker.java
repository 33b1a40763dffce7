/*
 * Reports a conversion to a fixed remote endpoint by HTTP POST, sending the goal id, an MD5 hex
 * digest of the device identifier, the device IP and the current time in Unix seconds. One
 * multi-threaded HttpClient, built at class load with a 3000 ms connect timeout, is shared by
 * every call. Failures are logged and never thrown to the caller.
 */
package com.nx.commons.lang.da;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

public class AdConversionTracker {
    private static final Pattern MAC_PATTERN = Pattern.compile("[A-F\\d]{2}:[A-F\\d]{2}:[A-F\\d]{2}:[A-F\\d]{2}:[A-F\\d]{2}:[A-F\\d]{2}");

    private static HttpClient httpClient;

    static {
        httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());
        HttpConnectionManagerParams params = httpClient.getHttpConnectionManager().getParams();
        params.setConnectionTimeout(3000);
    }

    private final static NxLogger logger = NxLoggerFactory.getLogger(AdConversionTracker.class);

    private final static String MM_HOST = "http://cvt.mydas.mobi/handleConversion";

    public final static void trackeMM(String goalId, String hdid, String deviceIp) {
        PostMethod post = new PostMethod(MM_HOST);
        post.addParameter("goalid", goalId);

        // hdid must not be null. It is upper-cased and its hyphens become colons, so
        // "ab-cd-ef-01-23-45" turns into "AB:CD:EF:01:23:45". If a MAC-shaped run appears anywhere
        // in it (find, not a full match), that normalized form is hashed; otherwise the caller's
        // original text is hashed.
        String targetHdid = hdid.toUpperCase().replaceAll("-", ":");
        if (MAC_PATTERN.matcher(targetHdid).find()) {
            post.addParameter("hdid", hashHdid(targetHdid));
        } else {
            post.addParameter("hdid", hashHdid(hdid));
        }

        post.addParameter("uip", deviceIp);
        // Seconds, not milliseconds: 12345678 ms is sent as "12345".
        post.addParameter("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        try {
            int statusCode = httpClient.executeMethod(post);
            if (statusCode != 200) {
                logger.error("fail connect : {0}", statusCode);
            }
        } catch (Exception e) {
            logger.error("fail connect", e);
            return;
        } finally {
            // Runs on success, on a non-200 status and on an exception, so the pooled connection
            // is returned in every case.
            post.releaseConnection();
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, 32
     * characters long, or null for null input or when MD5 is unavailable.
     */
    private static String hashHdid(String hdid) {
        String rv = null;
        if (hdid != null) {
            try {
                byte[] hashBytes = null;
                MessageDigest md = MessageDigest.getInstance("MD5");
                synchronized (md) {
                    hashBytes = md.digest(hdid.getBytes());
                }
                if (hashBytes != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hashBytes) {
                        // Masking with 0xff turns a negative byte into 0..255, so byte -1 gives
                        // "ff", and single digits are zero-padded, so 10 gives "a", which is
                        // written as "0a".
                        String hexString = Integer.toHexString(0x00ff & b);
                        sb.append(hexString.length() == 1 ? "0" + hexString : hexString);
                    }
                    rv = sb.toString();
                }
            } catch (NoSuchAlgorithmException exception) {
            }
        }
        return rv;
    }

    /**
     * Sends one sample conversion and prints the hashes of sample identifiers.
     */
    public static void main(String[] args) {
        trackeMM("GOAL_ID_PLACEHOLDER", "02:00:00:00:00:01", "203.0.113.18");
        System.out.println(hashHdid("02:00:00:00:00:02"));
        System.out.println(hashHdid("02:00:00:00:00:03"));
        System.out.println(hashHdid("02:00:00:00:00:04"));
        System.out.println(hashHdid("02:00:00:00:00:05"));
    }
}
