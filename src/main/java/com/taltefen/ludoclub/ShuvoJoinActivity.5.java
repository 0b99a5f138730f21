package com.taltefen.ludoclub;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ShuvoJoinActivity extends AppCompatActivity {

	private Timer _timer = new Timer();

	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout Dev1;
	private LinearLayout View;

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
	private double Pos = 0;
	private double i = 0;
	
	private DatabaseReference Shuvo_Users = _firebase.getReference(" Shuvo_Users  ");
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference(" Shuvo_FreeFire  ");
	private DatabaseReference Shuvo_Joiners = _firebase.getReference(" Shuvo_Joiners  ");
	private DatabaseReference Shuvo_History = _firebase.getReference(" Shuvo_History  ");
	private TimerTask SHUVO_TIMER;
	private SharedPreferences SHUVO_DATA;
	private Calendar SHUVO_CALENDAR = Calendar.getInstance();
	
	public void _PlayerName3() {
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
							SHUVO_USERS = new HashMap<>();
							SHUVO_USERS.put("Balance", String.valueOf((long)(balance)));
							SHUVO_USERS.put("Winning", String.valueOf((long)(winning)));
							SHUVO_USERS.put("Total Play", String.valueOf((long)(Played + 1)));
							Shuvo_Users.child(SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
							SHUVO_USERS.clear();
							FreeFire = new HashMap<>();
							FreeFire.put(SHUVO_DATA.getString(new Object(){int t; public String toString() { t = -1691027566; return new String(new byte[]{(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)});}}.toString(), "").replace("@gmail.com", ""), "True");
							FreeFire.put("Player Joined", String.valueOf((long)(Joined + 4)));
							Shuvo_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
							FreeFire.clear();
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
							_timer.schedule(SHUVO_TIMER, (int)(SketchwareUtil.getRandom(1000, 1600)));
						}
					}
				});
			}
		};
		_timer.schedule(SHUVO_TIMER, (int)(SketchwareUtil.getRandom(150, 225)));
	}
	

	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}

	
	public class JoinersViewAdapter extends RecyclerView.Adapter<JoinersViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public JoinersViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			LayoutInflater _inflater = getLayoutInflater();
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
			for(int _repeat20 = 0; _repeat20 < (int)(_position+1); _repeat20++) {
				if (_data.get((int)_repeat20).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
					Pos++;
				}
			}
			if (_data.get((int)_position).containsKey("Match Key")) {
				if (_data.get((int)_position).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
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
			Position.setText("    ".concat(String.valueOf((long)(Pos)).concat("    ")));
			if (_data.get((int)_position).containsKey("Name")) {
				Name.setText(_data.get((int)_position).get("Name").toString());
			}
			Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)8, 0xFF1A2030));
			Position.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)360, 0xFF242C3F));
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
