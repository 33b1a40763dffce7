/*
 * SSO endpoint keys; a configuration code selects one after upper-casing.
 */
package com.nx.commons.lang.service.sso;

public enum SSOUrlType {
	LOGIN,
	LOGOUT,
	USER_INFO
	;
}
