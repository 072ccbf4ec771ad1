package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Stand-in for the mail server that crash reports are sent to: a minimal SMTP
 * receiver on 127.0.0.1 at netconfig's MAIL_SMTP_PORT. It accepts every mail and keeps each one,
 * headers and body as received, in a file of its own under target/mail (mail-N.eml).
 */
public class MailServer {
	public static final File MAILS = new File("target/mail");
	static ServerSocket socket;

	/** Starts it once; a port already bound (by an instance from another class loader) is reused. */
	public static synchronized void start() throws IOException {
		if (socket != null)
			return;
		Properties p = new Properties();
		InputStream in = MailServer.class.getResourceAsStream("/netconfig.properties");
		p.load(in);
		in.close();
		try {
			socket = new ServerSocket(Integer.parseInt(p.getProperty("MAIL_SMTP_PORT")), 50, InetAddress.getLoopbackAddress());
		} catch (BindException e) {
			return;
		}
		MAILS.mkdirs();
		Thread thread = new Thread(MailServer::serve, "mail-server");
		thread.setDaemon(true);
		thread.start();
	}

	static void serve() {
		while (true) {
			try (Socket client = socket.accept()) {
				session(client);
			} catch (IOException e) {
				// the client went away
			}
		}
	}

	static void session(Socket client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
		OutputStream out = client.getOutputStream();
		reply(out, "220 localhost SMTP stand-in");
		StringBuilder data = null;
		String line;
		while ((line = in.readLine()) != null) {
			if (data != null) {
				if (line.equals(".")) {
					File mail = new File(MAILS, "mail-" + (MAILS.list().length + 1) + ".eml");
					Files.write(mail.toPath(), data.toString().getBytes(StandardCharsets.ISO_8859_1));
					System.out.println("mail-server: received " + mail);
					data = null;
					reply(out, "250 OK");
				} else {
					data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
				}
			} else if (line.toUpperCase().startsWith("DATA")) {
				data = new StringBuilder();
				reply(out, "354 End data with <CR><LF>.<CR><LF>");
			} else if (line.toUpperCase().startsWith("QUIT")) {
				reply(out, "221 Bye");
				return;
			} else {
				// This stub answers every command other than DATA and QUIT with 250 and checks no
				// order, whereas SMTP answers out-of-order commands, such as DATA before RCPT,
				// with 503.
				reply(out, "250 OK");
			}
		}
	}

	static void reply(OutputStream out, String line) throws IOException {
		out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}
}
