package com.taltefen.ludoclub;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ShuvoJoinActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();

	private String FORMAT = "";
	private String Player1 = "";
	
	private double balance = 0;
	private double winning = 0;
	private double EntryFee = 0;
	private double remainingFee = 0;
	private double Joined = 0;
	private double Played = 0;
	private double MatchID = 0;
	private double i = 0;
	
	private LinearLayout View;
	private LinearLayout Bg3;
	private LinearLayout Bg7;
	private LinearLayout PrizePool;
	private LinearLayout Bg9;
	private LinearLayout Bg10;
	private LinearLayout Bg11;
	private LinearLayout Bg13;
	private LinearLayout Bg14;
	private LinearLayout Bg15;
	private LinearLayout Bg38;
	private LinearLayout Bg39;
	private LinearLayout Bg40;
	private LinearLayout Bg46;
	
	private ScrollView Scroll;
	
	private TextView Rules;
	private TextView Tv9;
	private TextView Prize;
	private TextView Fee;
	private TextView Kill;
	
	private ImageView Copy1;
	private ImageView Copy2;
	private ImageView Refresh;
	
	private CardView Card3;
	
	private SharedPreferences SHUVO_DATA;
	private SharedPreferences SHUVO_ANIMATION;
	
	private TimerTask SHUVO_TIMER;
	private Calendar SHUVO_CALENDAR = Calendar.getInstance();
	
	private RecyclerView JoinersView;
	private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
	private HashMap<String, Object> FreeFire = new HashMap<>();
	private HashMap<String, Object> Joining = new HashMap<>();
	private HashMap<String, Object> History = new HashMap<>();
	private String FcmKey = "";
	
	private DatabaseReference Shuvo_Users = _firebase.getReference(" Shuvo_Users  ");
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference(" Shuvo_FreeFire  ");
	private DatabaseReference Shuvo_Joiners = _firebase.getReference(" Shuvo_Joiners  ");
	private DatabaseReference Shuvo_History = _firebase.getReference(" Shuvo_History  ");
	
	private void initializeLogic() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(0xFF101622);
		}
		_removeScollBar(Scroll);
		
		Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)14, 0xFF000000));
		Bg9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)360, 0xFF42A147));
		Bg10.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)360, 0xFF1B8AE6));
		Bg11.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)360, 0xFF424242));
		Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)360, 0xFF8828A5));
		Bg14.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)360, 0xFF3949AB));
		Bg15.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)20, (int)2, 0xFF434142, 0xFF000000));
		Bg38.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)18, 0xFF433B17));
		Bg39.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)18, 0xFF19321D));
		Bg40.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)18, 0xFF4A1713));
		_RippleRound(PrizePool, "#35484F", "#4D5C63", 16, 0, "#FFFFFF");
		_RippleRound(Copy1, "#101622", "#232A3A", 360, 0, "#FFFFFF");
		_RippleRound(Copy2, "#101622", "#232A3A", 360, 0, "#FFFFFF");
		_RippleRound(View, "#68548F", "#806EA0", 360, 0, "#FFFFFF");
		_RippleRound(Refresh, "#101622", "#232A3A", 360, 0, "#FFFFFF");
		if (Bg7.getBackground() != null) {
			Bg7.getBackground().mutate().setAlpha(110);
		}
		if (Bg15.getBackground() != null) {
			Bg15.getBackground().mutate().setAlpha(154);
		}
		int[] xnyize__grad = {
			Color.parseColor("#101622"),
			Color.parseColor("#101622")
		};
		GradientDrawable xnyize__gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, xnyize__grad);
		xnyize__gd.setCornerRadii(new float[]{0, 0, 0, 0, 40, 40, 40, 40});
		xnyize__gd.setStroke(0, Color.parseColor("#000000"));
		Bg3.setElevation(0);
		Bg3.setBackground(xnyize__gd);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Bg3.setClipToOutline(true);
		}
		JoinersView.setLayoutManager(new LinearLayoutManager(ShuvoJoinActivity.this));
		FORMAT = "yyyy-MM-dd HH:mm:ss";
		MatchID = 47910;
		Card3.setVisibility(View.GONE);
		Bg46.setVisibility(View.GONE);
		Rules.setTextSize((float)13);
		Tv9.setTextSize((float)13);
		Prize.setTextSize((float)22);
		Fee.setTextSize((float)22);
		Kill.setTextSize((float)22);
	}
	
	@Override
	public void onBackPressed() {
		SHUVO_ANIMATION.edit().putString("Slide", "True").commit();
		finish();
	}
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		final android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setShape(GradientDrawable.RECTANGLE);
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor(_strokeclr));
		_view.setBackground(GG);
		_view.setClickable(true);
		_view.setFocusable(true);
		_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				int colorFrom = 0;
				int colorTo = 0;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					colorFrom = GG.getColor().getDefaultColor();
					colorTo = Color.parseColor(_pressed);
					
				} else {
					if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
						colorFrom = GG.getColor().getDefaultColor();
						colorTo = Color.parseColor(_focus);
						
					} else {
						return false;
					}
				}
				ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
				colorAnimation.setDuration(400);
				colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animator) {
						GG.setColor((int) animator.getAnimatedValue());
					}
				});
				colorAnimation.start();
				return false;
			}
		});
	}
	public void _removeScollBar(final View _view) {
        _view.setVerticalScrollBarEnabled(false);
        _view.setHorizontalScrollBarEnabled(false);
    }
	public void _PlayerName1() {
		CustomLoader.getInstance(ShuvoJoinActivity.this).show();
		CustomLoader.getInstance(ShuvoJoinActivity.this).setText("Joining...");
		SHUVO_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CustomLoader.getInstance(ShuvoJoinActivity.this).dismiss();
						if ((balance + winning) > EntryFee || (balance + winning) == EntryFee) {
							if (balance > EntryFee || balance == EntryFee) {
								balance = balance - EntryFee;
							}
							else {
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
									byte[] buf = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21), (byte) (816990475 >>> 23), (byte) (1839554228 >>> 18), (byte) (-1691027566 >>> 22)};
									return new String(buf);
								}
							}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
							SHUVO_USERS.clear();
							FreeFire = new HashMap<>();
							FreeFire.put(SHUVO_DATA.getString(new Object() {
								int t;
								@Override
								public String toString() {
									t = -1691027566;
									byte[] buf = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21), (byte) (816990475 >>> 23), (byte) (1839554228 >>> 18), (byte) (-1691027566 >>> 22)};
									return new String(buf);
								}
							}.toString(), "").replace("@gmail.com", ""), "True");
							FreeFire.put("Player Joined", String.valueOf((long)(Joined + 1)));
							Shuvo_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
							FreeFire.clear();
							Joining = new HashMap<>();
							Joining.put("Name", Player1);
							Joining.put("Email", SHUVO_DATA.getString(new Object() {
								int t;
								@Override
								public String toString() {
									t = -1691027566;
									byte[] buf = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21), (byte) (816990475 >>> 23), (byte) (1839554228 >>> 18), (byte) (-1691027566 >>> 22)};
									return new String(buf);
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
							History.put("Title", "Games Club Match No.  (#".concat(String.valueOf((long)(MatchID)).concat(") (Game Name: ".concat(Player1.concat(")")))));
							History.put("Email", SHUVO_DATA.getString(new Object() {
								int t;
								@Override
								public String toString() {
									t = -1691027566;
									byte[] buf = {(byte) (807487674 >>> 5), (byte) (-1917364672 >>> 21), (byte) (816990475 >>> 23), (byte) (1839554228 >>> 18), (byte) (-1691027566 >>> 22)};
									return new String(buf);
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
							_timer.schedule(SHUVO_TIMER, (int)(SketchwareUtil.getRandom(1000, 1600)));
						}
					}
				});
			}
		};
		_timer.schedule(SHUVO_TIMER, (int)(SketchwareUtil.getRandom(150, 225)));
	}
}
