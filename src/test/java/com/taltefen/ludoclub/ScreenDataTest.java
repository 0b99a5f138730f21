/*
 * Robolectric tests that fill the in-memory database, open the launcher screen through
 * ScreenTestBase and check what it shows. Each test then changes the data, runs the main looper
 * and checks again, so it covers both the first read and later updates. The tests cover the match
 * fields, the seats and the join button, the room details, the countdown, the wallet used by a
 * join, the joiners list, the rules text and the video link.
 */
package com.taltefen.ludoclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** What the screen shows from the database, at the start and after later changes. */
public class ScreenDataTest extends ScreenTestBase {

	@Test
	public void matchDetailsFromThisMatchOnly() throws Exception {
		// The other match gets a key built from matchKey, so it cannot clash with other tests, and
		// none of its fields may reach this screen.
		put(ref(MATCHES).child(matchKey), "Match Title", "Evening Cup", "Match Time", "20:00", "Play Map", "Bermuda",
				"Entry Type", "Duo", "Match Type", "TPP", "Total Prize", "500", "Entry Fee", "20", "Per Kill", "5",
				"Player Joined", "0");
		put(ref(MATCHES).child("other" + matchKey), "Match Title", "Other Cup", "Entry Fee", "0");
		open();
		// An entry fee of 20 makes the fee label read Paid Match. With Player Joined at 0, the
		// empty view shows instead of the joiners list.
		assertEquals(Arrays.asList("Evening Cup", "20:00", "Bermuda", "Duo", "TPP", "500", "20", "5", "Paid Match"),
				Arrays.asList(text(R.id.Title), text(R.id.Time), text(R.id.Map), text(R.id.Entry), text(R.id.Type),
						text(R.id.Prize), text(R.id.Fee), text(R.id.Kill), text(R.id.FeeType)));
		assertTrue(shown(R.id.EmptyView));
		assertFalse(shown(R.id.JoinersView));

		// updateChildren merges, so fields that are not named keep their earlier values. A fee of
		// 0 turns the label to Free Match, and two joined players swap the empty view for the
		// list.
		put(ref(MATCHES).child(matchKey), "Match Title", "Late Cup", "Entry Fee", "0", "Player Joined", "2");
		put(ref(MATCHES).child("other" + matchKey), "Match Title", "Other Cup 2");
		// The stub posts listener events to the main looper, so idle must run before the views are
		// read.
		idle();
		assertEquals("Late Cup", text(R.id.Title));
		assertEquals("Free Match", text(R.id.FeeType));
		assertFalse(shown(R.id.EmptyView));
		assertTrue(shown(R.id.JoinersView));
	}

	@Test
	public void seatsFullClosesJoin() throws Exception {
		// Joined equals Need, 4 of 4, so the seats read Seats Full and Join is disabled. "bad"
		// gives an unreadable start time, as in countdownPastOrUnreadable.
		put(ref(MATCHES).child(matchKey), "Player Need", "4", "Player Joined", "4", "Input", "bad");
		open();
		assertEquals("Seats Full", text(R.id.Need));
		assertFalse(screen.findViewById(R.id.Join).isEnabled());
		assertEquals("C L O S E D", text(R.id.Tv2));

		// Setting the player's own key to True marks them as joined. The room details then show,
		// but the button still reads C L O S E D, so full seats win over joined for its label.
		put(ref(MATCHES).child(matchKey), user, "True", "Room ID", "4711", "Room Pass", "secret");
		idle();
		assertTrue(shown(R.id.RoomBG));
		assertEquals("4711", text(R.id.RoomID));
		assertEquals("secret", text(R.id.RoomPass));
		assertEquals("C L O S E D", text(R.id.Tv2));
	}

	@Test
	public void joinedUserSeesRoomOnceGiven() throws Exception {
		put(ref(MATCHES).child(matchKey), "Player Need", "10", "Player Joined", "3", "Input", "bad");
		open();
		// 10 needed minus 3 joined gives 7 Spots available.
		assertEquals("7 Spots available", text(R.id.Need));
		assertFalse(shown(R.id.RoomBG));
		assertTrue(screen.findViewById(R.id.Join).isEnabled());
		assertEquals("J O I N", text(R.id.Tv2));

		// A Room ID and Pass of False mean they are not given yet. The room box shows Loading...,
		// while the button turns to J O I N E D and is disabled.
		put(ref(MATCHES).child(matchKey), user, "True", "Room ID", "False", "Room Pass", "False");
		idle();
		assertTrue(shown(R.id.RoomBG));
		assertEquals("Loading...", text(R.id.RoomID));
		assertFalse(screen.findViewById(R.id.Join).isEnabled());
		assertEquals("J O I N E D", text(R.id.Tv2));

		put(ref(MATCHES).child(matchKey), "Room ID", "4711", "Room Pass", "secret");
		idle();
		assertEquals("4711", text(R.id.RoomID));
		assertEquals("secret", text(R.id.RoomPass));
	}

