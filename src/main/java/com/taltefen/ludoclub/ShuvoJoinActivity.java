/*
 * Shows one match, chosen by the "Match Key" intent extra, from a Firebase Realtime Database and
 * lets the signed-in user join it as Solo, Duo or Squad. initialize binds the views, wires the
 * click handlers and attaches child listeners to six database nodes. The match listener fills the
 * screen and shared fields such as EntryFee, Joined, Action and Participants, while the user
 * listener keeps balance, winning, Played and FcmKey current. The join dialog reads those fields,
 * then _JoinSolo, _JoinDuo or _JoinSquad deducts the fee locally and writes the user, match,
 * joiner and history records. onCreate must run initialize before initializeLogic, and onDestroy
 * cancels the shared Timer and detaches every listener.
 */
package com.taltefen.ludoclub;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every listener and the joiner adapter compare record keys against
 * getIntent().getStringExtra("Match Key"), so one instance only ever reflects one match. Started
 * without that extra, the match fields keep their layout defaults.
 */
public class ShuvoJoinActivity extends AppCompatActivity {

	/**
	 * One Timer runs every delayed step on its background thread, so each TimerTask here switches
	 * back with runOnUiThread before touching views. Once onDestroy calls _timer.cancel(),
	 * scheduling on it throws IllegalStateException, as java.util.Timer always does after cancel.
	 */
	private Timer _timer = new Timer();
	/**
	 * Holds whichever task was scheduled last. Handlers reassign it before each schedule call, and
	 * the UI runnables cancel the task this field refers to at the moment they run.
	 */
	private TimerTask SHUVO_TIMER;
	/**
	 * Single database instance behind all six references declared below.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	private LinearLayout Background;
	private LinearLayout TopBar;
	private LinearLayout BG;
	/**
	 * Because this field is named View, expressions such as View.GONE or View.VISIBLE in this
	 * class resolve through the field and reach the static constants through a LinearLayout
	 * instance. View.OnClickListener in a type position still names the platform type. The adapter
	 * writes android.view.View in full.
	 */
	private LinearLayout View;
	private ImageView Arrow;
	private LinearLayout RoomBG;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout Bg3;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private LinearLayout Bg9;
	private LinearLayout Bg10;
	private LinearLayout Bg11;
	private LinearLayout Bg12;
	private LinearLayout Bg13;
	private LinearLayout Bg14;
	private LinearLayout Bg15;
	private LinearLayout Bg16;
	private LinearLayout Bg17;
	private LinearLayout Bg18;
	private LinearLayout Bg19;
	private LinearLayout Bg20;
	private LinearLayout Bg21;
	private LinearLayout Bg22;
	private LinearLayout Bg23;
	private LinearLayout Bg24;
	private LinearLayout Bg25;
	private LinearLayout Bg26;
	private LinearLayout Bg27;
	private LinearLayout Bg28;
	private LinearLayout Bg30;
	private LinearLayout Bg31;
	private LinearLayout Bg32;
	private LinearLayout Bg33;
	private LinearLayout Bg34;
	private LinearLayout Bg35;
	private LinearLayout Bg36;
	private LinearLayout Bg37;
	private LinearLayout Bg38;
	private LinearLayout Bg39;
	private LinearLayout Bg40;
	private LinearLayout Bg41;
	private LinearLayout Bg42;
	private LinearLayout Bg43;
	private LinearLayout Bg44;
	private LinearLayout Bg45;
	private LinearLayout Bg46;
	private LinearLayout Bg47;
	private LinearLayout Bg69;
	private TextView RoomID;
	private TextView RoomPass;
	private TextView Type;
	private TextView Time;
	private TextView Kill;
	private TextView Prize;
	private TextView Entry;
	private ImageView Img1;
	private ImageView Img2;
	private ImageView Img3;
	private ImageView Img4;
	private ImageView Img5;
	private ImageView Img6;
	private ImageView Img7;
	private ImageView Img8;
	private ImageView Img9;
	private ImageView Img10;
	private ImageView Img11;
	private ImageView Img12;
	private TextView Tv7;
	private TextView Tv8;
	private TextView Tv9;
	private TextView Tv10;
	private TextView Tv11;
	private TextView Tv12;
	private LinearLayout EmptyView;
	private CardView Card1;
	private CardView Card2;
	private ImageView Copy1;
	private ImageView Copy2;
	private TextView Tv1;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	private TextView Tv5;
	/**
	 * Holds text like "3 Spots available" or "Seats Full". The join dialog copies it with
	 * "available" swapped for "left".
	 */
	private TextView Need;
	private TextView Map;
	/**
	 * Holds the per-seat entry fee as plain digits. The join dialog parses it with
	 * Double.parseDouble to price Duo and Squad, so it must stay numeric.
	 */
	private TextView Fee;
	private TextView Title;
	private ScrollView Scroll;
	private TextView Rules;
	private ImageView Img13;
	private TextView Tv6;
	private ImageView Img14;
	private LinearLayout PrizePool;
	private TextView Tv71;
	private CardView Card3;
	private LinearLayout Dev1;
	private TextView Version;
	private TextView Tv13;
	/**
	 * Receives the countdown in the form "DDd HHh MMm SSs", or "Match Started" or "ERROR", from
	 * the runnable that the match listener starts.
	 */
	private TextView day;
	private LinearLayout Join;
	private TextView FeeType;
	private ImageView Refresh;
	private RecyclerView JoinersView;
	/**
	 * Private preferences file "APP_DATA". A string stored there, with the mail-domain suffix
	 * removed, is the user's record key in the users node and also the per-user flag key inside
	 * the match record.
	 */
	private SharedPreferences SHUVO_DATA;
	/**
	 * Private preferences file "APP_ANIMATION". Both exit paths set its "Slide" entry to "True"
	 * before finishing.
	 */
	private SharedPreferences SHUVO_ANIMATION;
	/**
	 * Reused for every link tap. Its action and data are overwritten each time before
	 * startActivity.
	 */
	private Intent SHUVO_LINKS  = new Intent();
	/**
	 * The Calendar is reset to the moment of each join, whose joiner and history records carry its time.
	 */
	private Calendar SHUVO_CALENDAR = Calendar.getInstance();
	/**
	 * Prize distribution text from the match's "Prize Pool". While it is empty, the bottom sheet
	 * keeps the text from its own layout.
	 */
	private String Distribution = "";
	/**
	 * Pattern the countdown uses to parse the match's "Input" end time. initializeLogic assigns
	 * the same pattern again.
	 */
	private String FORMAT = "yyyy-MM-dd HH:mm:ss";
	private String Link = "";
	/**
	 * The match's "Participants" value. The View button acts only on exactly "Show" or "Hide".
	 */
	private String Participants = "";
	/**
	 * Mode chosen in the join dialog: "Solo", "Duo" or "Squad". It is reset to "Solo" each time
	 * the dialog opens.
	 */
	private String EntryType = "";
	/**
	 * The match's "Entry Type". It decides which mode buttons the join dialog shows.
	 */
	private String Action = "";
	/**
	 * Game names copied from the dialog's inputs right before a _Join call. Only the slots of the
	 * chosen mode are refreshed, so unused slots keep text from earlier joins.
	 */
	private String Player1 = "";
	private String Player2 = "";
	private String Player3 = "";
	private String Player4 = "";
	/**
	 * Wallet amounts mirrored from the user's record by the users listener and reduced locally
	 * when a join succeeds. Both stay 0 until the record arrives.
	 */
	private double balance = 0;
	private double winning = 0;
	/**
	 * The match listener sets this to the per-seat fee. The dialog then replaces it with the total
	 * for all seats just before a _Join call, so the wallet check and the history "Amount" both
	 * use the total.
	 */
	private double EntryFee = 0;
	/**
	 * Part of the total fee still owed after the balance is emptied; it is taken from winnings.
	 */
	private double remainingFee = 0;
	/**
	 * Scratch maps that are each rebuilt and then cleared around one updateChildren call in the
	 * _Join methods.
	 */
	private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
	private HashMap<String, Object> FreeFire = new HashMap<>();
	/**
	 * The match's "Player Joined" count. A join writes it back raised by 1, 2 or 4.
	 */
	private double Joined = 0;
	private HashMap<String, Object> Joining = new HashMap<>();
	private HashMap<String, Object> History = new HashMap<>();
	/**
	 * The user's "FcmID", copied into every joiner record as "Fcm Key".
	 */
	private String FcmKey = "";
	/**
	 * The user's "Total Play". A join writes it back raised by one, whatever the mode.
	 */
	private double Played = 0;
	/**
	 * Match number shown in history titles. initializeLogic sets a starting value, and the match
	 * listener replaces it with the record's "MatchID".
	 */
	private double MatchID = 0;
	/**
	 * Index walked alongside the loop counter when the joiner listener searches JoinerView by
	 * "Join Key".
	 */
	private double JoiningValue = 0;
	/**
	 * Running row number, recomputed inside the adapter's onBindViewHolder for each bound row.
	 */
	private double Pos = 0;
	private double i = 0;
	/**
	 * Every joiner record of every match, in database order. The adapter hides rows that belong to
	 * other matches.
	 */
	private ArrayList<HashMap<String, Object>> JoinerView = new ArrayList<>();
	/**
	 * The users node. Its child listener keeps the wallet fields current, and the _Join methods
	 * write the updated wallet back to the same child.
	 */
	private DatabaseReference Shuvo_Users = _firebase.getReference(" Kestrel_Users  ");
	private ChildEventListener _Shuvo_Users_child_listener;
	/**
	 * The matches node. It is read for the screen content and written with the joined count and
	 * the per-user flag.
	 */
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference(" Kestrel_FreeFire  ");
	private ChildEventListener _Shuvo_FreeFire_child_listener;
	/**
	 * The joiners node, holding one child per joined game name and shared by all matches.
	 */
	private DatabaseReference Shuvo_Joiners = _firebase.getReference(" Kestrel_Joiners  ");
	private ChildEventListener _Shuvo_Joiners_child_listener;
	/**
	 * The history node. This screen only writes to it; its listener callbacks are empty.
	 */
	private DatabaseReference Shuvo_History = _firebase.getReference(" Kestrel_History  ");
	private ChildEventListener _Shuvo_History_child_listener;
	/**
	 * The rules node. Only its "App_Rules" child is used.
	 */
	private DatabaseReference Shuvo_Rules = _firebase.getReference(" Kestrel_Rules  ");
	private ChildEventListener _Shuvo_Rules_child_listener;
	/**
	 * The admin node. Only "Video 3" under "App_Admin" is read.
	 */
	private DatabaseReference Shuvo_Admin = _firebase.getReference(" Kestrel_Admin  ");
	private ChildEventListener _Shuvo_Admin_child_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize runs, since every findViewById there reads
		// from it.
		setContentView(R.layout.shuvo_join);
		// initialize also attaches all the database listeners, so data can start arriving while
		// the permission request below is still pending.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);

