/*
 * Robolectric tests that start HighMain, HighMain2 and FragmentDemoActivity through Launch.start
 * against the local playlist server. They check the listed titles, the offline dialog's three
 * buttons, where the interstitial leads, what the player is asked to cue and play, and how bad
 * data or a dead server are handled. The helpers idle the paused main looper to run posted and
 * delayed work, pop the next started activity, and click dialog buttons. A custom playlists.file
 * is cleared after each test, so it never reaches the next one.
 */
package com.garvevio.maasrangatv.High;

import static com.garvevio.maasrangatv.High.Launch.offline;
import static com.garvevio.maasrangatv.High.Launch.start;
import static com.garvevio.maasrangatv.High.Launch.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.ads.AdView;
import com.garvevio.maasrangatv.R;
import com.google.android.youtube.player.YouTubeInitializationResult;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * The rows expected, in order, from the default playlist data the server reads.
	 */
	static final List<String> PLAYLIST = Arrays.asList("Morning News", "Cricket Highlights", "Evening Drama");

	@After
	public void defaultData() {
		// Only this property is undone; youtube.api.url stays, because Launch sets it once for the
		// shared server.
		System.clearProperty("playlists.file");
	}

	static void idle(long seconds) {
		// idleFor advances the main looper's clock by the given seconds and runs everything posted
		// or delayed up to then; idle(0) runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Pops the next started activity. It gives the short class name (such as .High.HighMain),
		// or the action when the intent names no component (as for a settings screen), or null
		// when nothing was started.
		return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
	}

	static Activity offlineScreen(Class<? extends Activity> screen) throws IOException {
		// With no active network the screen must show its blocking dialog during start, which the
		// assertion checks before the activity is handed back.
		offline();
		Activity started = start(screen, null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return started;
	}

	static void clickDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Lets any work the click posted run before the caller asserts.
		idle(0);
	}

	static void assertRowOpensPlayer(Activity screen, int listId, int row, String videoId) {
		ListView list = screen.findViewById(listId);
		// Clicking a row first shows the interstitial, whose closing is reported on a later looper
		// turn. So nothing may be started until idle(0), and then the player intent must carry the
		// row's videoId.
		list.getAdapter().getView(row, null, list).performClick();
		assertNull("waits for the interstitial to close", next(screen));
		idle(0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(FragmentDemoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(videoId, opened.getStringExtra("videoId"));
	}

	static Intent player(String videoId) {
		// The player screen reads the video to play from this extra.
		return new Intent().putExtra("videoId", videoId);
	}

	@Test
	public void highMainListsThePlaylistOnline() throws IOException {
		HighMain main = start(HighMain.class, null);
		// Online by default, so the list fills, the progress bar hides and a toast confirms the
		// connection.
		assertEquals(PLAYLIST, titles(main.findViewById(R.id.listview)));
		assertEquals(View.GONE, main.findViewById(R.id.progressBar1).getVisibility());
		assertEquals("You are Connected to the Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineDialogRetriesOrExits() throws IOException {
		Activity main = offlineScreen(HighMain.class);
		// The dialog can't be dismissed with back, so the user must pick one of its buttons.
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is switched off first, so the next assertion shows that the positive button turned
		// it on.
		wifi.setWifiEnabled(false);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(wifi.isWifiEnabled());
		assertEquals("WiFi Enabling in 5sec Please Wait", ShadowToast.getTextOfLatestToast());
		// The restart is delayed: nothing starts at once, and only after 5 seconds of looper time
		// does HighMain start again while this one finishes.
		assertNull(next(main));
		idle(5);
		assertEquals(".High.HighMain", next(main));
		assertTrue(main.isFinishing());

		main = offlineScreen(HighMain.class);
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// The negative button opens the data-roaming settings at once and still restarts HighMain
		// after 5 seconds.
		assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, next(main));
		idle(5);
		assertEquals(".High.HighMain", next(main));

		main = offlineScreen(HighMain.class);
		clickDialog(DialogInterface.BUTTON_NEUTRAL);
		// The neutral button finishes with a toast; idling past 5 seconds then shows that no
		// restart is pending.
		assertEquals("To use this Application you have to Connected to the Internet", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
		idle(5);
		assertNull(next(main));
	}

	@Test
	public void interstitialOpensHighMain2OrThanksOffline() throws IOException {
		// Online, the interstitial loads and shows during start, and its dismissal opens
		// HighMain2. Offline, loading fails and the ad error's message "Network Error" ends up in
		// the toast.
		assertEquals(".High.HighMain2", next(start(HighMain.class, null)));
		offline();
		assertNull(next(start(HighMain.class, null)));
		assertEquals("Thank You : Network Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void highMain2ListsAndRetriesItself() throws IOException {
		HighMain2 second = start(HighMain2.class, null);
		assertEquals(PLAYLIST, titles(second.findViewById(R.id.listview)));
		// HighMain2 shows no interstitial, so nothing is started once its list fills.
		assertNull("no interstitial here", next(second));

		Activity offline = offlineScreen(HighMain2.class);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		idle(5);
		// Its positive button restarts HighMain2 itself, not HighMain.
		assertEquals(".High.HighMain2", next(offline));
	}

	@Test
	public void rowClickOpensItsVideoAfterTheInterstitial() throws IOException {
		HighMain main = start(HighMain.class, null);
		// Popped so that assertRowOpensPlayer's first next() finds nothing left over.
		next(main); // HighMain2, opened by the interstitial
		// Row 1 is the second title, Cricket Highlights, and its video id comes from the default
		// data.
		assertRowOpensPlayer(main, R.id.listview, 1, "cR1kH9pTz3E");
	}

	@Test
	public void playerScreenPlaysTheVideoAndListsThePlaylist() throws IOException {
		FragmentDemoActivity screen = start(FragmentDemoActivity.class, player("nWs7aLq2Xk0"));
		// The player fragment logs each call under the YouTubePlayer tag, so this order shows the
		// screen cued the intent's video before playing it.
		assertEquals(Arrays.asList("cue nWs7aLq2Xk0", "play"), playerLog());
		ListView list = screen.findViewById(R.id.listview2);
		assertTrue(list.getAdapter() instanceof ItemAdapter);
		assertEquals(PLAYLIST, titles(list));
		// The banner container's first child must be the facebook.ads AdView.
		assertTrue(((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void playerListRowClickOpensAnotherPlayer() throws IOException {
		FragmentDemoActivity screen = start(FragmentDemoActivity.class, player("nWs7aLq2Xk0"));
		assertRowOpensPlayer(screen, R.id.listview2, 2, "dRm4EvQ8sYw");
	}

	@Test
	public void backFinishesThePlayerAndOpensHighMain() throws IOException {
		FragmentDemoActivity screen = start(FragmentDemoActivity.class, player("nWs7aLq2Xk0"));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		// peek leaves the intent queued, so next() below can still pop it while its flags are read
		// here.
		Intent back = shadowOf(screen).peekNextStartedActivity();
		assertEquals(".High.HighMain", next(screen));
		int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
		// Masking with both flags and comparing to both fails if either one is missing.
		assertEquals("the open HighMain is reused, not stacked again", reuse, back.getFlags() & reuse);
	}

	@Test
	public void recoverableFailureShowsDialogAndRequestCodeOneRetries() throws IOException {
		FragmentDemoActivity screen = start(FragmentDemoActivity.class, player("nWs7aLq2Xk0"));
		// SERVICE_MISSING is a recoverable outcome, so the screen must show the recovery dialog.
		screen.onInitializationFailure(screen.getPlayerFragment(), YouTubeInitializationResult.SERVICE_MISSING);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// The positive button starts the recovery for a result; the intent is kept so it can be
		// answered below.
		Intent recovery = shadowOf(screen).getNextStartedActivityForResult().intent;
		// Drops the earlier cue and play, so only log lines after the results count.
		ShadowLog.clear();
		// A result with request code 2 must not set the player up again. Only the code the screen
		// gave the dialog does, and receiveResult with the recorded intent answers with that code.
		screen.onActivityResult(2, Activity.RESULT_OK, null);
		assertEquals(new ArrayList<String>(), playerLog());
		shadowOf(screen).receiveResult(recovery, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("cue nWs7aLq2Xk0", "play"), playerLog());
	}

	@Test
	public void badAnswersListWhatParsedAndHideTheProgressBar() throws IOException {
		File data = File.createTempFile("playlists", ".json");
		data.deleteOnExit();
		// Single quotes are turned into double quotes. The second item has no thumbnails and only
		// First is expected, so an item missing a field is left out and the rest still list.
		Files.write(data.toPath(), ("{'PL21d6KG07hRRh-NZX_1n6vRlP8IXKq5gU': [{'snippet': {'title': 'First',"
				+ " 'thumbnails': {'high': {'url': 'http://localhost/1.jpg'}}, 'resourceId': {'videoId': 'v1'}}},"
				+ " {'snippet': {'title': 'No thumbnails', 'resourceId': {'videoId': 'v2'}}}]}").replace('\'', '"')
				.getBytes(StandardCharsets.UTF_8));
		System.setProperty("playlists.file", data.getPath());
		HighMain main = start(HighMain.class, null);
		assertEquals(Arrays.asList("First"), titles(main.findViewById(R.id.listview)));
		assertEquals(View.GONE, main.findViewById(R.id.progressBar1).getVisibility());

		String server = System.getProperty("youtube.api.url");
		// Port 0 takes a free port, and closing the socket at once leaves an address nothing
		// listens on, so the fetch fails to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("youtube.api.url", "http://127.0.0.1:" + closed.getLocalPort());
		}
		try {
			main = start(HighMain.class, null);
		} finally {
			// Restores the shared server's address even if start throws; it is non-null here
			// because the earlier start set it.
			System.setProperty("youtube.api.url", server);
		}
		// A failed fetch lists nothing but still hides the progress bar.
		assertEquals(new ArrayList<String>(), titles(main.findViewById(R.id.listview)));
		assertEquals(View.GONE, main.findViewById(R.id.progressBar1).getVisibility());
	}

	static List<String> playerLog() {
		// Collects the messages logged under the player's tag, in the order they were logged.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouTubePlayer")) {
			messages.add(item.msg);
		}
		return messages;
	}
}
