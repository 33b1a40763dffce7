/*
 * Covers the DA path from a caller's ActivityUtil subclass to the stub server on port 18089. One
 * test submits an activity and polls the stub until it arrives, then checks both the fields the
 * test set and the fields taken from the DA configuration. The other edits da-conf.xml to disable
 * DA, syncs the change, checks that submit builds nothing, and then restores and syncs again.
 */
package com.nx.commons.lang.da;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.nx.commons.lang.SampleConfig;
import com.nx.commons.lang.configuration.core.ConfigManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;

import stubs.NxStubServer;

/**
 * Activities built by a caller's ActivityUtil subclass reach the DA host in a batch.
 */
public class ActivityTest {

	/**
	 * The subclass passes itself as the type argument, so chained setters return LoginActivity;
	 * activity() exposes the inherited field for assertions.
	 */
	static class LoginActivity extends ActivityUtil<LoginActivity> {
		LoginActivity(long uid) {
			super(uid, "login");
		}

		Activity activity() {
			return activity;
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		SampleConfig.install();
		// 18089 is the port the sample configuration's service URLs point to.
		NxStubServer.start(18089);
	}

	@Test(timeout = 20000)
	public void submittedActivityIsPosted() throws Exception {
		new LoginActivity(7001).level(3).beginExtend().put("device", "pad").endExtend().platform("ios").submit();
		JSONObject posted = null;
		// Activities go out in batches, so the test polls every 200 ms; the test timeout ends the
		// loop if uid 7001 never arrives.
		while (posted == null) {
			Thread.sleep(200);
			for (JSONObject activity : NxStubServer.ACTIVITIES) {
				if (activity.getLongValue("uid") == 7001) {
					posted = activity;
				}
			}
		}
		assertEquals("login", posted.getString("log_type"));
		assertEquals(3, posted.getIntValue("level"));
		assertEquals("ios", posted.getString("platform"));
		assertEquals("pad", posted.getJSONObject("extend").getString("device"));
		// The test never sets private_key or server_id, so they come from the DA configuration.
		assertEquals("sample-da-key", posted.getString("private_key"));
		assertEquals(1, posted.getIntValue("server_id"));
		assertNotNull(posted.getString("ts"));
	}

	@Test
	public void disabledActivityIsDropped() throws Exception {
		File file = SampleConfig.file("sample", "da-conf.xml");
		byte[] original = Files.readAllBytes(file.toPath());
		try {
			// Every enable="true" attribute in the file becomes false.
			Files.write(file.toPath(), new String(original, StandardCharsets.UTF_8).replace("enable=\"true\"", "enable=\"false\"")
					.getBytes(StandardCharsets.UTF_8));
			// loaded before the change, so that the change reaches it as a reload
			DaServerConfig.isEnable();
			// This asks ConfigManager to pick up the edited file now, instead of waiting for the
			// sync thread.
			ConfigManager.updateConfigInfo();
			LoginActivity activity = new LoginActivity(7002);
			activity.submit();
			// When DA is disabled, submit builds no activity, so the field stays null.
			assertNull(activity.activity());
		} finally {
			Files.write(file.toPath(), original);
			// Restoring the file and syncing again enables DA for later tests.
			ConfigManager.updateConfigInfo();
		}
	}
}