	@Test
	public void countdownTicksEachSecond() throws Exception {
		// The start is set 1 day, 2 hours, 3 minutes and 30 seconds ahead, since 26 hours is 1d
		// 02h. The seconds can fall a little below 30 by the time the text is read, so the pattern
		// allows 20 to 39.
		long start = System.currentTimeMillis() + ((26 * 60 + 3) * 60 + 30) * 1000L;
		// The Input field takes this yyyy-MM-dd HH:mm:ss form, in the default locale and time
		// zone.
		String input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(start));
		put(ref(MATCHES).child(matchKey), "Player Need", "10", "Player Joined", "0", "Input", input);
		open();
		String first = text(R.id.day);
		assertTrue(first, first.matches("01d 02h 03m [23]\\ds"));
		// later sleeps in real time as well as advancing the looper, so a one-second tick must
		// change the text while the days, hours and minutes stay the same.
		later(1100);
		assertNotEquals(first, text(R.id.day));
		assertTrue(text(R.id.day).matches("01d 02h 03m [23]\\ds"));
	}

	@Test
	public void countdownPastOrUnreadable() throws Exception {
		// A date in the past shows Match Started. A value not in the date form shows ERROR.
		put(ref(MATCHES).child(matchKey), "Player Need", "10", "Player Joined", "0", "Input", "2020-01-01 10:00:00");
		open();
		assertEquals("Match Started", text(R.id.day));
		put(ref(MATCHES).child(matchKey), "Input", "tomorrow");
		idle();
		assertEquals("ERROR", text(R.id.day));
	}

	@Test
	public void walletGivesBalanceGamesAndFcmIdForJoining() throws Exception {
		put(ref(MATCHES).child(matchKey), "Entry Type", "Solo", "Entry Fee", "20", "Player Need", "10", "Player Joined", "0", "Input", "bad");
		put(ref(USERS).child(user), "Balance", "0", "Winning", "7", "Total Play", "0");
		open();
		// Wallet values that change after the screen opens must be picked up before joining. A
		// solo join at fee 20 then takes Balance from 50 to 30, leaves Winning at 7 and raises
		// Total Play from 7 to 8.
		put(ref(USERS).child(user), "Balance", "50", "Total Play", "7", "FcmID", "fcm-42");
		idle();
		joinWith("Solo", "Ann");
		assertEquals("30", read(USERS).get(user).get("Balance"));
		assertEquals("7", read(USERS).get(user).get("Winning"));
		assertEquals("8", read(USERS).get(user).get("Total Play"));
		// The joiner record must carry both the match key and the FcmID read from the player's
		// wallet.
		assertTrue(read(JOINERS).values().stream().anyMatch(j -> matchKey.equals(j.get("Match Key")) && "fcm-42".equals(j.get("Fcm Key"))));
	}

	@Test
	public void joinersOfThisMatchNumberedAndKeptUpToDate() throws Exception {
		put(ref(MATCHES).child(matchKey), "Player Joined", "2");
		String ann = addJoiner(matchKey, "Ann");
		// A joiner of another match must never appear in this list.
		addJoiner("other" + matchKey, "Xavier");
		String bob = addJoiner(matchKey, "Bob");
		open();
		assertEquals(Arrays.asList("1 Ann", "2 Bob"), rows());

		addJoiner(matchKey, "Cid");
		// The rename reaches the screen as onChildChanged, and the row updates in place.
		put(ref(JOINERS).child(bob), "Name", "Bobby");
		idle();
		assertEquals(Arrays.asList("1 Ann", "2 Bobby", "3 Cid"), rows());

		java.util.HashMap<String, Object> gone = new java.util.HashMap<>();
		// A null value in updateChildren removes that child. The remaining rows then renumber from
		// 1.
		gone.put(ann, null);
		ref(JOINERS).updateChildren(gone);
		idle();
		assertEquals(Arrays.asList("1 Bobby", "2 Cid"), rows());
	}

	@Test
	public void rulesTextNamedByKey() throws Exception {
		// The rules node holds texts under several names, and the screen must show the one named
		// by the Key extra given to open.
		put(ref(RULES).child("App_Rules"), "Rules " + matchKey, "No hacking.", "Other", "Other rules.");
		open(true, "Rules " + matchKey);
		assertEquals("No hacking.", text(R.id.Rules));
		put(ref(RULES).child("App_Rules"), "Rules " + matchKey, "No teaming.");
		idle();
		assertEquals("No teaming.", text(R.id.Rules));
	}

	@Test
	public void videoLinkOpensOnlyHttps() throws Exception {
		put(ref(ADMIN).child("App_Admin"), "Video 3", "http://video.example/" + matchKey);
		open();
		// An http link opens nothing: no activity is started.
		click(R.id.Bg44);
		assertNull(shadowOf(screen).getNextStartedActivity());

		put(ref(ADMIN).child("App_Admin"), "Video 3", "https://video.example/" + matchKey);
		idle();
		// An https link starts an ACTION_VIEW intent with exactly that address.
		click(R.id.Bg44);
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://video.example/" + matchKey, started.getDataString());
	}
}
