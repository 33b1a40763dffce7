/*
 * Parses the SSO service's JSON reply into a user name and a read-only list of integer permission
 * ids.
 */
package com.nx.commons.lang.service.sso;

import com.nx.commons.lang.external.json.JsonParser;
import com.nx.commons.lang.external.json.core.NxJson;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.Collections;
import java.util.List;

public class SSOUser {
	private final String userName;
	private final List<Integer> lstAuthen;
	public SSOUser(String json)
	{
		NxJson jsonObject = JsonParser.toJsonObject(json);
		userName = jsonObject.getString("userName");
		List<Integer> lstAuthen = CollectionUtil.newArrayList();
		// nodeIds arrives as one comma-separated string, so "3,7" yields [3, 7].
		for (String authen : jsonObject.getString("nodeIds").split(",")){
			lstAuthen.add(NumberUtil.getInteger(authen));
		}
		this.lstAuthen = Collections.unmodifiableList(lstAuthen);
	}
	
	public String getUserName() {
		return userName;
	}
	public boolean hasPermission(int permission)
	{
		// The int is boxed to Integer and compared by equals, so hasPermission(7) is true for that
		// list.
		return lstAuthen.contains(permission);
	}
	
	public List<Integer> getAuthens()
	{
		return lstAuthen;
	}
}
