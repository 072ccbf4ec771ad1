/*
 * Sends an error report as a plain-text email through the SMTP host and port from the network
 * config, with subject and body encoded as UTF-8. The call blocks until the transport finishes and
 * throws MessagingException when sending fails.
 */
package com.renbevel.library.core.mail;

import com.renbevel.library.core.util.FileUtils;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;

/**
 * 通过邮件发送错误报告；邮件服务器和收件地址取自netconfig.properties
 * (MAIL_SMTP_HOST, MAIL_SMTP_PORT, MAIL_TO)。
 */
public class BugReporter {

	public static void send(String subject, String body) throws MessagingException {
		Properties config = FileUtils.loadNetConfig();
		Properties props = new Properties();
		props.put("mail.smtp.host", config.getProperty("MAIL_SMTP_HOST"));
		props.put("mail.smtp.port", config.getProperty("MAIL_SMTP_PORT"));
		InternetAddress to = new InternetAddress(config.getProperty("MAIL_TO"));
		// A new session is built on each call from only host and port, with no authentication
		// settings.
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		// The configured address is used as both sender and recipient.
		message.setFrom(to);
		message.setRecipient(Message.RecipientType.TO, to);
		message.setSubject(subject, "UTF-8");
		// 正文经DataSource写出，不经android-mail的text/plain处理器(它在JVM上通不过字节码校验)
		message.setDataHandler(new DataHandler(new ByteArrayDataSource(body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8")));
		Transport.send(message);
	}
}
