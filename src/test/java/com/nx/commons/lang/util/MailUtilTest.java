package com.nx.commons.lang.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.SampleConfig;
import com.nx.commons.lang.throwable.NxException;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.smtp.auth.UsernamePasswordValidator;
import org.subethamail.wiser.Wiser;
import org.subethamail.wiser.WiserMessage;

/**
 * Mail through the SMTP host of the mail file (127.0.0.1:25), with its login checked.
 */
public class MailUtilTest {

	/**
	 * Started once in startSmtp and stopped once in stopSmtp.
	 */
	private static Wiser wiser;

	/**
	 * Set by the validator on the server's connection thread and read by the test thread, hence
	 * volatile.
	 */
	private static volatile String loggedIn;

	@BeforeClass
	public static void startSmtp() throws Exception {
		SampleConfig.install();
		// the test hosts file leaves this machine's own name unresolved, which JavaMail would greet with
		System.setProperty("mail.smtp.localhost", "localhost");
		wiser = new Wiser(25);
		wiser.getServer().setBindAddress(InetAddress.getByName("127.0.0.1"));
		wiser.getServer().setAuthenticationHandlerFactory(new EasyAuthenticationHandlerFactory(new UsernamePasswordValidator() {
			@Override
			public void login(String username, String password) throws LoginFailedException {
				// Any other username or password throws LoginFailedException, so the send fails at
				// authentication and loggedIn is left unchanged.
				if (!"mailer".equals(username) || !"mailer-secret".equals(password)) {
					throw new LoginFailedException();
				}
				loggedIn = username;
			}
		}));
		wiser.start();
	}

	@AfterClass
	public static void stopSmtp() {
		wiser.stop();
	}

	@Before
	public void clear() {
		// Clears the shared list so that the message counts asserted in each test cover only that
		// test.
		wiser.getMessages().clear();
	}

	@Test
	public void sendsMail() throws Exception {
		MailUtil.SendMail mail = new MailUtil.SendMail();
		mail.setSendFromEmail("from@mail.example");
		mail.setSendFromName("From");
		mail.setReplyTo("reply@mail.example");
		mail.setTitle("标题");
		mail.setContent("<b>内容</b>");
		mail.setSendTo(Arrays.asList("to@mail.example"));
		MailUtil.sendMailBySendGrid(mail);
		assertEquals("mailer", loggedIn);

		List<WiserMessage> messages = wiser.getMessages();
		assertEquals(1, messages.size());
		assertEquals("to@mail.example", messages.get(0).getEnvelopeReceiver());
		MimeMessage message = messages.get(0).getMimeMessage();
		assertEquals("标题", message.getSubject());
		assertEquals("reply@mail.example", message.getReplyTo()[0].toString());
		// Reads the raw message as UTF-8 to check the HTML content type with the utf-8 charset.
		assertTrue(new String(messages.get(0).getData(), "UTF-8").contains("text/html; charset=utf-8"));
	}

	@Test
	public void sendsByTitleAndByMain() throws Exception {
		MailUtil.sendMailBySendGrid("title", "content", "a@mail.example", "b@mail.example");
		MailUtil.main(new String[0]);
		assertEquals(3, wiser.getMessages().size());
		// Index 2 is the third and last stored message, the one produced after the title-based
		// call.
		assertEquals("recipient@mail.example", wiser.getMessages().get(2).getEnvelopeReceiver());
	}

	@Test(expected = NxException.class)
	public void noRecipientFails() {
		// A SendMail with no fields set has no recipients, so the send must throw.
		MailUtil.sendMailBySendGrid(new MailUtil.SendMail());
	}
}