		// When READ_EXTERNAL_STORAGE is denied, initializeLogic waits until the request with code
		// 1000 returns. Otherwise it runs here at once.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);

		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Startup continues whether or not the permission was granted.
		if (requestCode == 1000) {
			// Same request code as in onCreate. Results for other codes never reach
			// initializeLogic, so its styling and starting values would not be applied.
			initializeLogic();
		}
	}


	/**
	 * Binds the views, hooks up the click handlers and attaches the six database child listeners.
	 * All the listeners stay attached until onDestroy removes them.
	 */
	private void initialize(Bundle _savedInstanceState) {
		TopBar = (LinearLayout) findViewById(R.id.TopBar);
		Scroll = (ScrollView) findViewById(R.id.Scroll);
		Bg30 = (LinearLayout) findViewById(R.id.Bg30);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Arrow = (ImageView) findViewById(R.id.Arrow);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		BG = (LinearLayout) findViewById(R.id.BG);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		Card1 = (CardView) findViewById(R.id.Card1);
		Bg45 = (LinearLayout) findViewById(R.id.Bg45);
		Background = (LinearLayout) findViewById(R.id.Background);
		Bg4 = (LinearLayout) findViewById(R.id.Bg4);
		Bg5 = (LinearLayout) findViewById(R.id.Bg5);
		Bg8 = (LinearLayout) findViewById(R.id.Bg8);
		Bg12 = (LinearLayout) findViewById(R.id.Bg12);
		Bg15 = (LinearLayout) findViewById(R.id.Bg15);
		Title = (TextView) findViewById(R.id.Title);
		Bg7 = (LinearLayout) findViewById(R.id.Bg7);
		Img2 = (ImageView) findViewById(R.id.Img2);
		Time = (TextView) findViewById(R.id.Time);
		Bg9 = (LinearLayout) findViewById(R.id.Bg9);
		Bg10 = (LinearLayout) findViewById(R.id.Bg10);
		Bg11 = (LinearLayout) findViewById(R.id.Bg11);
		Img3 = (ImageView) findViewById(R.id.Img3);
		Map = (TextView) findViewById(R.id.Map);
		Img4 = (ImageView) findViewById(R.id.Img4);
		Entry = (TextView) findViewById(R.id.Entry);
		Img5 = (ImageView) findViewById(R.id.Img5);
		Version = (TextView) findViewById(R.id.Version);
		Bg13 = (LinearLayout) findViewById(R.id.Bg13);
		Bg14 = (LinearLayout) findViewById(R.id.Bg14);
		Img6 = (ImageView) findViewById(R.id.Img6);
		Type = (TextView) findViewById(R.id.Type);
		Img7 = (ImageView) findViewById(R.id.Img7);
		FeeType = (TextView) findViewById(R.id.FeeType);
		Bg16 = (LinearLayout) findViewById(R.id.Bg16);
		Bg17 = (LinearLayout) findViewById(R.id.Bg17);
		Bg18 = (LinearLayout) findViewById(R.id.Bg18);
		Bg19 = (LinearLayout) findViewById(R.id.Bg19);
		Bg22 = (LinearLayout) findViewById(R.id.Bg22);
		Bg26 = (LinearLayout) findViewById(R.id.Bg26);
		Bg38 = (LinearLayout) findViewById(R.id.Bg38);
		Img8 = (ImageView) findViewById(R.id.Img8);
		Tv3 = (TextView) findViewById(R.id.Tv3);
		Prize = (TextView) findViewById(R.id.Prize);
		Bg24 = (LinearLayout) findViewById(R.id.Bg24);
		Bg28 = (LinearLayout) findViewById(R.id.Bg28);
		Bg39 = (LinearLayout) findViewById(R.id.Bg39);
		Img10 = (ImageView) findViewById(R.id.Img10);
		Tv4 = (TextView) findViewById(R.id.Tv4);
		Fee = (TextView) findViewById(R.id.Fee);
		Bg20 = (LinearLayout) findViewById(R.id.Bg20);
		Bg21 = (LinearLayout) findViewById(R.id.Bg21);
		Bg23 = (LinearLayout) findViewById(R.id.Bg23);
		Bg27 = (LinearLayout) findViewById(R.id.Bg27);
		Bg40 = (LinearLayout) findViewById(R.id.Bg40);
		Img9 = (ImageView) findViewById(R.id.Img9);
		Tv5 = (TextView) findViewById(R.id.Tv5);
		Kill = (TextView) findViewById(R.id.Kill);
		PrizePool = (LinearLayout) findViewById(R.id.PrizePool);
		Img11 = (ImageView) findViewById(R.id.Img11);
		Tv6 = (TextView) findViewById(R.id.Tv6);
		Bg41 = (LinearLayout) findViewById(R.id.Bg41);
		Bg42 = (LinearLayout) findViewById(R.id.Bg42);
		Bg43 = (LinearLayout) findViewById(R.id.Bg43);
		Img12 = (ImageView) findViewById(R.id.Img12);
		Tv7 = (TextView) findViewById(R.id.Tv7);
		Card2 = (CardView) findViewById(R.id.Card2);
		Rules = (TextView) findViewById(R.id.Rules);
		Bg44 = (LinearLayout) findViewById(R.id.Bg44);
		Img13 = (ImageView) findViewById(R.id.Img13);
		Tv8 = (TextView) findViewById(R.id.Tv8);
		View = (LinearLayout) findViewById(R.id.View);
		Bg46 = (LinearLayout) findViewById(R.id.Bg46);
		Card3 = (CardView) findViewById(R.id.Card3);
		Img14 = (ImageView) findViewById(R.id.Img14);
		Tv9 = (TextView) findViewById(R.id.Tv9);
		Tv10 = (TextView) findViewById(R.id.Tv10);
		Refresh = (ImageView) findViewById(R.id.Refresh);
		Bg47 = (LinearLayout) findViewById(R.id.Bg47);
		EmptyView = (LinearLayout) findViewById(R.id.EmptyView);
		JoinersView = (RecyclerView) findViewById(R.id.JoinersView);
		Tv11 = (TextView) findViewById(R.id.Tv11);
		RoomBG = (LinearLayout) findViewById(R.id.RoomBG);
		Bg31 = (LinearLayout) findViewById(R.id.Bg31);
		Bg32 = (LinearLayout) findViewById(R.id.Bg32);
		Bg33 = (LinearLayout) findViewById(R.id.Bg33);
		Tv13 = (TextView) findViewById(R.id.Tv13);
		Bg34 = (LinearLayout) findViewById(R.id.Bg34);
		Bg35 = (LinearLayout) findViewById(R.id.Bg35);
		Bg69 = (LinearLayout) findViewById(R.id.Bg69);
		Copy1 = (ImageView) findViewById(R.id.Copy1);
		Bg36 = (LinearLayout) findViewById(R.id.Bg36);
		Tv71 = (TextView) findViewById(R.id.Tv71);
		RoomID = (TextView) findViewById(R.id.RoomID);
		Bg25 = (LinearLayout) findViewById(R.id.Bg25);
		Copy2 = (ImageView) findViewById(R.id.Copy2);
		Bg37 = (LinearLayout) findViewById(R.id.Bg37);
		Tv12 = (TextView) findViewById(R.id.Tv12);
		RoomPass = (TextView) findViewById(R.id.RoomPass);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		Join = (LinearLayout) findViewById(R.id.Join);
		Img1 = (ImageView) findViewById(R.id.Img1);
		day = (TextView) findViewById(R.id.day);
		Dev1 = (LinearLayout) findViewById(R.id.Dev1);
		Need = (TextView) findViewById(R.id.Need);
		Tv2 = (TextView) findViewById(R.id.Tv2);
		SHUVO_ANIMATION = getSharedPreferences("APP_ANIMATION", Activity.MODE_PRIVATE);
		SHUVO_DATA = getSharedPreferences("APP_DATA", Activity.MODE_PRIVATE);
		
		Arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit() writes synchronously, so the "Slide" flag is stored before finish()
				// runs.
				SHUVO_ANIMATION.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		// Opens a bottom sheet built from the prize layout, showing the current Distribution text.
		// Its BG, Dev1, Prize and Title are the sheet's own views and shadow the activity fields
		// of the same names inside this handler.
		PrizePool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final com.google.android.material.bottomsheet.BottomSheetDialog bd = new com.google.android.material.bottomsheet.BottomSheetDialog(ShuvoJoinActivity.this);View dialogView=getLayoutInflater().inflate(R.layout.prize,null);bd.setContentView(dialogView);
				{
					// Clears the background of the sheet container so the rounded top corners
					// drawn on BG below stay visible.
					FrameLayout bottomSheet = bd.getWindow().findViewById(R.id.design_bottom_sheet);
					bottomSheet.setBackgroundResource(android.R.color.transparent);
				}
				final LinearLayout BG = (LinearLayout)dialogView.findViewById(R.id.BG);final LinearLayout Dev1 = (LinearLayout)dialogView.findViewById(R.id.Dev1);final TextView Prize = (TextView)dialogView.findViewById(R.id.Prize);final TextView Title = (TextView)dialogView.findViewById(R.id.Title);
				// Anonymous GradientDrawable subclass whose getIns sets the radius and color and
				// returns itself, so a configured drawable can be built inline. Radius 360 turns
				// the small divider into a pill shape.
				Dev1.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(360,0xff9e9e9e));
				
				GradientDrawable bgGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
				// Radii run top-left, top-right, bottom-right, bottom-left as x/y pairs, so 80 on
				// the first four values rounds only the top two corners.
				bgGradient.setCornerRadii(new float[]{80,80,80,80,0f,0f,0f,0f});
				bgGradient.setStroke(0, Color.parseColor("#000000"));BG.setElevation(0f);
				BG.setBackground(bgGradient);
				if (!Distribution.equals("")) {
					Prize.setText(Distribution);
				}
				Title.setText(Title.getText().toString());
				bd.show();
			}
		});
		
		Bg44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Link.startsWith("https://")) {
					SHUVO_LINKS.setAction(Intent.ACTION_VIEW);
					SHUVO_LINKS.setData(Uri.parse(Link));
					startActivity(SHUVO_LINKS);
				}
			}
		});
		
		// With "Show", a loader appears for a short delay, then the View button hides while Card3
		// and Bg46 (hidden in initializeLogic) appear. With "Hide", a message shows for a longer
		// delay. Any other value, including the initial empty string, does nothing.
		View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Participants.equals("Show")) {
					CustomLoader.getInstance(ShuvoJoinActivity.this)
							         .show();
					CustomLoader.getInstance(ShuvoJoinActivity.this)
							         .hideText();
					SHUVO_TIMER = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
										@Override
										public void run() {
											CustomLoader.getInstance(ShuvoJoinActivity.this)
													         .dismiss();
											SHUVO_TIMER.cancel();
											View.setVisibility(View.GONE);
											Card3.setVisibility(View.VISIBLE);
											Bg46.setVisibility(View.VISIBLE);
										}
									});
							}
						};
					_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(250, 500));
				}
				if (Participants.equals("Hide")) {
					RadialProgress.show(ShuvoJoinActivity.this, "Participants Hidden");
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
		
		// Only shows the loader and dismisses it after a short delay. The joiner list itself is
		// kept current by the joiners listener, not by this handler.
		Refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				CustomLoader.getInstance(ShuvoJoinActivity.this)
						         .show();
				CustomLoader.getInstance(ShuvoJoinActivity.this)
						         .hideText();
				SHUVO_TIMER = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run() {
										SHUVO_TIMER.cancel();
										CustomLoader.getInstance(ShuvoJoinActivity.this)
												         .dismiss();
									}
								});
						}
					};
				_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(200, 350));
			}
		});
		
		Copy1.setOnClickListener(new View.OnClickListener() {
			// Copies the RoomID text as displayed, which reads "Loading..." until the room details
			// arrive.
			@Override
			public void onClick(View _view) {
				((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", RoomID.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Room ID copied into clipboard.");
			}
		});
		
		Copy2.setOnClickListener(new View.OnClickListener() {
			// Copies the RoomPass text as displayed, including "Loading..." before the password
			// arrives.
			@Override
			public void onClick(View _view) {
				((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", RoomPass.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Password copied into clipboard.");
			}
		});
		
		// Builds a fresh join dialog on each tap. The user picks a mode among those Action allows
		// and enters one, two or four game names. The dialog's Join button validates them, stores
		// EntryFee and the names, calls the matching _Join method and fades the dialog out.
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// From here on, local views such as BG, Join, Bg2 and Img1 belong to the dialog
				// and shadow the activity fields of the same names inside this handler.
				final AlertDialog dialog = new AlertDialog.Builder(ShuvoJoinActivity.this).create();LayoutInflater inflater = getLayoutInflater();
				final View inflate = inflater.inflate(R.layout.join,null);
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);dialog.setView(inflate);
				// The copied spots text turns "3 Spots available" into "3 Spots left". MinimumFee
				// shows the per-seat fee with the "৳" prefix.
				final LinearLayout BG = (LinearLayout)inflate.findViewById(R.id.BG);final LinearLayout Bg2 = (LinearLayout)inflate.findViewById(R.id.Bg2);final LinearLayout Bg7 = (LinearLayout)inflate.findViewById(R.id.Bg7);final LinearLayout Bg10 = (LinearLayout)inflate.findViewById(R.id.Bg10);final LinearLayout Bg11 = (LinearLayout)inflate.findViewById(R.id.Bg11);final LinearLayout Bg12 = (LinearLayout)inflate.findViewById(R.id.Bg12);final LinearLayout Bg13 = (LinearLayout)inflate.findViewById(R.id.Bg13);final LinearLayout Join = (LinearLayout)inflate.findViewById(R.id.Join);final LinearLayout Solo = (LinearLayout)inflate.findViewById(R.id.Solo);final LinearLayout Duo = (LinearLayout)inflate.findViewById(R.id.Duo);final LinearLayout Squad = (LinearLayout)inflate.findViewById(R.id.Squad);final ImageView Img1 = (ImageView)inflate.findViewById(R.id.Img1);final ImageView Img2 = (ImageView)inflate.findViewById(R.id.Img2);final ImageView Img3 = (ImageView)inflate.findViewById(R.id.Img3);final EditText Name1 = (EditText)inflate.findViewById(R.id.Name1);final EditText Name2 = (EditText)inflate.findViewById(R.id.Name2);final EditText Name3 = (EditText)inflate.findViewById(R.id.Name3);final EditText Name4 = (EditText)inflate.findViewById(R.id.Name4);final TextView Tv3 = (TextView)inflate.findViewById(R.id.Tv3);final TextView Tv4 = (TextView)inflate.findViewById(R.id.Tv4);final TextView Tv5 = (TextView)inflate.findViewById(R.id.Tv5);final TextView Title = (TextView)inflate.findViewById(R.id.Title);Title.setText(Title.getText().toString());((TextView)inflate.findViewById(R.id.MinimumFee)).setText("৳"
								.concat(Fee.getText().toString()));
				((TextView)inflate.findViewById(R.id.Spots)).setText(Need.getText().toString().replace("available", "left"));
				// TotalFee's text is the source of the charge: the mode handlers rewrite it, and
				// the Join button parses it back.
				final TextView TotalFee = (TextView)inflate.findViewById(R.id.TotalFee);
				TotalFee.setText("৳"
						.concat(Fee.getText().toString()));
				// Every dialog opens in Solo with only the first name box visible, which matches
				// the default TotalFee.
				EntryType = "Solo";
				Img1.setVisibility(View.VISIBLE);
				Img2.setVisibility(View.GONE);
				Img3.setVisibility(View.GONE);
				Bg10.setVisibility(View.VISIBLE);
				Bg11.setVisibility(View.GONE);
				Bg12.setVisibility(View.GONE);
				Bg13.setVisibility(View.GONE);
				Join.setElevation(7f);
				Tv3.setTextColor(0xff000000);
				Tv4.setTextColor(0xffffffff);
				Tv5.setTextColor(0xffffffff);
				// Card and input-box backgrounds. Each box from Bg10 to Bg13 gets a 2 px gray
				// stroke until a focus change replaces it.
				BG.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(18, 0xffffffff));
				Bg2.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(14, 0xffeeeeee));
				
				Bg7.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(10, 0xff616161));
				
				Bg10.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b, int c, int d) {
							this.setCornerRadius(a);
							this.setStroke(b, c);
							this.setColor(d);
							return this;
						}
					}.getIns(7, 2, 0xff757575, 0xffffffff));
				
				Bg11.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b, int c, int d) {
							this.setCornerRadius(a);
							this.setStroke(b, c);
							this.setColor(d);
							return this;
						}
					}.getIns(7, 2, 0xff757575, 0xffffffff));
				
				Bg12.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b, int c, int d) {
							this.setCornerRadius(a);
							this.setStroke(b, c);
							this.setColor(d);
							return this;
						}
					}.getIns(7, 2, 0xff757575, 0xffffffff));
				
				Bg13.setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b, int c, int d) {
							this.setCornerRadius(a);
							this.setStroke(b, c);
							this.setColor(d);
							return this;
						}
					}.getIns(7, 2, 0xff757575, 0xffffffff));
				// A yellow fill marks the selected mode. Unselected modes get dark gray with a 1
				// px stroke, because _RippleRound casts 1.8 to int.
				_RippleRound(Join, "#FFEB3C", "#E5D335", 20, 0, "#FFFFFF");
				_RippleRound(Solo, "#FFEB3C", "#EADD77", 12, 0, "#FFEB3C");
				_RippleRound(Duo, "#424242", "#737373", 12, 1.8, "#79767D");
				_RippleRound(Squad, "#424242", "#737373", 12, 1.8, "#79767D");
				// On focus the box gets a 3 px purple stroke ((int) 3.7f). On blur it gets a 2 px
				// gray stroke ((int) 2.85f). The other three listeners do the same for their own
				// boxes.
				Name1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								Bg10.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 3.7f, 0xff68568a, 0xffffffff));
							} else {
								Bg10.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 2.85f, 0xff757575, 0xffffffff));
							}
						}
					});
				Name2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								Bg11.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 3.7f, 0xff68568a, 0xffffffff));
							} else {
								Bg11.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 2.85f, 0xff757575, 0xffffffff));
							}
						}
					});
				Name3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								Bg12.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 3.7f, 0xff68568a, 0xffffffff));
							} else {
								Bg12.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 2.85f, 0xff757575, 0xffffffff));
							}
						}
					});
				Name4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								Bg13.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 3.7f, 0xff68568a, 0xffffffff));
							} else {
								Bg13.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(float a, float b, int c, int d) {
											this.setCornerRadius(a);
											this.setStroke((int) b, c);
											this.setColor(d);
											return this;
										}
									}.getIns(7, 2.85f, 0xff757575, 0xffffffff));
							}
						}
					});
				// Solo is shown for all three values, "Duo" adds the Duo button, and "Squad" adds
				// both. Any other Action leaves the layout's default visibility.
				if (Action.equals("Solo")) {
					Solo.setVisibility(View.VISIBLE);
					Duo.setVisibility(View.GONE);
					Squad.setVisibility(View.GONE);
				};
				if (Action.equals("Duo")) {
					Solo.setVisibility(View.VISIBLE);
					Duo.setVisibility(View.VISIBLE);
					Squad.setVisibility(View.GONE);
				};
				if (Action.equals("Squad")) {
					Solo.setVisibility(View.VISIBLE);
					Duo.setVisibility(View.VISIBLE);
					Squad.setVisibility(View.VISIBLE);
				};
				// Each mode handler sets EntryType, shows one check image, reveals 1, 2 or 4 name
				// boxes and sets TotalFee to the fee times the seat count, cast to long. With a
				// fee of 25 that gives "৳25", "৳50" or "৳100". A fee of 12.3 in Squad gives 49.2,
				// shown as "৳49".
				View.OnClickListener _Solo = new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						EntryType = "Solo";
						Img1.setVisibility(View.VISIBLE);
						Img2.setVisibility(View.GONE);
						Img3.setVisibility(View.GONE);
						Bg10.setVisibility(View.VISIBLE);
						Bg11.setVisibility(View.GONE);
						Bg12.setVisibility(View.GONE);
						Bg13.setVisibility(View.GONE);
						Tv3.setTextColor(0xff000000);
						Tv4.setTextColor(0xffffffff);
						Tv5.setTextColor(0xffffffff);
						((TextView)inflate.findViewById(R.id.TotalFee)).setText("৳".concat(String.valueOf((long)(Double.parseDouble(Fee.getText().toString()) * 1))));
						_RippleRound(Solo, "#FFEB3C", "#EADB7C", 12, 0, "#79767D");
						_RippleRound(Duo, "#424242", "#737373", 12, 1.8, "#79767D");
						_RippleRound(Squad, "#424242", "#737373", 12, 1.8, "#79767D");
					}
				};
				View.OnClickListener _Duo = new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						EntryType = "Duo";
						Img1.setVisibility(View.GONE);
						Img2.setVisibility(View.VISIBLE);
						Img3.setVisibility(View.GONE);
						Bg10.setVisibility(View.VISIBLE);
						Bg11.setVisibility(View.VISIBLE);
						Bg12.setVisibility(View.GONE);
						Bg13.setVisibility(View.GONE);
						Tv3.setTextColor(0xffffffff);
						Tv4.setTextColor(0xff000000);
						Tv5.setTextColor(0xffffffff);
						((TextView)inflate.findViewById(R.id.TotalFee)).setText("৳".concat(String.valueOf((long)(Double.parseDouble(Fee.getText().toString()) * 2))));
						_RippleRound(Solo, "#424242", "#737373", 12, 1.8, "#79767D");
						_RippleRound(Duo, "#FFEB3C", "#EADB7C", 12, 0, "#79767D");
						_RippleRound(Squad, "#424242", "#737373", 12, 1.8, "#79767D");
					}
				};
				View.OnClickListener _Squad = new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						EntryType = "Squad";
						Img1.setVisibility(View.GONE);
						Img2.setVisibility(View.GONE);
						Img3.setVisibility(View.VISIBLE);
						Bg10.setVisibility(View.VISIBLE);
						Bg11.setVisibility(View.VISIBLE);
						Bg12.setVisibility(View.VISIBLE);
						Bg13.setVisibility(View.VISIBLE);
						Tv3.setTextColor(0xffffffff);
						Tv4.setTextColor(0xffffffff);
						Tv5.setTextColor(0xff000000);
						((TextView)inflate.findViewById(R.id.TotalFee)).setText("৳".concat(String.valueOf((long)(Double.parseDouble(Fee.getText().toString()) * 4))));
						_RippleRound(Solo, "#424242", "#737373", 12, 1.8, "#79767D");
						_RippleRound(Duo, "#424242", "#737373", 12, 1.8, "#79767D");
						_RippleRound(Squad, "#FFEB3C", "#EADB7C", 12, 0, "#79767D");
					}
				};
				Solo.setOnClickListener(_Solo);
				Duo.setOnClickListener(_Duo);
				// Empty listener whose only effect is to make BG clickable. Taps inside the card
				// are consumed there and never reach the outside-tap check on the decor view.
				Squad.setOnClickListener(_Squad);View.OnClickListener _NoAction = new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						
					}
				};
				BG.setOnClickListener(_NoAction);
				// Checks the names in box order for the chosen mode. The first empty one shows
				// "Joining..." briefly, fades the dialog and then shows the rule message. Only
				// when every required name is filled does it call the _Join method.
				Join.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							if (EntryType.equals("Solo")) {
								// Solo needs only Name1. An empty name runs the same
								// loader-then-message sequence as in the other modes.
								if (Name1.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									// Two chained tasks: after the first delay the dialog fades
									// and the message appears, and a second task dismisses the
									// message after another delay.
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															// Fade-out: the one-element array stops it from
															// running twice. BG animates to transparent over 680
															// ms on a hardware layer, and the end action
															// restores the layer type and dismisses the dialog
															// only if it is still showing.
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Solo, you must enter exactly 1\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else {
									// Strips the "৳" prefix to recover the total, e.g. "৳100"
									// becomes 100.0, so EntryFee now covers every seat of the
									// mode.
									EntryFee = Double.parseDouble(TotalFee.getText().toString().replace("৳", ""));
									Player1 = Name1.getText().toString();
									// The join itself runs later on the shared Timer. The dialog
									// fades out right away without waiting for it.
									_JoinSolo();
									boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
								}
							};
							// Duo checks Name1 and then Name2 and needs both. The first empty box
							// triggers the message.
							if (EntryType.equals("Duo")) {
								if (Name1.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Duo, you must enter exactly 2\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else if (Name2.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Duo, you must enter exactly 2\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else {
									EntryFee = Double.parseDouble(TotalFee.getText().toString().replace("৳", ""));
									Player1 = Name1.getText().toString();
									Player2 = Name2.getText().toString();
									_JoinDuo();
									boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
								}
							};
							// Squad checks Name1 to Name4 in order and goes ahead only when all
							// four hold text.
							if (EntryType.equals("Squad")) {
								if (Name1.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Squad, you must enter exactly 4\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else if (Name2.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Squad, you must enter exactly 4\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else if (Name3.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Squad, you must enter exactly 4\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else if (Name4.getText().toString().equals("")) {
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .show();
									CustomLoader.getInstance(ShuvoJoinActivity.this)
											         .setText("Joining...");
									SHUVO_TIMER = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
														@Override
														public void run() {
															boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
															CustomLoader.getInstance(ShuvoJoinActivity.this)
																	         .dismiss();
															SHUVO_TIMER.cancel();
															RadialProgress.show(ShuvoJoinActivity.this, "For Squad, you must enter exactly 4\nnames.");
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
													});
											}
										};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
								}
								else {
									// Same step as in Solo and Duo, here reading the four-seat
									// total from TotalFee.
									EntryFee = Double.parseDouble(TotalFee.getText().toString().replace("৳", ""));
									Player1 = Name1.getText().toString();
									Player2 = Name2.getText().toString();
									Player3 = Name3.getText().toString();
									Player4 = Name4.getText().toString();
									_JoinSquad();
									boolean[] isDismissing = new boolean[1];new Runnable() { public void run() { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(new Runnable() { @Override public void run() { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) {} } }) .start(); } } }.run();
								}
							};
						}
					});
				// A dialog keeps only one key listener. The assignment further down in this same
				// UI-thread handler replaces this one before any key event can reach it.
				dialog.setOnKeyListener((dialog3, keyCode, event) -> {
						if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
							BG.animate()
								.alpha(0f)
								.setDuration(680)
								.withEndAction(()-> {
									dialog.dismiss();
								})
								.start();
							return true;
						}
						return false;
					});
				// Shared with EXIT, so the outside-tap path and the back path fade and dismiss at
				// most once.
				boolean[] isDismissing = new boolean[1];
				if (dialog.getWindow() != null) {
					// Window animations are turned off so only BG's alpha fade is visible.
					dialog.getWindow().setWindowAnimations(0);
					// Keeps the keyboard hidden when the dialog opens and stops the window from
					// resizing when the keyboard appears.
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
				}
				// BG starts transparent and is faded in after layout.
				BG.setAlpha(0f);
				BG.setVisibility(View.VISIBLE);
				// Fade-out used by both the outside tap and the back key. The isDismissing guard
				// makes repeated triggers during the 680 ms animation do nothing.
				final Runnable EXIT = () -> { if (!isDismissing[0] && dialog != null && BG != null) { isDismissing[0] = true; BG.setLayerType(View.LAYER_TYPE_HARDWARE, null); BG.animate() .alpha(0f) .setDuration(680) .setInterpolator(new AccelerateDecelerateInterpolator()) .withEndAction(() -> { try { BG.setLayerType(View.LAYER_TYPE_NONE, null); if (dialog != null && dialog.isShowing()) { dialog.dismiss(); } } catch (Exception e) { } }) .start(); } };
				// Neither back nor outside taps dismiss the dialog directly. Both go through EXIT
				// via the key and touch listeners below, so the fade always runs first.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				
				dialog.show();
				
				// The window token exists only once the dialog is showing, which is why this step
				// follows show().
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null && inflate.getWindowToken() != null) {
					imm.hideSoftInputFromWindow(inflate.getWindowToken(), 0);
				}
				// Runs only once: the listener removes itself on the first layout pass, and the
				// fade-in starts 50 ms later and lasts 680 ms.
				BG.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener(){
						@Override
						public void onGlobalLayout(){
							BG.getViewTreeObserver().removeOnGlobalLayoutListener(this);BG.postDelayed(new Runnable(){
									@Override
									public void run(){
										BG.animate()
												.alpha(1f)
												.setDuration(680)
												.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator())
												.start();
									}
								}, 50);
						}
					});
				// Compares the raw screen position of a press with BG's on-screen rectangle. With
				// BG at (40, 300) and sized 600 × 800, a press at (20, 500) lies left of 40 and
				// runs EXIT. A press at (100, 500) is inside, so the method returns false.
				android.view.View.OnTouchListener touchListener = (v, event) -> {
					if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
						int[] location = new int[2];
						BG.getLocationOnScreen(location);
						float x = event.getRawX();
						float y = event.getRawY();
						if (x < location[0] || x > location[0] + BG.getWidth() ||
								y < location[1] || y > location[1] + BG.getHeight()) {
							EXIT.run();
							return true;
						}
					}
					return false;
				};
				android.view.View decorView = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
				if (decorView != null) {
					decorView.setOnTouchListener(touchListener);
				}
				// Reacts on key up only. Returning true consumes back so that EXIT alone handles
				// it.
				dialog.setOnKeyListener((dialog3, keyCode, event) -> {
						if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
							EXIT.run();
							return true;
						}
						return false;
					});
				
				// A second show() on the already showing dialog. BG is then reset to transparent
				// and faded in again on the next frame.
				dialog.show();
				
				if (dialog.getWindow() != null) {
					dialog.getWindow().setWindowAnimations(0);
				}
				BG.setAlpha(0f);
				BG.post(() -> {
						BG.animate().alpha(1f).setDuration(680).start();
					});
			}
		});
		
		// Applies the user's record whenever its child key equals the stored account string with
		// the mail-domain suffix removed. Only fields present in the record are copied, and
		// numeric ones go through Double.parseDouble.
		_Shuvo_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous GenericTypeIndicator subclass keeps the generic map type at
				// runtime, so getValue can return a HashMap.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The preference key passed to getString comes from an inline object's toString.
				// The same expression recurs wherever this screen needs the user key.
				if (_childKey.equals(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
					if (_childValue.containsKey("Balance")) {
						balance = Double.parseDouble(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Winning")) {
						winning = Double.parseDouble(_childValue.get("Winning").toString());
					}
					if (_childValue.containsKey("Total Play")) {
						Played = Double.parseDouble(_childValue.get("Total Play").toString());
					}
					if (_childValue.containsKey("FcmID")) {
						FcmKey = _childValue.get("FcmID").toString();
					}
				}
			}
			
			// Same handling as onChildAdded, so later wallet edits on the server overwrite the
			// local balance and winning.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
					if (_childValue.containsKey("Balance")) {
						balance = Double.parseDouble(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Winning")) {
						winning = Double.parseDouble(_childValue.get("Winning").toString());
					}
					if (_childValue.containsKey("Total Play")) {
						Played = Double.parseDouble(_childValue.get("Total Play").toString());
					}
					if (_childValue.containsKey("FcmID")) {
						FcmKey = _childValue.get("FcmID").toString();
					}
				}
			}
			
			// A removed user record still passes its last values through the same copy, which
			// leaves the fields as they were.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
					if (_childValue.containsKey("Balance")) {
						balance = Double.parseDouble(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Winning")) {
						winning = Double.parseDouble(_childValue.get("Winning").toString());
					}
					if (_childValue.containsKey("Total Play")) {
						Played = Double.parseDouble(_childValue.get("Total Play").toString());
					}
					if (_childValue.containsKey("FcmID")) {
						FcmKey = _childValue.get("FcmID").toString();
					}
				}
			}
			
			// Moves and cancellations are ignored here and in every other listener on this screen.
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		// Attached in initialize and removed in onDestroy.
		Shuvo_Users.addChildEventListener(_Shuvo_Users_child_listener);
		
		// Fills the match card for the record whose key equals the "Match Key" extra, and updates
		// the shared fields that the dialog and the _Join methods read. onChildChanged and
		// onChildRemoved repeat the same steps for updates and removal.
		_Shuvo_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					if (_childValue.containsKey("Match Title")) {
						Title.setText(_childValue.get("Match Title").toString());
					}
					if (_childValue.containsKey("Match Time")) {
						Time.setText(_childValue.get("Match Time").toString());
					}
					if (_childValue.containsKey("Play Map")) {
						Map.setText(_childValue.get("Play Map").toString());
					}
					// Action is what gates the dialog's mode buttons; the Entry view only displays
					// the same value.
					if (_childValue.containsKey("Entry Type")) {
						Entry.setText(_childValue.get("Entry Type").toString());
						Action = _childValue.get("Entry Type").toString();
					}
					if (_childValue.containsKey("Match Type")) {
						Type.setText(_childValue.get("Match Type").toString());
					}
					if (_childValue.containsKey("Total Prize")) {
						Prize.setText(_childValue.get("Total Prize").toString());
					}
					// Fee keeps the per-seat value that the dialog multiplies. EntryFee stays
					// per-seat until a dialog join replaces it.
					if (_childValue.containsKey("Entry Fee")) {
						Fee.setText(_childValue.get("Entry Fee").toString());
						EntryFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					}
					if (_childValue.containsKey("Per Kill")) {
						Kill.setText(_childValue.get("Per Kill").toString());
					}
					// Stored for the prize bottom sheet and not shown anywhere else.
					if (_childValue.containsKey("Prize Pool")) {
						Distribution = _childValue.get("Prize Pool").toString();
					}
					if (_childValue.containsKey("Participants")) {
						Participants = _childValue.get("Participants").toString();
					}
					// Used only in history titles written by the _Join methods.
					if (_childValue.containsKey("MatchID")) {
						MatchID = Double.parseDouble(_childValue.get("MatchID").toString());
					}
					// A fee of exactly 0 labels the match free. Any other number labels it paid.
					if (_childValue.containsKey("Entry Fee")) {
						if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
							FeeType.setText("Free Match");
						}
						else {
							FeeType.setText("Paid Match");
						}
					}
					// With zero joined, the empty placeholder replaces the list. Otherwise the
					// list shows.
					if (_childValue.containsKey("Player Joined")) {
						Joined = Double.parseDouble(_childValue.get("Player Joined").toString());
						if (Double.parseDouble(_childValue.get("Player Joined").toString()) == 0) {
							EmptyView.setVisibility(View.VISIBLE);
							JoinersView.setVisibility(View.GONE);
						}
						else {
							JoinersView.setVisibility(View.VISIBLE);
							EmptyView.setVisibility(View.GONE);
						}
					}
					// Seat state and the countdown update only when the record holds both "Player
					// Need" and "Player Joined".
					if (_childValue.containsKey("Player Need")) {
						if (_childValue.containsKey("Player Joined")) {
							// Open seats are need minus joined, cast to long. Need 48 with joined
							// 48 gives 0, which closes the match. Need 48 with joined 45 takes the
							// else path and shows "3 Spots available".
							if ((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Joined").toString())) == 0) {
								Bg2.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									}.getIns(0, 0xfff44336));
								Need.setText("Seats Full");
								// A full match disables Join and paints it gray, then still shows
								// the room details if this user has already joined.
								Join.setEnabled(false);
								Join.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									}.getIns(0, 0xff757575));
								Tv2.setTextColor(0xffffffff);
								Tv2.setText("C L O S E D");
								// The _Join methods write a child named by the user key, with
								// value "True", into this match record. Its presence marks the
								// current user as joined.
								if (_childValue.containsKey(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
									if (_childValue.get(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", "")).toString().equals("True")) {
										RoomBG.setVisibility(View.VISIBLE);
										// Room details appear only when both keys exist and
										// neither holds the placeholder "False". Otherwise both
										// fields read "Loading...".
										if (_childValue.containsKey("Room ID") && _childValue.containsKey("Room Pass") && !(_childValue.get("Room ID").toString().equals("False") || _childValue.get("Room Pass").toString().equals("False"))) {
											RoomID.setText(_childValue.get("Room ID").toString());
											RoomPass.setText(_childValue.get("Room Pass").toString());
										}
										else {
											RoomID.setText("Loading...");
											RoomPass.setText("Loading...");
										}
									}
								}
							}
							else {
								Need.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Joined").toString()))).concat(" Spots available"));
								// Seats remain. A joined user sees the room panel and a disabled
								// "J O I N E D" button, with real details or "Loading..."
								// depending on "Room ID" and "Room Pass". Everyone else keeps an
								// enabled "J O I N" button and a hidden panel.
								if (_childValue.containsKey(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
									if (_childValue.get(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", "")).toString().equals("True")) {
										if (_childValue.containsKey("Room ID") && _childValue.containsKey("Room Pass")) {
											if (_childValue.get("Room ID").toString().equals("False") || _childValue.get("Room Pass").toString().equals("False")) {
												RoomBG.setVisibility(View.VISIBLE);
												RoomID.setText("Loading...");
												RoomPass.setText("Loading...");
												Join.setEnabled(false);
												Tv2.setText("J O I N E D");
											}
											else {
												RoomBG.setVisibility(View.VISIBLE);
												RoomID.setText(_childValue.get("Room ID").toString());
												RoomPass.setText(_childValue.get("Room Pass").toString());
												Join.setEnabled(false);
												Tv2.setText("J O I N E D");
											}
										}
										else {
											RoomBG.setVisibility(View.VISIBLE);
											RoomID.setText("Loading...");
											RoomPass.setText("Loading...");
											Join.setEnabled(false);
											Tv2.setText("J O I N E D");
										}
									}
									else {
										// The flag key exists but holds something other than
										// "True", which counts as not joined.
										RoomBG.setVisibility(View.GONE);
										RoomID.setText("Loading...");
										RoomPass.setText("Loading...");
										Join.setEnabled(true);
										Tv2.setText("J O I N");
									}
								}
								else {
									RoomBG.setVisibility(View.GONE);
									RoomID.setText("Loading...");
									RoomPass.setText("Loading...");
									Join.setEnabled(true);
									Tv2.setText("J O I N");
								}
							}
							// The format is created on each call from FORMAT with the default
							// locale, and the runnable below shares it.
							SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.getDefault());
 // Reposts itself every 1000 ms while the current time is not past the end time. With 90061000 ms
 // left: days 90061000/86400000 = 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1, seconds 90061 % 60
 // = 1, shown as "01d 01h 01m 01s". A missing or unparsable "Input" lands in the catch and shows
 // "ERROR". Each listener call starts another such chain.
 Handler handler = new Handler(Looper.getMainLooper()); handler.post(new Runnable() { @Override public void run() { try { Date endDate = dateFormat.parse(_childValue.get("Input").toString()); Date currentDate = new Date(); if (currentDate.before(endDate) || currentDate.equals(endDate)) { long difference = endDate.getTime() - currentDate.getTime(); long days = difference / (24 * 60 * 60 * 1000); long hours = difference / (60 * 60 * 1000) % 24; long minutes = difference / (60 * 1000) % 60; long seconds = difference / 1000 % 60; String countdown = String.format(Locale.getDefault(), "%02d", days) + "d " + String.format(Locale.getDefault(), "%02d", hours) + "h " + String.format(Locale.getDefault(), "%02d", minutes) + "m " + String.format(Locale.getDefault(), "%02d", seconds) + "s"; day.setText(countdown); handler.postDelayed(this, 1000); } else { day.setText("Match Started"); } } catch (Exception e) { day.setText("ERROR"); Log.e("CountdownTimerError", "Exception occurred", e); } } });
						}
					}
				}
			}
			
			// Same steps as onChildAdded, so server edits to the match, such as seats, room
			// details or fee, refresh the screen live.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					if (_childValue.containsKey("Match Title")) {
						Title.setText(_childValue.get("Match Title").toString());
					}
					if (_childValue.containsKey("Match Time")) {
						Time.setText(_childValue.get("Match Time").toString());
					}
					if (_childValue.containsKey("Play Map")) {
						Map.setText(_childValue.get("Play Map").toString());
					}
					if (_childValue.containsKey("Entry Type")) {
						Entry.setText(_childValue.get("Entry Type").toString());
						Action = _childValue.get("Entry Type").toString();
					}
					if (_childValue.containsKey("Match Type")) {
						Type.setText(_childValue.get("Match Type").toString());
					}
					if (_childValue.containsKey("Total Prize")) {
						Prize.setText(_childValue.get("Total Prize").toString());
					}
					if (_childValue.containsKey("Entry Fee")) {
						Fee.setText(_childValue.get("Entry Fee").toString());
						EntryFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					}
					if (_childValue.containsKey("Per Kill")) {
						Kill.setText(_childValue.get("Per Kill").toString());
					}
					if (_childValue.containsKey("Prize Pool")) {
						Distribution = _childValue.get("Prize Pool").toString();
					}
					if (_childValue.containsKey("Participants")) {
						Participants = _childValue.get("Participants").toString();
					}
					if (_childValue.containsKey("MatchID")) {
						MatchID = Double.parseDouble(_childValue.get("MatchID").toString());
					}
					if (_childValue.containsKey("Entry Fee")) {
						if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
							FeeType.setText("Free Match");
						}
						else {
							FeeType.setText("Paid Match");
						}
					}
					if (_childValue.containsKey("Player Joined")) {
						Joined = Double.parseDouble(_childValue.get("Player Joined").toString());
						if (Double.parseDouble(_childValue.get("Player Joined").toString()) == 0) {
							EmptyView.setVisibility(View.VISIBLE);
							JoinersView.setVisibility(View.GONE);
						}
						else {
							JoinersView.setVisibility(View.VISIBLE);
							EmptyView.setVisibility(View.GONE);
						}
					}
					if (_childValue.containsKey("Player Need")) {
						if (_childValue.containsKey("Player Joined")) {
							if ((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Joined").toString())) == 0) {
								Bg2.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									}.getIns(0, 0xfff44336));
								Need.setText("Seats Full");
								Join.setEnabled(false);
								Join.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									}.getIns(0, 0xff757575));
								Tv2.setTextColor(0xffffffff);
								Tv2.setText("C L O S E D");
								if (_childValue.containsKey(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
									if (_childValue.get(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", "")).toString().equals("True")) {
										RoomBG.setVisibility(View.VISIBLE);
										if (_childValue.containsKey("Room ID") && _childValue.containsKey("Room Pass") && !(_childValue.get("Room ID").toString().equals("False") || _childValue.get("Room Pass").toString().equals("False"))) {
											RoomID.setText(_childValue.get("Room ID").toString());
											RoomPass.setText(_childValue.get("Room Pass").toString());
										}
										else {
											RoomID.setText("Loading...");
											RoomPass.setText("Loading...");
										}
									}
								}
							}
							else {
								Need.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Joined").toString()))).concat(" Spots available"));
								if (_childValue.containsKey(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
									if (_childValue.get(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", "")).toString().equals("True")) {
										if (_childValue.containsKey("Room ID") && _childValue.containsKey("Room Pass")) {
											if (_childValue.get("Room ID").toString().equals("False") || _childValue.get("Room Pass").toString().equals("False")) {
												RoomBG.setVisibility(View.VISIBLE);
												RoomID.setText("Loading...");
												RoomPass.setText("Loading...");
												Join.setEnabled(false);
												Tv2.setText("J O I N E D");
											}
											else {
												RoomBG.setVisibility(View.VISIBLE);
												RoomID.setText(_childValue.get("Room ID").toString());
												RoomPass.setText(_childValue.get("Room Pass").toString());
												Join.setEnabled(false);
												Tv2.setText("J O I N E D");
											}
										}
										else {
											RoomBG.setVisibility(View.VISIBLE);
											RoomID.setText("Loading...");
											RoomPass.setText("Loading...");
											Join.setEnabled(false);
											Tv2.setText("J O I N E D");
										}
									}
									else {
										RoomBG.setVisibility(View.GONE);
										RoomID.setText("Loading...");
										RoomPass.setText("Loading...");
										Join.setEnabled(true);
										Tv2.setText("J O I N");
									}
								}
								else {
									RoomBG.setVisibility(View.GONE);
									RoomID.setText("Loading...");
									RoomPass.setText("Loading...");
									Join.setEnabled(true);
									Tv2.setText("J O I N");
								}
							}
							SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.getDefault());
 Handler handler = new Handler(Looper.getMainLooper()); handler.post(new Runnable() { @Override public void run() { try { Date endDate = dateFormat.parse(_childValue.get("Input").toString()); Date currentDate = new Date(); if (currentDate.before(endDate) || currentDate.equals(endDate)) { long difference = endDate.getTime() - currentDate.getTime(); long days = difference / (24 * 60 * 60 * 1000); long hours = difference / (60 * 60 * 1000) % 24; long minutes = difference / (60 * 1000) % 60; long seconds = difference / 1000 % 60; String countdown = String.format(Locale.getDefault(), "%02d", days) + "d " + String.format(Locale.getDefault(), "%02d", hours) + "h " + String.format(Locale.getDefault(), "%02d", minutes) + "m " + String.format(Locale.getDefault(), "%02d", seconds) + "s"; day.setText(countdown); handler.postDelayed(this, 1000); } else { day.setText("Match Started"); } } catch (Exception e) { day.setText("ERROR"); Log.e("CountdownTimerError", "Exception occurred", e); } } });
						}
					}
				}
			}
			
			// A removed match record runs the same steps with its last values.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					if (_childValue.containsKey("Match Title")) {
						Title.setText(_childValue.get("Match Title").toString());
					}
					if (_childValue.containsKey("Match Time")) {
						Time.setText(_childValue.get("Match Time").toString());
					}
					if (_childValue.containsKey("Play Map")) {
						Map.setText(_childValue.get("Play Map").toString());
					}
					if (_childValue.containsKey("Entry Type")) {
						Entry.setText(_childValue.get("Entry Type").toString());
						Action = _childValue.get("Entry Type").toString();
					}
					if (_childValue.containsKey("Match Type")) {
						Type.setText(_childValue.get("Match Type").toString());
					}
					if (_childValue.containsKey("Total Prize")) {
						Prize.setText(_childValue.get("Total Prize").toString());
					}
					if (_childValue.containsKey("Entry Fee")) {
						Fee.setText(_childValue.get("Entry Fee").toString());
						EntryFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					}
					if (_childValue.containsKey("Per Kill")) {
						Kill.setText(_childValue.get("Per Kill").toString());
					}
					if (_childValue.containsKey("Prize Pool")) {
						Distribution = _childValue.get("Prize Pool").toString();
					}
					if (_childValue.containsKey("Participants")) {
						Participants = _childValue.get("Participants").toString();
					}
					if (_childValue.containsKey("MatchID")) {
						MatchID = Double.parseDouble(_childValue.get("MatchID").toString());
					}
					if (_childValue.containsKey("Entry Fee")) {
						if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
							FeeType.setText("Free Match");
						}
						else {
							FeeType.setText("Paid Match");
						}
					}
					if (_childValue.containsKey("Player Joined")) {
						Joined = Double.parseDouble(_childValue.get("Player Joined").toString());
						if (Double.parseDouble(_childValue.get("Player Joined").toString()) == 0) {
							EmptyView.setVisibility(View.VISIBLE);
							JoinersView.setVisibility(View.GONE);
						}
						else {
							JoinersView.setVisibility(View.VISIBLE);
							EmptyView.setVisibility(View.GONE);
						}
					}
					if (_childValue.containsKey("Player Need")) {
						if (_childValue.containsKey("Player Joined")) {
							if ((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Joined").toString())) == 0) {
								Bg2.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									}.getIns(0, 0xfff44336));
								Need.setText("Seats Full");
								Join.setEnabled(false);
								Join.setBackground(new GradientDrawable() {
										public GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									}.getIns(0, 0xff757575));
								Tv2.setTextColor(0xffffffff);
								Tv2.setText("C L O S E D");
								if (_childValue.containsKey(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
									if (_childValue.get(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", "")).toString().equals("True")) {
										RoomBG.setVisibility(View.VISIBLE);
										if (_childValue.containsKey("Room ID") && _childValue.containsKey("Room Pass") && !(_childValue.get("Room ID").toString().equals("False") || _childValue.get("Room Pass").toString().equals("False"))) {
											RoomID.setText(_childValue.get("Room ID").toString());
											RoomPass.setText(_childValue.get("Room Pass").toString());
										}
										else {
											RoomID.setText("Loading...");
											RoomPass.setText("Loading...");
										}
									}
								}
							}
							else {
								Need.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Joined").toString()))).concat(" Spots available"));
								if (_childValue.containsKey(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", ""))) {
									if (_childValue.get(SHUVO_DATA.getString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), "").replace("@gmail.com", "")).toString().equals("True")) {
										if (_childValue.containsKey("Room ID") && _childValue.containsKey("Room Pass")) {
											if (_childValue.get("Room ID").toString().equals("False") || _childValue.get("Room Pass").toString().equals("False")) {
												RoomBG.setVisibility(View.VISIBLE);
												RoomID.setText("Loading...");
												RoomPass.setText("Loading...");
												Join.setEnabled(false);
												Tv2.setText("J O I N E D");
											}
											else {
												RoomBG.setVisibility(View.VISIBLE);
												RoomID.setText(_childValue.get("Room ID").toString());
												RoomPass.setText(_childValue.get("Room Pass").toString());
												Join.setEnabled(false);
												Tv2.setText("J O I N E D");
											}
										}
										else {
											RoomBG.setVisibility(View.VISIBLE);
											RoomID.setText("Loading...");
											RoomPass.setText("Loading...");
											Join.setEnabled(false);
											Tv2.setText("J O I N E D");
										}
									}
									else {
										RoomBG.setVisibility(View.GONE);
										RoomID.setText("Loading...");
										RoomPass.setText("Loading...");
										Join.setEnabled(true);
										Tv2.setText("J O I N");
									}
								}
								else {
									RoomBG.setVisibility(View.GONE);
									RoomID.setText("Loading...");
									RoomPass.setText("Loading...");
									Join.setEnabled(true);
									Tv2.setText("J O I N");
								}
							}
							SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.getDefault());
 Handler handler = new Handler(Looper.getMainLooper()); handler.post(new Runnable() { @Override public void run() { try { Date endDate = dateFormat.parse(_childValue.get("Input").toString()); Date currentDate = new Date(); if (currentDate.before(endDate) || currentDate.equals(endDate)) { long difference = endDate.getTime() - currentDate.getTime(); long days = difference / (24 * 60 * 60 * 1000); long hours = difference / (60 * 60 * 1000) % 24; long minutes = difference / (60 * 1000) % 60; long seconds = difference / 1000 % 60; String countdown = String.format(Locale.getDefault(), "%02d", days) + "d " + String.format(Locale.getDefault(), "%02d", hours) + "h " + String.format(Locale.getDefault(), "%02d", minutes) + "m " + String.format(Locale.getDefault(), "%02d", seconds) + "s"; day.setText(countdown); handler.postDelayed(this, 1000); } else { day.setText("Match Started"); } } catch (Exception e) { day.setText("ERROR"); Log.e("CountdownTimerError", "Exception occurred", e); } } });
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		Shuvo_FreeFire.addChildEventListener(_Shuvo_FreeFire_child_listener);
		
		// Joiners of every match share this node. The adapter filters rows by match key.
		_Shuvo_Joiners_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// Each added child triggers a full one-time read of the node, which rebuilds
				// JoinerView and sets a new adapter. An initial load of N joiners therefore
				// performs N full reads.
				Shuvo_Joiners.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							// A fresh list replaces the old one, so entries from previous reads
							// never pile up.
							JoinerView = new ArrayList<>();
							// If a child fails to convert to a map, the exception is logged and
							// the loop stops there. Entries read before it stay in the list.
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									JoinerView.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							JoinersView.setAdapter(new JoinersViewAdapter(JoinerView));
						}
						
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
			}
			
			// Swaps the entry whose "Join Key" equals the changed child's key for the new map,
			// keeping its position, then rebinds the whole list.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// JoiningValue tracks the same index as the loop counter.
				JoiningValue = 0;
				for(int _repeat31 = 0; _repeat31 < JoinerView.size(); _repeat31++) {
					if (_childKey.equals(JoinerView.get((int)JoiningValue).get("Join Key").toString())) {
						JoinerView.remove((int)(JoiningValue));
						JoinerView.add((int)(JoiningValue), _childValue);
					}
					JoiningValue++;
				}
				JoinersView.setAdapter(new JoinersViewAdapter(JoinerView));
			}
			
			// Removes the entry whose "Join Key" matches the removed child, then rebinds the list.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				JoiningValue = 0;
				for(int _repeat16 = 0; _repeat16 < JoinerView.size(); _repeat16++) {
					if (_childKey.equals(JoinerView.get((int)JoiningValue).get("Join Key").toString())) {
						JoinerView.remove((int)(JoiningValue));
					}
					JoiningValue++;
				}
				JoinersView.setAdapter(new JoinersViewAdapter(JoinerView));
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		Shuvo_Joiners.addChildEventListener(_Shuvo_Joiners_child_listener);
		
		// History records are only written by the _Join methods, so this listener reacts to
		// nothing.
		_Shuvo_History_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		Shuvo_History.addChildEventListener(_Shuvo_History_child_listener);
		
		// Changes and removals of "App_Rules" set the rule text the same way as the first load.
		_Shuvo_Rules_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if ("App_Rules".equals(_childKey)) {
					// Get Key safely from Intent
					String key = getIntent().getStringExtra("Key");
					
					// Check if Key exists in _childValue
					if (key != null && _childValue.containsKey(key)) {
						Object ruleValue = _childValue.get(key);
						if (ruleValue != null) {
							Rules.setText(ruleValue.toString()); // Convert to String
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if ("App_Rules".equals(_childKey)) {
					// Get Key safely from Intent
					String key = getIntent().getStringExtra("Key");
					
					// Check if Key exists in _childValue
					if (key != null && _childValue.containsKey(key)) {
						Object ruleValue = _childValue.get(key);
						if (ruleValue != null) {
							Rules.setText(ruleValue.toString()); // Convert to String
						}
					}
				}
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if ("App_Rules".equals(_childKey)) {
					// Get Key safely from Intent
					String key = getIntent().getStringExtra("Key");
					
					// Check if Key exists in _childValue
					if (key != null && _childValue.containsKey(key)) {
						Object ruleValue = _childValue.get(key);
						if (ruleValue != null) {
							Rules.setText(ruleValue.toString()); // Convert to String
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		Shuvo_Rules.addChildEventListener(_Shuvo_Rules_child_listener);
		
		// Keeps Link current from "App_Admin". A record without "Video 3" leaves the previous Link
		// in place.
		_Shuvo_Admin_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("App_Admin")) {
					if (_childValue.containsKey("Video 3")) {
						Link = _childValue.get("Video 3").toString();
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("App_Admin")) {
					if (_childValue.containsKey("Video 3")) {
						Link = _childValue.get("Video 3").toString();
					}
				}
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("App_Admin")) {
					if (_childValue.containsKey("Video 3")) {
						Link = _childValue.get("Video 3").toString();
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		Shuvo_Admin.addChildEventListener(_Shuvo_Admin_child_listener);
		
	}

	/**
	 * Styles the screen after the views are bound: status bar color, backgrounds, touch colors,
	 * the list's layout manager and starting values. The joiner card stays hidden until the View
	 * button reveals it.
	 */
	private void initializeLogic() {
		// Status bar coloring applies only above API 19 (KITKAT).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(0xFF101622);
		}
		_removeScrollBar(Scroll);
		
		// Rounded solid backgrounds built with the same inline getIns pattern. Radius 360 makes
		// the small badges fully round.
		Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(14, 0xFF000000));
		Bg9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF42A147));
		Bg10.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF1B8AE6));
		Bg11.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF424242));
		Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF8828A5));
		Bg14.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF3949AB));
		// Card with a 2 px dark stroke around a black fill; its alpha is lowered a few steps
		// below.
		Bg15.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(20, 2, 0xFF434142, 0xFF000000));
		Bg38.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(18, 0xFF433B17));
		Bg39.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(18, 0xFF19321D));
		Bg40.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(18, 0xFF4A1713));
		// Press-color feedback for the tappable controls. Each call replaces the view's background
		// and its touch listener.
		_RippleRound(PrizePool, "#35484F", "#4D5C63", 16, 0, "#FFFFFF");
		_RippleRound(Copy1, "#101622", "#232A3A", 360, 0, "#FFFFFF");
		_RippleRound(Copy2, "#101622", "#232A3A", 360, 0, "#FFFFFF");
		_RippleRound(View, "#68548F", "#806EA0", 360, 0, "#FFFFFF");
		_RippleRound(Refresh, "#101622", "#232A3A", 360, 0, "#FFFFFF");
		// mutate() gives the drawable its own state before the alpha change. 110 of 255 is about
		// 43% opacity, and 154 is about 60%.
		if (Bg7.getBackground() != null) {
			Bg7.getBackground().mutate().setAlpha(110);
		}
		if (Bg15.getBackground() != null) {
			Bg15.getBackground().mutate().setAlpha(154);
		}
		int[] bg3Colors = {
			Color.parseColor("#101622"),
			Color.parseColor("#101622")
		};
		GradientDrawable bg3Gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bg3Colors);
		// Zeros on the first four values and 40 on the last four round only the bottom corners.
		bg3Gradient.setCornerRadii(new float[]{0, 0, 0, 0, 40, 40, 40, 40});
		bg3Gradient.setStroke(0, Color.parseColor("#000000"));
		Bg3.setElevation(0);
		Bg3.setBackground(bg3Gradient);
		// Clips the children to the rounded outline on LOLLIPOP and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Bg3.setClipToOutline(true);
		}
		// The RecyclerView needs a layout manager before the adapter set by the joiners listener
		// can lay out rows.
		JoinersView.setLayoutManager(new LinearLayoutManager(ShuvoJoinActivity.this));
		FORMAT = "yyyy-MM-dd HH:mm:ss";
		// Starting value that stays until the match listener reads "MatchID".
		MatchID = 47910;
		// The joiner card and its companion stay hidden until the View button handles "Show".
		Card3.setVisibility(View.GONE);
		Bg46.setVisibility(View.GONE);
		// setTextSize(float) takes sp units.
		Rules.setTextSize(13);
		Tv9.setTextSize(13);
		Prize.setTextSize(22);
		Fee.setTextSize(22);
		Kill.setTextSize(22);
	}
	
	/**
	 * Same exit as the Arrow button: set the "Slide" flag, then finish.
	 */
	@Override
	public void onBackPressed() {
		SHUVO_ANIMATION.edit().putString("Slide", "True").commit();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Discards any pending delayed tasks. Scheduling on the timer after this throws.
		_timer.cancel();
		// Detaching stops callbacks from writing into the views of a destroyed activity.
		Shuvo_Users.removeEventListener(_Shuvo_Users_child_listener);
		Shuvo_FreeFire.removeEventListener(_Shuvo_FreeFire_child_listener);
		Shuvo_Joiners.removeEventListener(_Shuvo_Joiners_child_listener);
		Shuvo_History.removeEventListener(_Shuvo_History_child_listener);
		Shuvo_Rules.removeEventListener(_Shuvo_Rules_child_listener);
		Shuvo_Admin.removeEventListener(_Shuvo_Admin_child_listener);
	}
	/**
	 * Gives a view a rounded, stroked background in the _focus color. On press it animates the
	 * fill to _pressed, and on release or cancel back to _focus, each over 400 ms and starting
	 * from the current fill. The listener returns false, so click handlers still fire. _round is
	 * the corner radius in px, and _stroke is truncated to whole pixels.
	 */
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
					// GradientDrawable.getColor returns a ColorStateList (API 24+); its default
					// color is the current fill.
					colorFrom = GG.getColor().getDefaultColor();
					colorTo = Color.parseColor(_pressed);
					
				} else {
					if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
						colorFrom = GG.getColor().getDefaultColor();
						colorTo = Color.parseColor(_focus);
						
					} else {
						// Moves and other actions return false without animating.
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
				// Returning false lets the view's own click handling run after the animation
				// starts.
				return false;
			}
		});
	}
	/**
	 * Hides both scrollbars; scrolling itself stays enabled.
	 */
	public void _removeScrollBar(final View _view) {
        _view.setVerticalScrollBarEnabled(false);
        _view.setHorizontalScrollBarEnabled(false);
    }
	/**
	 * Solo join on the shared Timer. After the delay from SketchwareUtil.getRandom(150, 225), it
	 * checks the wallet against EntryFee. It then either deducts the fee and writes the user,
	 * match, one joiner and one history record, or shows "Insufficient balance.". The wallet
	 * values are the local copies the users listener delivered last.
	 */
	public void _JoinSolo() {
		CustomLoader.getInstance(ShuvoJoinActivity.this).show();
		CustomLoader.getInstance(ShuvoJoinActivity.this).setText("Joining...");
		SHUVO_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CustomLoader.getInstance(ShuvoJoinActivity.this).dismiss();
						// Joining requires balance + winning ≥ EntryFee. With balance 20, winning
						// 10 and a fee of 25, the sum of 30 passes.
						if ((balance + winning) > EntryFee || (balance + winning) == EntryFee) {
							// The balance pays first. Balance 50 with a fee of 25 leaves balance
							// 25 and winning untouched.
							if (balance > EntryFee || balance == EntryFee) {
								balance = balance - EntryFee;
							}
							else {
								// Otherwise winnings cover the rest. Balance 20, winning 10 and a
								// fee of 25 give remainingFee 5, balance 0 and winning 5.
								remainingFee = EntryFee - balance;
								balance = 0;
								winning = winning - remainingFee;
								if (winning < 0) {
									winning = 0;
								}
							}
							// One timestamp serves both the joiner record and the history record
							// of this join.
							SHUVO_CALENDAR = Calendar.getInstance();
							SHUVO_USERS = new HashMap<>();
							// Amounts are stored as strings of the values cast to long, so 12.7 is
							// written as "12".
							SHUVO_USERS.put("Balance", String.valueOf((long)(balance)));
							SHUVO_USERS.put("Winning", String.valueOf((long)(winning)));
							SHUVO_USERS.put("Total Play", String.valueOf((long)(Played + 1)));
							// updateChildren merges these three fields into the user's record and
							// leaves its other fields alone. None of the four writes waits for
							// another or checks the result.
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
							// Marks this user as joined on the match record and raises "Player
							// Joined" by one from the last value the match listener saw.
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
							// One joiner record per game name. "Join Key" stores the record's own
							// push key, which the joiners listener matches on change or removal.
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
							// No locale is passed, so month names and the AM/PM marker follow the
							// device's default locale.
							Joining.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							Joining.put("Total Win", "0");
							Joining.put("Total Kill", "0");
							Joining.put("Fcm Key", FcmKey);
							Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
							// push().getKey() generates a unique, time-ordered key on the client
							// without contacting the server.
							Joining.put("Join Key", Shuvo_Joiners.push().getKey());
							Shuvo_Joiners.child(Joining.get("Join Key").toString()).updateChildren(Joining);
							Joining.clear();
							History = new HashMap<>();
							// The title reads "... (#<MatchID>) (Game Name: <Player1>)", with
							// MatchID cast to long.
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
							// Amount is the total just charged, which for Solo equals one seat.
							History.put("Amount", String.valueOf((long)(EntryFee)));
							History.put("Type", "Statistics");
							// Each history record uses its own push key both as its child name and
							// as "TrxID".
							History.put("TrxID", Shuvo_History.push().getKey());
							Shuvo_History.child(History.get("TrxID").toString()).updateChildren(History);
							History.clear();
							// This message follows the issuing of the writes, not their
							// completion.
							SketchwareUtil.showMessage(getApplicationContext(), "Successfully Match Joined.");
						}
						else {
							// The message stays for the second delay and is then dismissed. No
							// records change on this path.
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
		// The loader shows first; the wallet check runs once the task fires on the UI thread.
		_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 225));
	}

	/*
	 * Joins the match for two players: checks balance plus winnings against the entry fee,
	 * deducts the fee, then writes the user, match, joiner and history records.
	 */
	public void _JoinDuo() {
		// Same flow as _JoinSolo, with EntryFee already holding the dialog's two-seat total.
		CustomLoader.getInstance(ShuvoJoinActivity.this).show();
		CustomLoader.getInstance(ShuvoJoinActivity.this).setText("Joining...");
		SHUVO_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						 CustomLoader.getInstance(ShuvoJoinActivity.this).dismiss();
						// Checks against the total for both seats; a per-seat fee of 25 gives 50.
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
							SHUVO_CALENDAR = Calendar.getInstance();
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
							// The joined count rises by two, one per seat, while "Total Play"
							// still rises by one.
							FreeFire.put("Player Joined", String.valueOf((long)(Joined + 2)));
							Shuvo_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
							FreeFire.clear();
							// Two joiner records with the same email, time, Fcm Key and match key.
							// They differ only in name and push key.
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
							// The title carries only Player1; one history record covers both
							// seats.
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
	

	/**
	 * Same flow with four seats. The total EntryFee is checked and deducted, the joined count
	 * rises by four, four joiner records are written, and one history record.
	 */
	public void _JoinSquad() {
		CustomLoader.getInstance(ShuvoJoinActivity.this).show();
		CustomLoader.getInstance(ShuvoJoinActivity.this).setText("Joining...");
		SHUVO_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CustomLoader.getInstance(ShuvoJoinActivity.this).dismiss();
						if (balance + winning > EntryFee || balance + winning == EntryFee) {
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
							SHUVO_CALENDAR = Calendar.getInstance();
							SHUVO_USERS = new HashMap<>();
							SHUVO_USERS.put("Balance", String.valueOf((long)(balance)));
							SHUVO_USERS.put("Winning", String.valueOf((long)(winning)));
							SHUVO_USERS.put("Total Play", String.valueOf((long)(Played + 1)));
							Shuvo_Users.child(SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
							SHUVO_USERS.clear();
							FreeFire = new HashMap<>();
							FreeFire.put(SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""), "True");
							// Raises "Player Joined" by four from the last known count.
							FreeFire.put("Player Joined", String.valueOf((long)(Joined + 4)));
							Shuvo_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
							FreeFire.clear();
							// Records for Player1 to Player4 are written in order, each with its
							// own push key. The adapter numbers them in list order.
							Joining = new HashMap<>();
							Joining.put("Name", Player1);
							Joining.put("Email", SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""));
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
							Joining.put("Email", SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""));
							Joining.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							Joining.put("Total Win", "0");
							Joining.put("Total Kill", "0");
							Joining.put("Fcm Key", FcmKey);
							Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
							Joining.put("Join Key", Shuvo_Joiners.push().getKey());
							Shuvo_Joiners.child(Joining.get("Join Key").toString()).updateChildren(Joining);
							Joining.clear();
							Joining = new HashMap<>();
							Joining.put("Name", Player3);
							Joining.put("Email", SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""));
							Joining.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							Joining.put("Total Win", "0");
							Joining.put("Total Kill", "0");
							Joining.put("Fcm Key", FcmKey);
							Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
							Joining.put("Join Key", Shuvo_Joiners.push().getKey());
							Shuvo_Joiners.child(Joining.get("Join Key").toString()).updateChildren(Joining);
							Joining.clear();
							Joining = new HashMap<>();
							Joining.put("Name", Player4);
							Joining.put("Email", SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""));
							Joining.put("Time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(SHUVO_CALENDAR.getTime()));
							Joining.put("Total Win", "0");
							Joining.put("Total Kill", "0");
							Joining.put("Fcm Key", FcmKey);
							Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
							Joining.put("Join Key", Shuvo_Joiners.push().getKey());
							Shuvo_Joiners.child(Joining.get("Join Key").toString()).updateChildren(Joining);
							Joining.clear();
							History = new HashMap<>();
							// One history entry for the whole squad, titled with Player1 and
							// holding the four-seat total.
							History.put("Title", "Games Club Match No.  (#".concat(String.valueOf((long)(MatchID)).concat(") (Game Name: ".concat(Player1.concat(")")))));
							History.put("Email", SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""));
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
	

	
	/**
	 * Short toast helper on the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's x position in its window. getLocationY below reads y from the same call.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: getRandom(150, 225) calls nextInt(76), which gives 0 to 75, and adds
	 * 150 for a result from 150 to 225.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns the positions whose checked flag is true, as doubles, in the order the
	 * SparseBooleanArray stores them.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to px using the display density; 16 dp at density 2.0 gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width in px from the current display metrics; the height helper below reads the same
	 * metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}

	
	/**
	 * Binds joiner records into rows. It receives every joiner of every match and collapses rows
	 * of other matches by hiding their content.
	 */
	public class JoinersViewAdapter extends RecyclerView.Adapter<JoinersViewAdapter.ViewHolder> {
		
		/**
		 * The list passed in, which is the JoinerView object at the time the adapter was created.
		 */
		ArrayList<HashMap<String, Object>> _data;
		
		public JoinersViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflating without a parent drops the layout root's own params, so full-width,
			// wrap-content params are set explicitly.
			View _v1 = _inflater.inflate(R.layout.joiners, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v1.setLayoutParams(_lp);
			return new ViewHolder(_v1);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout Dev1 = _view.findViewById(R.id.Dev1);
			final TextView Position = _view.findViewById(R.id.Position);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final TextView Name = _view.findViewById(R.id.Name);
			
			// Position among entries of this match, counted up to the current row
			Pos = 0;
			// Example: with match keys A, B, A, A and this screen on A, position 3 counts indices
			// 0 to 3 and gets 3, so the visible rows are numbered 1, 2 and 3. Every entry up to
			// this position needs a "Match Key" for this loop.
			for(int _repeat20 = 0; _repeat20 < _position + 1; _repeat20++) {
				if (_data.get(_repeat20).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
					Pos++;
				}
			}
			// Rows of other matches, or rows without a "Match Key", are set to GONE but still
			// count in getItemCount.
			if (_data.get(_position).containsKey("Match Key")) {
				if (_data.get(_position).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
					Bg1.setVisibility(android.view.View.VISIBLE);
					Dev1.setVisibility(android.view.View.VISIBLE);
				}
				else {
					Bg1.setVisibility(android.view.View.GONE);
					Dev1.setVisibility(android.view.View.GONE);
				}
			}
			else {
				Bg1.setVisibility(android.view.View.GONE);
				Dev1.setVisibility(android.view.View.GONE);
			}
			// Four spaces on each side pad the number inside its round badge.
			Position.setText("    ".concat(String.valueOf((long)(Pos)).concat("    ")));
			// A record without "Name" leaves whatever name a previous binding put in the recycled
			// row.
			if (_data.get(_position).containsKey("Name")) {
				Name.setText(_data.get(_position).get("Name").toString());
			}
			Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(8, 0xFF1A2030));
			Position.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0xFF242C3F));
		}
		
		/**
		 * Counts all entries, including the hidden rows of other matches.
		 */
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		/**
		 * Holds only the item view; onBindViewHolder looks up the child views on each bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
