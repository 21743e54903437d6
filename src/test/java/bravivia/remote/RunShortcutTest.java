/*
 * Pins shortcuts with ShortcutTest.longPress, then starts MainActivity with each pinned intent and
 * checks what a loopback ServerSocket receives and which toast follows. send talks to the server
 * on a background thread and posts its toast to the main looper, so its results are awaited by
 * polling.
 */
package bravivia.remote;

import static bravivia.remote.ShortcutTest.longPress;
import static bravivia.remote.ShortcutTest.type;
import static bravivia.remote.StartTest.open;
import static bravivia.remote.StartTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class RunShortcutTest {

	/**
	 * Port 0 takes any free loopback port, and the 10 s accept timeout makes a test fail rather
	 * than hang when nothing connects.
	 */
	static ServerSocket listen() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		server.setSoTimeout(10000);
		return server;
	}

	/** Takes one message, answers OK and returns the message. */
	static byte[] receive(ServerSocket server) throws Exception {
		try (Socket client = server.accept()) {
			// readAllBytes returns once send shuts down its output; the newline ends the one line
			// send reads, which gives the toast its OK.
			byte[] message = client.getInputStream().readAllBytes();
			client.getOutputStream().write("OK\n".getBytes("ISO-8859-1"));
			return message;
		}
	}

	static void awaitToast(String text) throws Exception {
		// Up to 200 rounds of 25 ms, idling the main looper each time so the posted toast gets
		// shown.
		for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	static MainActivity run(Intent shortcut) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
		// A shortcut intent carries type, so onCreate runs it and finishes before any layout is
		// set, which leaves screenContainer absent.
		assertTrue(activity.isFinishing());
		assertNull(activity.findViewById(R.id.screenContainer));
		return activity;
	}

	/**
	 * Done has to store the form as the active profile, entry "0", for the shortcuts run
	 * afterwards to reach this port.
	 */
	static void makeActive(MainActivity activity, int port) {
		open(activity, 0);
		type(activity, R.id.ProfileNameEdit, "pc");
		type(activity, R.id.IPEdit, "127.0.0.1");
		type(activity, R.id.PortEdit, String.valueOf(port));
		activity.findViewById(R.id.buttonDone).performClick();
	}

	@Test
	public void aMediaShortcutReachesTheActiveProfilesServer() throws Exception {
		MainActivity activity = start();
		open(activity, 2);
		Intent play = longPress(activity, R.id.MMPlay).getIntent();
		run(play);
		awaitToast("No active profile");

		try (ServerSocket server = listen()) {
			makeActive(activity, server.getLocalPort());
			run(play);
			// send writes minServerVer 1, the type length 1, then type 1 and command 1, one byte
			// each.
			assertArrayEquals(new byte[] { 1, 1, 1, 1 }, receive(server));
			awaitToast("The server answered: OK");
		}
	}

	@Test
	public void aProfileChangeShortcutSwitchesTheServerTheNextShortcutReaches() throws Exception {
		MainActivity activity = start();
		try (ServerSocket first = listen(); ServerSocket second = listen()) {
			makeActive(activity, first.getLocalPort());
			open(activity, 10);
			type(activity, R.id.SPCProfileNameEditText, "laptop");
			type(activity, R.id.SPCProfileIPEditText, "127.0.0.1");
			type(activity, R.id.SPCProfilePortEditText, String.valueOf(second.getLocalPort()));
			run(longPress(activity, R.id.SPCImageView).getIntent());
			// A type 6 shortcut stores its command as the active profile and toasts at once on the
			// main thread, so no waiting is needed.
			assertEquals("Active profile: laptop@127.0.0.1:" + second.getLocalPort(), ShadowToast.getTextOfLatestToast());

			open(activity, 4);
			run(longPress(activity, R.id.SSC6ImageButton).getIntent());
			// 1 for minServerVer, 1 for the type length, type 5 and the five command bytes
			// 1,0,0,0,6; they arrive at second, not first.
			assertArrayEquals(new byte[] { 1, 1, 5, 1, 0, 0, 0, 6 }, receive(second));
		}
	}

	@Test
	public void theAppShortcutOpensTheAppAndTheSpacerDoesNothing() {
		MainActivity activity = start();
		open(activity, 9);
		MainActivity app = run(longPress(activity, R.id.LinearLayoutSp2).getIntent());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertNull(shadowOf(run(longPress(activity, R.id.LinearLayoutSp1).getIntent())).getNextStartedActivity());
	}

	@Test
	public void theTestButtonSaysWhetherTheServerAnswered() throws Exception {
		MainActivity activity = start();
		int closedPort;
		try (ServerSocket server = listen()) {
			type(activity, R.id.IPEdit, "127.0.0.1");
			type(activity, R.id.PortEdit, String.valueOf(server.getLocalPort()));
			activity.findViewById(R.id.imageViewTestCMD).performClick();
			// The test command is minServerVer 1, type length 1 and type 0, with no command bytes.
			assertArrayEquals(new byte[] { 1, 1, 0 }, receive(server));
			awaitToast("The server answered: OK");
			closedPort = server.getLocalPort();
		}
		// The server closed with the try, so nothing listens on its port and the failed connect
		// ends in the unreachable toast.
		type(activity, R.id.PortEdit, String.valueOf(closedPort));
		activity.findViewById(R.id.imageViewTestCMD).performClick();
		awaitToast("The server can't be reached");
	}
}
