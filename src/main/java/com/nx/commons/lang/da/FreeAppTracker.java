/*
 * Reports a device to a fixed remote endpoint by HTTP GET, passing a fixed campaign_id and, as
 * udid, the MD5 hex digest of the given MAC text. The shared HttpClient is built once at class
 * load with a 3000 ms connect timeout, and failures are only logged.
 */
package com.nx.commons.lang.da;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

public class FreeAppTracker {

    private static HttpClient httpClient;

    static {
        httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());
        HttpConnectionManagerParams params = httpClient.getHttpConnectionManager().getParams();
        params.setConnectionTimeout(3000);
    }

    private final static NxLogger logger = NxLoggerFactory.getLogger(FreeAppTracker.class);

    private final static String MM_HOST = "https://ws.kg.vg/";

    public final static void traceCaptain(String mac) {
        GetMethod get = new GetMethod(MM_HOST);
        // The MAC is hashed as given, without case or separator normalization, so "aa:bb" and
        // "AA:BB" give different udids. A null MAC makes hashMac return null, which the
        // concatenation writes as the text "null".
        get.setQueryString("?campaign_id=CAMPAIGN_ID_PLACEHOLDER&udid=" + hashMac(mac));
        try {
            int statusCode = httpClient.executeMethod(get);
            if (statusCode != 200) {
                logger.error("fail connect : {0}", statusCode);
            }
        } catch (Exception e) {
            logger.error("fail connect", e);
            return;
        } finally {
            // Releases the connection on every path, including after the early return in the
            // catch.
            get.releaseConnection();
        }
    }

    /**
     * Produces the same digest as a lowercase 32-character hex string, with each byte masked with
     * 0xff and padded to two digits, and also prints the result to standard output.
     */
    private static String hashMac(String mac) {
        String rv = null;
        if (mac != null) {
            try {
                byte[] hashBytes = null;
                MessageDigest md = MessageDigest.getInstance("MD5");
                synchronized (md) {
                    hashBytes = md.digest(mac.getBytes());
                }
                if (hashBytes != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hashBytes) {
                        String hexString = Integer.toHexString(0x00ff & b);
                        sb.append(hexString.length() == 1 ? "0" + hexString : hexString);
                    }
                    rv = sb.toString();
                }
            } catch (NoSuchAlgorithmException exception) {
            }
        }
        System.out.println(rv);
        return rv;
    }

    public static void main(String[] args) {
        // Sends one sample request.
        traceCaptain("02:00:00:00:00:02");
    }
}
