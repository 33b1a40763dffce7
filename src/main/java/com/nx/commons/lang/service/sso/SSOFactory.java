/*
 * Builds the SSO login and logout redirect URLs and fetches a user's details from the SSO service,
 * using the endpoint paths that SSOConfig loads.
 */
package com.nx.commons.lang.service.sso;

import com.nx.commons.lang.beans.KeyValuePair;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SSOFactory {
	private SSOFactory(){}
	public static String getSSOLoginUrl(String backUrl)
	{
		try{
			// The return address is encoded as a query value, so "a/b?x=1" becomes
			// "a%2Fb%3Fx%3D1". UTF-8 is supported on every JVM, so the catch is not expected to
			// run.
			return SSOConfig.getPageUrl(SSOUrlType.LOGIN) + "?backUrl=" + URLEncoder.encode(backUrl, "UTF-8");
		}catch(UnsupportedEncodingException e){
			throw new NxException("", e);
		}
	}
	
	public static String getSSOLogoutUrl(String backUrl)
	{
		try{
			return SSOConfig.getPageUrl(SSOUrlType.LOGOUT) + "?backUrl=" + URLEncoder.encode(backUrl, "UTF-8");
		}catch(UnsupportedEncodingException e){
			throw new NxException("", e);
		}
	}
	
	public static SSOUser getUserInfo(String ticket, long appid)
	{   
		String url = SSOConfig.getRestUrl(SSOUrlType.USER_INFO);
		List<KeyValuePair<String,String>> params = CollectionUtil.newArrayList();
		params.add(new KeyValuePair<String, String>("appId", appid + ""));
		params.add(new KeyValuePair<String, String>("ticket", ticket));
		// Sends appId and ticket as request parameters and hands the text reply to SSOUser for
		// JSON parsing.
		String json = HttpUtil.getTextResponse(url, params);
		return new SSOUser(json);
	}
}
