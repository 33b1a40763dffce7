/*
 * Sends HTML email through an SMTP server using TLS and a login, with the host and credentials
 * read from the "mail" common configuration. A static initializer registers an observer with
 * NxConfigProvider; on both initialize and reload it parses the XML file and replaces the static
 * instance, so each send reads the host and credentials from whichever instance was loaded last.
 * Each send builds a new SimpleEmail, adds the recipients, sender, subject and reply-to, attaches
 * one HTML part in a multipart body, and sends it, wrapping any exception in NxException. SendMail
 * carries the per-message fields used by the second overload.
 */
package com.nx.commons.lang.util;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.throwable.NxException;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.mail.SimpleEmail;
import org.dom4j.Node;

public class MailUtil {

    private final String hostName;
    private final String senderName;
    private final String senderPwd;
    /**
     * Replaced as a whole on every reload, never changed in place, so a send reads one consistent
     * host and credential set.
     */
    private static MailUtil instance;



    static {
        // Runs when the class is first loaded; both send methods dereference instance, so a
        // configuration must have been delivered through this observer before they are called.
        NxConfigProvider.initializeCommonConfig("mail", new NxConfigObserver() {

            // Delegates to reload so the first load and later reloads build the instance the same
            // way.
            public void initialize(File localConfigFile) {
                reload(localConfigFile);
            }

            public void reload(File localConfigFile) {
                // If parsing or the constructor throws, the assignment does not happen and the
                // previous instance stays in use.
                instance = new MailUtil(XmlFactory.parseXmlFile(localConfigFile));
            }

        });
    }

    private MailUtil(XmlParser xml) {
        // Reads the config element under the configuration whose code attribute is sendgrid; its
        // hostName, senderName and senderPwd attributes become the three fields.
        Node node = xml.selectNode("//configurations/configuration[@code='sendgrid']/config");
        if (node == null) {
            throw new NxException("无法找到sendgrid节点配置");
        }
        this.hostName = StringUtil.getString(xml.attrValue(node, "hostName"));
        this.senderName = StringUtil.getString(xml.attrValue(node, "senderName"));
        this.senderPwd = StringUtil.getString(xml.attrValue(node, "senderPwd"));
    }
    /**
     * 通过SendGrid发送邮件
     */
    @Deprecated
    public static void sendMailBySendGrid(String title, String content, String ... sendTo) {
    	try {
		    SimpleEmail sender = new SimpleEmail();
		    // TLS and authentication are set on each new sender because no SimpleEmail is kept
		    // between sends.
		    sender.setTLS(Boolean.TRUE);
		    sender.setHostName(instance.hostName);
		    sender.setAuthentication(instance.senderName, instance.senderPwd);
		    // Each varargs entry becomes a separate To recipient; with no entries, no recipient is
		    // added.
		    for (String st: sendTo) {
		        sender.addTo(st);
		    }
		    sender.setFrom("support@mailer.example", "Mailer Support");
		    sender.setSubject(title);
		    sender.setCharset("UTF-8");
		    Address address = new InternetAddress("support@mailer.example");
		    sender.setReplyTo(Arrays.asList(address));
		    // Wrapping the text in a MimeBodyPart with a text/html type makes the body render as
		    // UTF-8 HTML rather than plain text.
		    BodyPart bodyPart = new MimeBodyPart();
		    bodyPart.setContent(content, "text/html; charset=utf-8");
		    MimeMultipart multipart = new MimeMultipart();
		    multipart.addBodyPart(bodyPart);
		    sender.setContent(multipart);
		    sender.send();
    	} catch (Exception e) {
    		throw new NxException("send mail failed.", e);
    	}
    }

    /**
     * 通过SendGrid发送邮件
     */
    public static void sendMailBySendGrid(SendMail mail) {
    	// Rejects a null or empty recipient list before any message object is built.
    	if (mail.getSendTo() == null || mail.getSendTo().size() == 0) {
    		throw new NxException("必须制定发件人邮箱地址");
    	}
    	try {
		    SimpleEmail sender = new SimpleEmail();
		    sender.setTLS(Boolean.TRUE);
		    sender.setHostName(instance.hostName);
		    sender.setAuthentication(instance.senderName, instance.senderPwd);
		    for (String st: mail.getSendTo()) {
		        sender.addTo(st);
		    }
		    sender.setFrom(mail.getSendFromEmail(), mail.getSendFromName());
		    sender.setSubject(mail.getTitle());
		    sender.setCharset("UTF-8");
		    // The reply-to string is parsed into a single InternetAddress; a malformed value
		    // throws here and is wrapped below.
		    Address address = new InternetAddress(mail.getReplyTo());
		    sender.setReplyTo(Arrays.asList(address));
		    BodyPart bodyPart = new MimeBodyPart();
		    bodyPart.setContent(mail.getContent(), "text/html; charset=utf-8");
		    MimeMultipart multipart = new MimeMultipart();
		    multipart.addBodyPart(bodyPart);
		    sender.setContent(multipart);
		    sender.send();
    	} catch (Exception e) {
    		throw new NxException("send mail failed.", e);
    	}
    }
    /**
     * Mutable holder for one message; sendTo must be non-empty, and sendFromEmail, replyTo, title
     * and content feed the sender directly.
     */
    public static class SendMail {
    	private String sendFromEmail;
    	private String sendFromName;
    	private String replyTo;
    	private String title;
    	private String content;
    	private List<String> sendTo;
		public String getSendFromEmail() {
			return sendFromEmail;
		}
		public void setSendFromEmail(String sendFromEmail) {
			this.sendFromEmail = sendFromEmail;
		}
		public String getSendFromName() {
			return sendFromName;
		}
		public void setSendFromName(String sendFromName) {
			this.sendFromName = sendFromName;
		}
		public String getReplyTo() {
			return replyTo;
		}
		public void setReplyTo(String replyTo) {
			this.replyTo = replyTo;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public List<String> getSendTo() {
			return sendTo;
		}
		public void setSendTo(List<String> sendTo) {
			this.sendTo = sendTo;
		}
    }

    /**
     * Sends a sample message through the varargs overload, so it needs the mail configuration to
     * have been loaded.
     */
    public static void main(String[] args) throws Exception {
        sendMailBySendGrid("Dream ID密码重置邮件", "Dream ID密码重置<br/>您好，您刚刚在航空大亨提交了DreamID的密码重置申请。<br/><a href=\"http://www.sina.com.cn\">点击此处进行修改</a>", "recipient@mail.example");
        System.out.println("发送邮件成功");
    }
}
