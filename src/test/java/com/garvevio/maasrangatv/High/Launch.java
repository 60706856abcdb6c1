/*
 * Shared Robolectric plumbing for the tests. start starts one local playlist server per JVM on
 * first use and points JsonFetcher at it through youtube.api.url. It then builds an activity
 * through its launch lifecycle and drains the main looper, so the fetch and the work posted right
 * away are done before it returns. offline removes the active network, titles reads each row's
 * title through the adapter, and the start test prints what one launch of HighMain shows.
 */
package com.garvevio.maasrangatv.High;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevio.maasrangatv.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import playlistserver.PlaylistServer;

/**
 * Starts the app the way Android does, with Robolectric as the host: mvn -q test -Dtest=Launch
 * (add -Doffline=true for no network), then prints what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * Static, so one server serves every test in the JVM; only the start test stops it.
	 */
	static HttpServer server;

	/** Points the app at the playlist server stand-in, then builds the activity and lets its work finish. */
	static <T extends Activity> T start(Class<T> activity, Intent intent) throws IOException {
		// Only the first call starts the server; tests that change the property afterwards restore
		// it.
		if (server == null) {
			server = PlaylistServer.start();
			System.setProperty("youtube.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
		}
		// With this executor an AsyncTask's background work runs inline when it is executed, so
		// the HTTP fetch finishes inside setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup() drives create, start, postCreate, resume and making the activity visible, as a
		// real launch would.
		T started = Robolectric.buildActivity(activity, intent).setup().get();
		// Delivers results posted back to the main thread; delayed work such as a 5-second restart
		// waits for an explicit idleFor.
		shadowOf(Looper.getMainLooper()).idle();
		return started;
	}

	static void offline() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network is what the app and the interstitial read as offline, and it stays
		// so for the rest of the test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The rows' titles, as the list's adapter binds them. */
	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		// A null list, as when the id isn't in the layout, gives an empty result.
		for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh with a null convertView, and its title is read from the view
			// with id country.
			TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.country);
			titles.add(title.getText().toString());
		}
		return titles;
	}

	@Test
	public void start() throws IOException {
		// Boolean.getBoolean reads the -Doffline system property; only a value equal to true,
		// ignoring case, takes the network away.
		if (Boolean.getBoolean("offline")) {
			offline();
		}
		HighMain main = start(HighMain.class, null);
		System.out.println("HighMain rows: " + titles(main.findViewById(R.id.listview)));
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
				Button button = dialog.getButton(which);
				System.out.println("  button: " + button.getText());
			}
		}
		// Pops the started intents in the order they were started.
		for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
			System.out.println("Started: " + next.getComponent().getClassName());
		}
		// A delay of 0 stops the server without waiting for exchanges in progress.
		server.stop(0);
	}
}
