/*
 * Tests the screen's taps under Robolectric: back and the arrow, the prize pool sheet, the
 * participants button, refresh, copying the room details, the join dialog, and a full join with
 * its wallet, match, joiners and history writes. Dialogs are reached through
 * ShadowDialog.getLatestDialog. later lets timed loaders and messages close before each following
 * check.
 */
package com.taltefen.ludoclub;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screen's taps, its dialogs and the join. */
public class ScreenTapTest extends ScreenTestBase {

	/**
	 * Both ways out must store Slide as True in APP_ANIMATION and finish the screen.
	 */
	private void slideStored() {
		assertEquals("True", screen.getSharedPreferences("APP_ANIMATION", Context.MODE_PRIVATE).getString("Slide", ""));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void arrowStoresSlideAndCloses() throws Exception {
		open();
		click(R.id.Arrow);
		slideStored();
	}

	@Test
	public void backKeyStoresSlideAndCloses() throws Exception {
		open();
		// Down and up are both sent, so the back key gets a whole press.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		slideStored();
	}

	@Test
	public void prizePoolSheetShowsDistribution() throws Exception {
		put(ref(MATCHES).child(matchKey), "Prize Pool", "1st: 300, 2nd: 200");
		open();
		click(R.id.PrizePool);
		Dialog sheet = ShadowDialog.getLatestDialog();
		// The sheet is a BottomSheetDialog, and it shows the match's Prize Pool field unchanged.
		assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
		assertEquals("1st: 300, 2nd: 200", ((TextView) sheet.findViewById(R.id.Prize)).getText().toString());
	}

	@Test
	public void participantsShownAfterLoader() throws Exception {
		put(ref(MATCHES).child(matchKey), "Participants", "Show");
		open();
		click(R.id.View);
		// With Participants set to Show, a loader shows first and is gone within 900 ms. Then the
		// View button hides and Card3 and Bg46 appear.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		later(900);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(shown(R.id.View));
		assertTrue(shown(R.id.Card3));
		assertTrue(shown(R.id.Bg46));
	}

	@Test
	public void participantsHiddenMessage() throws Exception {
		put(ref(MATCHES).child(matchKey), "Participants", "Hide");
		open();
		click(R.id.View);
		Dialog message = ShadowDialog.getLatestDialog();
		assertTrue(message.isShowing());
		// With Participants set to Hide, a message dialog shows instead and closes within 2200 ms,
		// and Card3 stays hidden.
		assertTrue(texts(message).contains("Participants Hidden"));
		later(2200);
		assertFalse(message.isShowing());
		assertFalse(shown(R.id.Card3));
	}

	@Test
	public void refreshShowsLoaderBriefly() throws Exception {
		open();
		click(R.id.Refresh);
		Dialog loader = ShadowDialog.getLatestDialog();
		assertTrue(loader.isShowing());
		// The refresh loader lasts less than 700 ms.
		later(700);
		assertFalse(loader.isShowing());
	}

	@Test
	public void copyRoomIdAndPassword() throws Exception {
		// The player's key set to True marks them as joined, so the room details are shown and can
		// be copied.
		put(ref(MATCHES).child(matchKey), "Player Need", "10", "Player Joined", "1", user, "True",
				"Room ID", "4711", "Room Pass", "secret", "Input", "bad");
		open();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		click(R.id.Copy1);
		// Each copy button puts its own value first in the clipboard and shows its own toast.
		assertEquals("4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Room ID copied into clipboard.", ShadowToast.getTextOfLatestToast());
		click(R.id.Copy2);
		assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Password copied into clipboard.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Dialog views live in the dialog's window, not in the screen's layout, so these helpers stand
	 * in for shown and text when reading a dialog.
	 */
	private static boolean visible(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility() == android.view.View.VISIBLE;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void joinDialogOffersEntryTypesAndFees() throws Exception {
		put(ref(MATCHES).child(matchKey), "Entry Type", "Squad", "Entry Fee", "10", "Player Need", "10", "Player Joined", "3", "Input", "bad");
		open();
		click(R.id.Join);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The fee is 10 per player, so Solo costs 10, Duo 20 and Squad 40. 10 needed minus 3
		// joined gives 7 Spots left. Bg10 to Bg13 show one, two or four rows to match the picked
		// type.
		assertEquals("৳10", text(dialog, R.id.MinimumFee));
		assertEquals("7 Spots left", text(dialog, R.id.Spots));
		assertEquals("৳10", text(dialog, R.id.TotalFee));
		assertTrue(visible(dialog, R.id.Solo) && visible(dialog, R.id.Duo) && visible(dialog, R.id.Squad));
		assertTrue(visible(dialog, R.id.Bg10) && !visible(dialog, R.id.Bg11));
		click(dialog.findViewById(R.id.Duo));
		assertEquals("৳20", text(dialog, R.id.TotalFee));
		assertTrue(visible(dialog, R.id.Bg11) && !visible(dialog, R.id.Bg12));
		click(dialog.findViewById(R.id.Squad));
		assertEquals("৳40", text(dialog, R.id.TotalFee));
		assertTrue(visible(dialog, R.id.Bg12) && visible(dialog, R.id.Bg13));
	}

	@Test
	public void joinDialogSoloMatchOffersSoloOnly() throws Exception {
		put(ref(MATCHES).child(matchKey), "Entry Type", "Solo", "Entry Fee", "10", "Player Need", "10", "Player Joined", "3", "Input", "bad");
		open();
		click(R.id.Join);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(visible(dialog, R.id.Solo));
		// A Solo match offers only Solo, while a Squad match offers all three types.
		assertFalse(visible(dialog, R.id.Duo) || visible(dialog, R.id.Squad));
	}

	/**
	 * The names are sorted, so the checks do not depend on push-key order.
	 */
	private List<String> joinersOfMatch() {
		return read(JOINERS).values().stream().filter(j -> matchKey.equals(j.get("Match Key")))
				.map(j -> (String) j.get("Name")).sorted().collect(Collectors.toList());
	}

	@Test
	public void missingNameClosesDialogAndWritesNothing() throws Exception {
		put(ref(MATCHES).child(matchKey), "Entry Type", "Squad", "Entry Fee", "10", "Player Need", "10", "Player Joined", "0", "Input", "bad");
		put(ref(USERS).child(user), "Balance", "100", "Winning", "0");
		open();
		// A Duo join with one name gets a message asking for exactly two. The join dialog closes
		// within 800 ms and the message within a further 1400 ms. The balance, the joiners and the
		// match's user key all stay as they were.
		Dialog dialog = joinWith("Duo", "Ann");
		Dialog message = ShadowDialog.getLatestDialog();
		assertTrue(message.isShowing());
		assertTrue(texts(message).contains("For Duo, you must enter exactly 2\nnames."));
		later(800);
		assertFalse(dialog.isShowing());
		later(1400);
		assertFalse(message.isShowing());
		assertEquals(Arrays.asList(), joinersOfMatch());
		assertEquals("100", read(USERS).get(user).get("Balance"));
		assertFalse(read(MATCHES).get(matchKey).containsKey(user));
	}

	@Test
	public void joinSquadPaysFromBalanceThenWinnings() throws Exception {
		// Squad at fee 10 costs 40. With Balance 30 and Winning 50, the balance is used up first,
		// and the remaining 10 comes from winnings, leaving 0 and 40.
		put(ref(MATCHES).child(matchKey), "Entry Type", "Squad", "Entry Fee", "10", "Player Need", "10", "Player Joined", "2",
				"MatchID", "321", "Participants", "Show", "Input", "bad");
		put(ref(USERS).child(user), "Balance", "30", "Winning", "50", "Total Play", "1", "FcmID", "fcm-1");
		open();
		joinWith("Squad", "Ann", "Bob", "Cid", "Dan");
		assertEquals("Successfully Match Joined.", ShadowToast.getTextOfLatestToast());
		HashMap<String, Object> wallet = read(USERS).get(user);
		assertEquals(Arrays.asList("0", "40", "2"), Arrays.asList(wallet.get("Balance"), wallet.get("Winning"), wallet.get("Total Play")));
		HashMap<String, Object> match = read(MATCHES).get(matchKey);
		assertEquals("True", match.get(user));
		// Player Joined grows by the four names, from 2 to 6, and the match gets the player's key
		// set to True.
		assertEquals("6", match.get("Player Joined"));
		assertEquals(Arrays.asList("Ann", "Bob", "Cid", "Dan"), joinersOfMatch());
		// There is one history entry for the whole fee of 40, and its title carries the MatchID as
		// #321.
		List<HashMap<String, Object>> history = read(HISTORY).values().stream().filter(h -> user.equals(h.get("Email"))).collect(Collectors.toList());
		assertEquals(1, history.size());
		assertEquals("40", history.get(0).get("Amount"));
		assertTrue(history.get(0).get("Title").toString().contains("#321"));

		// After the screen's follow-up delay, the button reads J O I N E D and 10 minus 6 gives 4
		// Spots available.
		later(800);
		assertEquals("J O I N E D", text(R.id.Tv2));
		assertEquals("4 Spots available", text(R.id.Need));
		assertEquals(Arrays.asList("1 Ann", "2 Bob", "3 Cid", "4 Dan"), rows());
	}

	@Test
	public void joinWithoutEnoughMoneyWritesNothing() throws Exception {
		// Duo at fee 10 costs 20, but balance 15 plus winnings 4 makes only 19. The join therefore
		// fails with Insufficient balance and writes nothing.
		put(ref(MATCHES).child(matchKey), "Entry Type", "Duo", "Entry Fee", "10", "Player Need", "10", "Player Joined", "0", "Input", "bad");
		put(ref(USERS).child(user), "Balance", "15", "Winning", "4");
		open();
		joinWith("Duo", "Ann", "Bob");
		Dialog message = ShadowDialog.getLatestDialog();
		assertTrue(message.isShowing());
		assertTrue(texts(message).contains("Insufficient balance."));
		later(2200);
		assertFalse(message.isShowing());
		assertEquals(Arrays.asList(), joinersOfMatch());
		assertEquals("15", read(USERS).get(user).get("Balance"));
		assertEquals("J O I N", text(R.id.Tv2));
	}
}
