package com.nx.commons.lang.util;

import com.nx.commons.lang.beans.KeyValuePair;
import com.nx.commons.lang.throwable.NxException;

import java.io.IOException;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * HTTP调用工具
 */
public class HttpUtil {

    /**
     * One client shared by every caller, so it uses a multi-threaded connection manager.
     */
    private static final HttpClient httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());

    private HttpUtil() {
    }

    /**
     * POSTs the pairs as UTF-8 form parameters and returns the body of a 200 answer.
     */
    public static String getTextResponse(String url, List<KeyValuePair<String, String>> params) {
        PostMethod post = new PostMethod(url);
        post.getParams().setContentCharset("UTF-8");
        for (KeyValuePair<String, String> param : params) {
            post.addParameter(param.getKey(), param.getValue());
        }
        try {
            int statusCode = httpClient.executeMethod(post);
            if (statusCode != 200) {
                throw new NxException("request {0} failed, code : {1}", url, statusCode);
            }
            return post.getResponseBodyAsString();
        } catch (IOException e) {
            throw new NxException("request {0} failed", e, url);
        } finally {
            post.releaseConnection();
        }
    }
}
