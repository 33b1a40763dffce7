/*
 * Checks the SSO login and logout URLs that SSOFactory builds from the installed configuration,
 * with the return URL form-encoded into backUrl. It also reads an SSOUser for a ticket from
 * NxStubServer on port 18089.
 */
package com.nx.commons.lang.service.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.SampleConfig;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.NxStubServer;

/**
 * SSO page URLs from the configuration, and user info from the (stand-in) SSO service.
 */
public class SSOFactoryTest {

	@BeforeClass
	public static void start() throws Exception {
		SampleConfig.install();
		// The fixed port 18089 matches the host and port in the expected URLs.
		NxStubServer.start(18089);
	}

	@Test
	public void pageUrls() {
		// The space becomes "+", and ":", "/", "?" and "=" are percent-encoded.
		assertEquals("http://127.0.0.1:18089/sso/login?backUrl=http%3A%2F%2Fapp.example%2Fa+b%3Fc%3D1",
				SSOFactory.getSSOLoginUrl("http://app.example/a b?c=1"));
		assertEquals("http://127.0.0.1:18089/sso/logout?backUrl=%2Fhome", SSOFactory.getSSOLogoutUrl("/home"));
	}

	@Test
	public void userInfoByTicket() {
		// The user built for this ticket is expected to have the name alice and permission 7 but
		// not 5.
		SSOUser user = SSOFactory.getUserInfo("alice:3,7", 1001);
		assertEquals("alice", user.getUserName());
		assertTrue(user.hasPermission(7));
		assertFalse(user.hasPermission(5));
	}
}
