/*
 * Immutable holder for one SSO endpoint entry: its configuration code, integer version and
 * relative url, as read by SSOConfig.
 */
package com.nx.commons.lang.service.sso;

public class SSOConfigInfo {
private final String code;
	
	private final int version;
	
	private final String url;
	
	public SSOConfigInfo(String code, int version, String url) {
		this.code = code;
		this.version = version;
		this.url = url;
	}

	public String getCode() {
		return code;
	}

	public int getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}
}
