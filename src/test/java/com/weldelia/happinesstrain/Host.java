package com.weldelia.happinesstrain;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part under Robolectric: builds the launcher activity from the manifest, then, while it
 * pumps the main looper, builds every service and activity that the app starts, pausing the one
 * below and resuming it when the one on top finishes, as Android would.
 */
public final class Host {
	/** Activities shown, the top last. */
	public static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/** Every intent the app started, in order; those aimed outside the app are only recorded. */
	public static final List<Intent> started = new ArrayList<>();
	public static final List<Service> services = new ArrayList<>();
	static scoreserver.ScoreServer server;

	private Host() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app as the launcher does and pumps until main has raised activity_create. */
	public static main launch() {
		stack.clear();
		started.clear();
		services.clear();
		if (server == null) {
			try {
				server = scoreserver.ScoreServer.start(0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		server.clear();
		// Robolectric's player plays a source only with media info; an hour long, so that the looping music
		// does not flood the looper.
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		startActivity(intent);
		pumpUntil(() -> main.mostCurrent != null && main.mostCurrent.activityBA != null, 5000);
		return main.mostCurrent;
	}

	/** Launches and runs past the 3.5 s splash to the built home screen. */
	public static main home() {
		launch();
		pump(3600);
		pumpUntil(() -> main.mostCurrent._pnltotal != null && main.mostCurrent._pnltotal.IsInitialized(), 2000);
		pump(100);
		return main.mostCurrent;
	}

	/** Advances the main looper clock by ms, in small steps, handling started components. */
	public static void pump(long ms) {
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			handleStarts();
		}
		shadowOf(Looper.getMainLooper()).idle();
		handleStarts();
	}

	public static void pumpUntil(java.util.function.BooleanSupplier done, long maxMs) {
		for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 10) {
			pump(10);
			if (!done.getAsBoolean()) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}
		if (!done.getAsBoolean())
			throw new AssertionError("condition not reached in " + maxMs + " ms");
	}

	public static Activity top() {
		return stack.isEmpty() ? null : stack.peekLast().get();
	}

	/** Presses Back on the top activity. */
	public static void back() {
		Activity a = top();
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		pump(50);
	}

	/** Clicks a view wrapper's view and lets the posted work run. */
	public static void click(anywheresoftware.b4a.AbsObjectWrapper<?> w) {
		((android.view.View) w.getObject()).performClick();
		pump(20);
	}

	/** The last started intent aimed outside the app, or at the given class. */
	public static Intent lastStarted() {
		return started.isEmpty() ? null : started.get(started.size() - 1);
	}

	private static void handleStarts() {
		Application app = app();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			started.add(i);
			Class<?> c = appClass(i);
			if (c == null || !Service.class.isAssignableFrom(c))
				continue;
			@SuppressWarnings("unchecked")
			Class<? extends Service> sc = (Class<? extends Service>) c;
			Service running = null;
			for (Service s : services)
				if (s.getClass() == sc)
					running = s;
			if (running == null) {
				running = Robolectric.buildService(sc, i).create().get();
				services.add(running);
				if (sc == starter.class && server != null)
					main._swebservice = server.base();
			}
			running.onStartCommand(i, 0, 1);
		}
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			started.add(i);
			if (appClass(i) != null)
				startActivity(i);
		}
		ActivityController<? extends Activity> topc = stack.peekLast();
		if (topc != null && topc.get().isFinishing()) {
			stack.removeLast();
			topc.pause().stop().destroy();
			ActivityController<? extends Activity> below = stack.peekLast();
			if (below != null && !below.get().isFinishing())
				below.restart().resume();
		}
	}

	@SuppressWarnings("unchecked")
	private static void startActivity(Intent i) {
		Class<? extends Activity> c = (Class<? extends Activity>) appClass(i);
		ActivityController<? extends Activity> below = stack.peekLast();
		if (below != null && !below.get().isFinishing())
			below.pause().stop();
		stack.addLast(Robolectric.buildActivity(c, i).setup());
	}

	private static Class<?> appClass(Intent i) {
		if (i.getComponent() == null)
			return null;
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
