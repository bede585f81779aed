package com.weldelia.happinesstrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Submitting a score, from the message board's button 1. */
@RunWith(FreshRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SubmitScoreTest {
	/** Home, open the message board, tap its button 1. */
	private static submitscore open() {
		Host.home();
		try {
			main._imgmsgboard_click();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Host.pump(500);
		((ViewGroup) main.mostCurrent._pnlmsgboard.getObject()).getChildAt(2).performClick();
		Host.pump(100);
		assertTrue(Host.top() instanceof submitscore);
		return submitscore.mostCurrent;
	}

	private static String submit(submitscore s, String name, String age) {
		s._edtinfo[0].setText(name);
		s._edtinfo[1].setText(age);
		Host.click(s._btsubmit);
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The profile form (blank; countries without the header line; score 0); an empty name or
	 * age asks to fill it; with both filled the score check refuses, so no request reaches the server.
	 */
	@Test
	public void submitStopsAtScoreCheck() {
		submitscore s = open();
		assertEquals("", s._edtinfo[0].getText());
		assertEquals("", s._edtinfo[1].getText());
		android.widget.Adapter countries = ((android.widget.Spinner) s._spin.getObject()).getAdapter();
		assertEquals("Afghanistan", countries.getItem(0));
		assertEquals(249, countries.getCount());
		assertEquals("0", ((TextView) s._lblscore.getObject()).getText().toString());
		((EditText) s._edtinfo[1].getObject()).setText("123");
		assertEquals("12", s._edtinfo[1].getText());

		assertEquals("Please fill out this field", submit(s, "", "7"));
		assertTrue(((EditText) s._edtinfo[0].getObject()).isFocused());
		assertEquals("Please fill out this field", submit(s, "Sara", ""));
		assertTrue(((EditText) s._edtinfo[1].getObject()).isFocused());
		assertEquals("Scores less than 10 cannot be submitted", submit(s, "Sara", "7"));
		Host.pump(200);
		assertEquals(0, Host.server.requests().size());
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(Host.top() == s);
	}

	/** The arrows step from the avatar shown (0, the blank profile's), wrapping 0 <-> 53. */
	@Test
	public void avatarArrowsStepFromShownAvatar() {
		submitscore s = open();
		assertEquals(0, submitscore._intavatarcounter);
		Host.click(s._imgnext_back[1]);
		assertEquals(1, submitscore._intavatarcounter);
		Host.click(s._imgnext_back[0]);
		Host.click(s._imgnext_back[0]);
		assertEquals(53, submitscore._intavatarcounter);
		Host.click(s._imgnext_back[1]);
		assertEquals(0, submitscore._intavatarcounter);
	}
}
