package com.taltefen.ludoclub;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ShuvoJoinActivity extends AppCompatActivity  {
	
	private Timer _timer = new Timer();

	private String Player1 = "";
	private String Player2 = "";
	private double balance = 0;
	private double winning = 0;
	private double EntryFee = 0;
	private double remainingFee = 0;
	private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
	private HashMap<String, Object> FreeFire = new HashMap<>();
	private double Joined = 0;
	private HashMap<String, Object> Joining = new HashMap<>();
	private HashMap<String, Object> History = new HashMap<>();
	private String FcmKey = "";
	private double Played = 0;
	private double MatchID = 0;

	private DatabaseReference Shuvo_Users = _firebase.getReference(" Sample_Users  ");
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference(" Sample_FreeFire  ");
	private DatabaseReference Shuvo_Joiners = _firebase.getReference(" Sample_Joiners  ");
	private DatabaseReference Shuvo_History = _firebase.getReference(" Sample_History  ");
	private Calendar SHUVO_CALENDAR = Calendar.getInstance();
	
	private TimerTask SHUVO_TIMER;
	private SharedPreferences SHUVO_DATA;
	
	/*
	 * Joins the match for two players: checks balance plus winnings against the entry fee,
	 * deducts the fee, then writes the user, match, joiner and history records.
	 */
	public void _PlayerName2 () {
		CustomLoader.getInstance(ShuvoJoinActivity.this).show();
		CustomLoader.getInstance(ShuvoJoinActivity.this).setText("Joining...");
		SHUVO_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						 CustomLoader.getInstance(ShuvoJoinActivity.this).dismiss();
						if ((balance + winning > EntryFee) || (balance + winning == EntryFee)) {
							if ((balance > EntryFee) || (balance == EntryFee)) {
								balance = balance - EntryFee;
							}
							else {
								// The part of the fee not covered by the balance is taken from winnings
								remainingFee = EntryFee - balance;
								balance = 0;
								winning = winning - remainingFee;
								if (winning < 0) {
									winning = 0;
								}
							}
							SHUVO_USERS = new HashMap<>();
							SHUVO_USERS.put("Balance", String.valueOf((long)(balance)));
							SHUVO_USERS.put("Winning", String.valueOf((long)(winning)));
							SHUVO_USERS.put("Total Play", String.valueOf((long)(Played + 1)));
							Shuvo_Users.child(SHUVO_DATA.getString(new Object() {
								int t;

								@Override
								public String toString() {
									t = -1691027566;
									byte[] bs = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21),
											(byte) (816990475 >>> 23), (byte) (1839554228 >>> 18),
											(byte) (-1691027566 >>> 22)};
									return new String(bs);
								}
							}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
							SHUVO_USERS.clear();
							FreeFire = new HashMap<>();
							FreeFire.put(SHUVO_DATA.getString(new Object() {
								int t;

								@Override
								public String toString() {
									t = -1691027566;
									byte[] bs = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21),
											(byte) (816990475 >>> 23), (byte) (1839554228 >>> 18),
											(byte) (-1691027566 >>> 22)};
									return new String(bs);
								}
							}.toString(), "").replace("@gmail.com", ""), "True");
							FreeFire.put("Player Joined", String.valueOf((long)(Joined + 2)));
							Shuvo_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
							FreeFire.clear();
							Joining = new HashMap<>();
							Joining.put("Name", Player1);
							Joining.put("Email", SHUVO_DATA.getString(new Object() {
								int t;

								@Override
								public String toString() {
									t = -1691027566;
									byte[] bs = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21),
											(byte) (816990475 >>> 23), (byte) (1839554228 >>> 18),
											(byte) (-1691027566 >>> 22)};
									return new String(bs);
								}
							}.toString(), "").replace("@gmail.com", ""));
							Joining.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							Joining.put("Total Win", "0");
							Joining.put("Total Kill", "0");
							Joining.put("Fcm Key", FcmKey);
							Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
							Joining.put("Join Key", Shuvo_Joiners.push().getKey());
							Shuvo_Joiners.child(Joining.get("Join Key").toString()).updateChildren(Joining);
							Joining.clear();
							Joining = new HashMap<>();
							Joining.put("Name", Player2);
							Joining.put("Email", SHUVO_DATA.getString(new Object() {
								int t;

								@Override
								public String toString() {
									t = -1691027566;
									byte[] bs = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21),
											(byte) (816990475 >>> 23), (byte) (1839554228 >>> 18),
											(byte) (-1691027566 >>> 22)};
									return new String(bs);
								}
							}.toString(), "").replace("@gmail.com", ""));
							Joining.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							Joining.put("Total Win", "0");
							Joining.put("Total Kill", "0");
							Joining.put("Fcm Key", FcmKey);
							Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
							Joining.put("Join Key", Shuvo_Joiners.push().getKey());
							Shuvo_Joiners.child(Joining.get("Join Key").toString()).updateChildren(Joining);
							Joining.clear();
							History = new HashMap<>();
							History.put("Title", "Games Club Match No.  (#" + String.valueOf((long)(MatchID)).concat(") (Game Name: ".concat(Player1.concat(")"))));
							History.put("Email", SHUVO_DATA.getString(new Object() {
								int t;

								@Override
								public String toString() {
									t = -1691027566;
									byte[] bs = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21),
											(byte) (816990475 >>> 23), (byte) (1839554228 >>> 18),
											(byte) (-1691027566 >>> 22)};
									return new String(bs);
								}
							}.toString(), "").replace("@gmail.com", ""));
							History.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							History.put("Amount", String.valueOf((long)(EntryFee)));
							History.put("Type", "Statistics");
							History.put("TrxID", Shuvo_History.push().getKey());
							Shuvo_History.child(History.get("TrxID").toString()).updateChildren(History);
							History.clear();
							SketchwareUtil.showMessage(getApplicationContext(), "Successfully Match Joined.");
						}
						else {
							RadialProgress.show(ShuvoJoinActivity.this, "Insufficient balance.");
							SHUVO_TIMER = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											RadialProgress.dismiss();
										}
									});
								}
							};
							_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(1000, 1600));
						}
					}
				});
			}
		};
		_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
	}
	
}
