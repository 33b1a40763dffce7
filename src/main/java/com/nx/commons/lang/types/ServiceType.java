/*
 * Each constant finds its URL by passing itself to Service.getUrl.
 */
package com.nx.commons.lang.types;

import com.nx.commons.lang.configuration.Service;

/**
 * 服务类型，名称与service配置中的code对应
 */
public enum ServiceType {
	SSO;

	public String getUrl() {
		return Service.getUrl(this);
	}
}
