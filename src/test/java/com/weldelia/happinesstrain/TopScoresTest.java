package com.weldelia.happinesstrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Top scores from the score-server stand-in, message board button 0. */
@RunWith(FreshRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class TopScoresTest {
	/** Home, open the message board, tap its button 0. */
	private static topscores open() {
		try {
			main._imgmsgboard_click();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Host.pump(500);
		((ViewGroup) main.mostCurrent._pnlmsgboard.getObject()).getChildAt(1).performClick();
		Host.pump(100);
		assertTrue(Host.top() instanceof topscores);
		return topscores.mostCurrent;
	}

	private static ViewGroup rows(topscores t) {
		return (ViewGroup) t._svholder.getPanel().getObject();
	}

	private static String text(ViewGroup g, int i) {
		return ((TextView) g.getChildAt(i)).getText().toString();
	}

	private static boolean dialogShowing() {
		return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
	}

	/**
	 * The rows come in the server's order (best score first) with rank, name, age, country and score;
	 * the panel is sized to them and the dialog hidden; the request carries the headers (DeviceID empty).
	 */
	@Test
	public void showsBoard() {
		Host.home();
		Host.server.seed(Map.of("Name", "Ali", "Age", 6, "Country", "Iran", "Score", 40, "Avatar", 3));
		Host.server.seed(Map.of("Name", "Sara", "Age", 8, "Country", "Oman", "Score", 1500, "Avatar", 2));
		Host.server.seed(Map.of("Name", "Other", "Score", 99, "PackageName", "com.other"));
		topscores t = open();
		assertEquals("Please wait...", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		Host.pumpUntil(() -> rows(t).getChildCount() == 2 && !dialogShowing(), 5000);
		String[][] want = {{"1", "Sara", "8 years old", "From Oman", "1,500"}, {"2", "Ali", "6 years old", "From Iran", "40"}};
		for (int r = 0; r < 2; r++) {
			ViewGroup row = (ViewGroup) rows(t).getChildAt(r), card = (ViewGroup) row.getChildAt(0);
			// card labels in the order added: name, age, country, score; then the rank label and the avatar
			assertEquals(List.of(want[r]), List.of(text(row, 1), text(card, 0), text(card, 1), text(card, 2), text(card, 3)));
		}
		int py2 = Common.PerYToCurrent(2, t.activityBA), py34 = Common.PerYToCurrent(34, t.activityBA);
		assertEquals(py2 + 2 * py34, rows(t).getLayoutParams().height);

		List<scoreserver.ScoreServer.Request> log = Host.server.requests();
		assertEquals(1, log.size());
		scoreserver.ScoreServer.Request q = log.get(0);
		assertEquals("GET", q.method);
		assertEquals("/webservice.asmx/GetScoreBoardSimple", q.path);
		assertEquals("com.weldelia.happinesstrain", q.header("PackageName"));
		assertEquals("", q.header("DeviceID"));
		assertEquals("1.0", q.header("VersionName"));
		assertEquals("1", q.header("VersionCode"));
		assertEquals("UTF8", q.header("Content-Encoding"));
		assertNull(q.header("Data"));
	}

	/** Error paths: offline only toasts (no request, no dialog); a failed request draws nothing and hides the dialog. */
	@Test
	public void offlineAndFailedRequest() {
		Host.home();
		Host.server.seed(Map.of("Name", "Ali", "Score", 40));
		wifi.MLwifi.online = false;
		topscores t = open();
		Host.pump(300);
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Host.server.requests().size());
		assertEquals(0, rows(t).getChildCount());
		assertTrue(!dialogShowing());

		wifi.MLwifi.online = true;
		t.finish();
		Host.pump(100);
		Host.server.overrideNextStatus(500);
		topscores t2 = open();
		Host.pumpUntil(() -> Host.server.requests().size() == 1 && !dialogShowing(), 5000);
		Host.pump(200);
		assertEquals(0, rows(t2).getChildCount());
	}
}
