package com.taltefen.ludoclub;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Join screen built from R.layout.shuvo_join; its main logic starts only once the storage read
 * permission has been settled.
 */
public class ShuvoJoinActivity extends AppCompatActivity {

	private Timer _timer = new Timer();
	private TimerTask SHUVO_TIMER;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	private LinearLayout Background;
	private LinearLayout TopBar;
	private LinearLayout BG;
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
	private TextView Need;
	private TextView Map;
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
	private TextView day;
	private LinearLayout Join;
	private TextView FeeType;
	private ImageView Refresh;
	private RecyclerView JoinersView;
	private SharedPreferences SHUVO_DATA;
	private SharedPreferences SHUVO_ANIMATION;
	/**
	 * One Intent instance is kept for the whole activity rather than created per use.
	 */
	private Intent SHUVO_LINKS  = new Intent();
	/**
	 * The Calendar is captured when the activity object is created, so it holds that moment until
	 * something resets it.
	 */
	private Calendar SHUVO_CALENDAR = Calendar.getInstance();
	private String Distribution = "";
	private String FORMAT = "";
	private String Link = "";
	private String Participants = "";
	private String EntryType = "";
	private String Action = "";
	private String Player1 = "";
	private String Player2 = "";
	private String Player3 = "";
	private String Player4 = "";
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
	private double JoiningValue = 0;
	private double Pos = 0;
	private double i = 0;
	private ArrayList<HashMap<String, Object>> JoinerView = new ArrayList<>();
	/**
	 * These references are built at field initialisation, before onCreate runs. The path strings
	 * are used exactly as written, surrounding spaces included, so any other code reading the same
	 * nodes must use identical strings.
	 */
	private DatabaseReference Shuvo_Users = _firebase.getReference(" Kestrel_Users  ");
	private ChildEventListener _Shuvo_Users_child_listener;
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference(" Kestrel_FreeFire  ");
	private ChildEventListener _Shuvo_FreeFire_child_listener;
	private DatabaseReference Shuvo_Joiners = _firebase.getReference(" Kestrel_Joiners  ");
	private ChildEventListener _Shuvo_Joiners_child_listener;
	private DatabaseReference Shuvo_History = _firebase.getReference(" Kestrel_History  ");
	private ChildEventListener _Shuvo_History_child_listener;
	private DatabaseReference Shuvo_Rules = _firebase.getReference(" Kestrel_Rules  ");
	private ChildEventListener _Shuvo_Rules_child_listener;
	private DatabaseReference Shuvo_Admin = _firebase.getReference(" Kestrel_Admin  ");
	private ChildEventListener _Shuvo_Admin_child_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout is set before initialize(...) so the view hierarchy exists when it runs.
		setContentView(R.layout.shuvo_join);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);

		// initializeLogic() is reached by one of two paths: here, when the permission is already
		// held, or from onRequestPermissionsResult after the user answers the prompt.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
			// Request code 1000 must match the check in onRequestPermissionsResult, or the answer
			// is ignored and initializeLogic() never runs.
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);

		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The result is passed to the superclass first so it still reaches any fragment that made
		// its own request.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Startup continues whether or not the permission was granted.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}

}
