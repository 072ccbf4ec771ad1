package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the mail server that crash reports are sent to (decisions.md D5): a minimal SMTP
 * receiver on 127.0.0.1 and the port that netconfig.properties names (MAIL_SMTP_PORT). It accepts
 * every mail, keeps each one (headers and body, as received) in {@link #mails} and prints its
 * subject line.
 */
public class MailServer implements Runnable {
    public final BlockingQueue<String> mails = new LinkedBlockingQueue<String>();
    private final ServerSocket socket;

    public MailServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "mail-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                session(client);
            } catch (IOException e) {
                // closed by stop(), or the client went away
            }
        }
    }

    private void session(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        OutputStream out = client.getOutputStream();
        reply(out, "220 localhost SMTP stand-in");
        StringBuilder data = null;
        String line;
        while ((line = in.readLine()) != null) {
            if (data != null) {
                if (line.equals(".")) {
                    String mail = data.toString();
                    mails.add(mail);
                    System.out.println("mail-server: received " + mail.replaceAll("(?s).*?(Subject:[^\r\n]*).*", "$1"));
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
                reply(out, "250 OK");
            }
        }
    }

    private static void reply(OutputStream out, String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
