/*
 * Stand-in for the PC-side server that carries out the app's commands (a host program this project
 * does not rebuild). It only prints what it gets. Start it with: java stubs/RemoteServer.java PORT
 *
 * The message, one TCP connection each, one byte a char (ISO-8859-1): minServerVer, the length of
 * the type, the type, then the command up to the end of the stream. Type 0 with no command is the
 * settings screen's test. The answer: one line of text, "OK".
 */
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class RemoteServer {
	public static void main(String[] args) throws IOException {
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
			System.out.println("listening on port " + server.getLocalPort());
			while (true) {
				try (Socket client = server.accept()) {
					byte[] message = client.getInputStream().readAllBytes();
					int typeEnd = 2 + (message[1] & 0xff);
					System.out.println("minServerVer " + (message[0] & 0xff) + ", type " + codes(message, 2, typeEnd)
							+ ", command " + codes(message, typeEnd, message.length));
					client.getOutputStream().write("OK\n".getBytes(StandardCharsets.ISO_8859_1));
				}
			}
		}
	}

	/** The bytes from..to as char codes, such as [1 30 0]. */
	static String codes(byte[] bytes, int from, int to) {
		StringBuilder text = new StringBuilder("[");
		for (int i = from; i < to; i++) text.append(i > from ? " " : "").append(bytes[i] & 0xff);
		return text.append("]").toString();
	}
}
