/*
 * A full-screen dialog for filtering club invitations by distance (1–199 km), age (18–70), gender,
 * last-active time, and a current and preferred location picked on MapActivity. Every control
 * edits the AppInfo copy loaded from AppPrefs in onCreate. Only the top image or the done text
 * saves it with saveAppInfo, returns RESULT_OK and closes. Address lookups go through GeoTagger or
 * a coroutine and report to LocationCallback instances that are told apart by their tag byte.
 * Sliders and radio-style buttons are first set from the saved values, with zero values meaning
 * "any".
 */
package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.common.activity.MapActivity;

import unnamed.ActivityAction;
import unnamed.ActivityHolderWrapper;
import unnamed.AlertDialogBuilder2;
import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.CoroutineLauncher;
import unnamed.ErrorReporter2;
import unnamed.GeoTagger;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import unnamed.LocationCallback;
import kotlinx.coroutines.MainCoroutineDispatcher;
import unnamed.MultiRoleHandler;
import unnamed.RangeSeekBar;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.SuspendStateLambda;

/**
 * Implements OnClickListener so that one onClick serves the location fields, the six filter
 * buttons and both close controls.
 */
public class ClubInviteFilterActivity extends BaseBillingActivity implements View.OnClickListener {
	
	public Button genderAllButton, genderFemaleButton, genderMaleButton;
	public Button timeOnlineButton, time1DayButton, time3DayButton;

	public RangeSeekBar distanceSlider, ageSlider;			

	public TextView myLocationTextView, preferredLocationTextView;
	public TextView ageTextView, distanceTextView;		

	/**
	 * Working copy of the saved settings; changes reach AppPrefs only through the save in onClick.
	 */
	public AppInfo appInfo;			
	public static final int UNSET = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		setContentView(R.layout.dialog_club_invite_filter);	

		// Fills the screen, shifted down by the dip_72 dimension, with a transparent window
		// background.
		WindowManager.LayoutParams wlp = getWindow().getAttributes();
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.y = (int)getResources().getDimension(R.dimen.dip_72);		
		getWindow().setAttributes(wlp);		
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	
		
		findViewById(R.id.iv_top).setOnClickListener(this);	
		findViewById(R.id.done_textview).setOnClickListener(this);
				
		myLocationTextView = (TextView)findViewById(R.id.my_location_textview);	
		myLocationTextView.setOnClickListener(this);
		preferredLocationTextView = (TextView)findViewById(R.id.preferred_location_textview);			
		preferredLocationTextView.setOnClickListener(this);
		
		distanceTextView = (TextView)findViewById(R.id.tv_distance);
		distanceSlider = new RangeSeekBar(1, 199, this);				
		distanceSlider.setNotifyWhileDragging(true);
		distanceSlider.setOnRangeSeekBarChangeListener(new ActivityHolderWrapper(this, (byte) 8));
		((ViewGroup)findViewById(R.id.rl_location_con)).addView(distanceSlider);
		
		ageTextView = (TextView)findViewById(R.id.tv_age);
		ageSlider = new RangeSeekBar(18, 70, this);				
		ageSlider.setNotifyWhileDragging(true);
		ageSlider.setOnRangeSeekBarChangeListener(new MultiRoleHandler(this, (byte) 10));
		((ViewGroup)findViewById(R.id.rl_age_con)).addView(ageSlider);
		
		genderAllButton = (Button)findViewById(R.id.btn_gender_all);
		genderFemaleButton = (Button)findViewById(R.id.btn_gender_female);			
		genderMaleButton = (Button)findViewById(R.id.btn_gender_male);	
		timeOnlineButton = (Button)findViewById(R.id.btn_time_online);
		time1DayButton = (Button)findViewById(R.id.btn_time_1day);
		time3DayButton = (Button)findViewById(R.id.btn_time_3day);		

		genderAllButton.setOnClickListener(this);
		genderFemaleButton.setOnClickListener(this);
		genderMaleButton.setOnClickListener(this);	
		timeOnlineButton.setOnClickListener(this);
		time1DayButton.setOnClickListener(this);
		time3DayButton.setOnClickListener(this);
		
		// 처음에 모든값을 appinfo로부터 초기화한다.
		appInfo = AppPrefs.loadAppInfo(this);

		// The current address is always requested (tag 0); the preferred-location field uses the
		// stored coordinates when both are set (tag 2), otherwise the current address again (tag
		// 1).
		GeoTagger.fetchCurrentAddress(this, new LocationCallback(this, (byte) 0));
		if(appInfo.searchPreferredLocationLat != null && appInfo.searchPreferredLocationLng != null){
			
			GeoTagger.fetchAddress(this, appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng, new LocationCallback(this, (byte) 2));
			
		}else{
			GeoTagger.fetchCurrentAddress(this, new LocationCallback(this, (byte) 1));
		}
		
		//Distance Range
		if(appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0){
			// Both zeros mean "any", and the slider spans the full 1–199; otherwise the text reads
			// min-max, so 5 and 30 give "5-30 km".
			distanceTextView.setText(R.string.profile_looking_any);
			distanceSlider.setSelectedMinValue(1);
			distanceSlider.setSelectedMaxValue(199);
		}else{
			distanceTextView.setText(String.format("%d-%d km", appInfo.searchDistanceMin, appInfo.searchDistance));
			distanceSlider.setSelectedMinValue(appInfo.searchDistanceMin);
			distanceSlider.setSelectedMaxValue(appInfo.searchDistance);
		}
		
		//Age Range
		if(appInfo.searchAgeFrom == 0 && appInfo.searchAgeTo == 0){
			// Same rule as distance; 20 and 35 give "20-35 age", and zeros select the full 18–70.
			ageTextView.setText(R.string.profile_looking_any);
			ageSlider.setSelectedMinValue(18);
			ageSlider.setSelectedMaxValue(70);
		}else{
			ageTextView.setText(String.format("%d-%d age", appInfo.searchAgeFrom, appInfo.searchAgeTo));
			ageSlider.setSelectedMinValue(appInfo.searchAgeFrom);
			ageSlider.setSelectedMaxValue(appInfo.searchAgeTo);
		}
		
		//Gender Radio
		switch(appInfo.searchGender){
		// Gender codes are 0 all, 1 female and 2 male; any other stored value leaves no button
		// selected.
		case 1:
			genderFemaleButton.setSelected(true);
			break;
		case 2:
			genderMaleButton.setSelected(true);
			break;
		case 0:
			genderAllButton.setSelected(true);
			break;
		}
		
		//Time Radio
		switch(appInfo.searchTime){
		// searchTime is in seconds: 86400 is one day, 259200 is three days, and 0 means online.
		// Other values select no button.
		case 86400:
			time1DayButton.setSelected(true);
			break;
		case 259200:
			time3DayButton.setSelected(true);
			break;
		case 0:
			timeOnlineButton.setSelected(true);
			break;				
		}
	}	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if((requestCode == 1007 || requestCode == 1008) && resultCode == RESULT_OK){
			if(null == data) return;

			// Coordinates come back as strings and are stored in AppInfo as strings.
			String lat = data.getStringExtra("latitude");
			String lng = data.getStringExtra("longitude");

			// The new virtual coordinates are stored and their address is looked up in a coroutine
			// on the main dispatcher (tag 3).
			if(requestCode == 1008 ) {
				appInfo.searchVirtualLocationLat = lat;
				appInfo.searchVirtualLocationLng = lng;

				LocationCallback callback = new LocationCallback(this, (byte) 3);
				CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
				MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
				// 위치 주소 조회를 코루틴으로 실행
				CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), null, null, new SuspendStateLambda(callback, lat, lng, this, null, (byte) 4), 3);

				// With no preferred location saved, the same virtual coordinates are looked up
				// once more, reporting with tag 4.
				if(appInfo.searchPreferredLocationLat == null || appInfo.searchPreferredLocationLng == null) {
					String virtualLat = appInfo.searchVirtualLocationLat;
					String virtualLng = appInfo.searchVirtualLocationLng;
					LocationCallback callback1 = new LocationCallback(this, (byte) 4);
					CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), null, null, new SuspendStateLambda(callback1, virtualLat, virtualLng, this, null, (byte) 4), 3);
				}				
			} else {
				// The preferred location is stored and its address is looked up with tag 5.
				appInfo.searchPreferredLocationLat = lat;
				appInfo.searchPreferredLocationLng = lng;

				LocationCallback callback = new LocationCallback(this, (byte) 5);
				CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
				CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new SuspendStateLambda(callback, lat, lng, this, null, (byte) 4), 3);
			}
		}
	}
	@Override
	public void onClick(View v) {		
		// Loaded on each click so that the isTeleporter check uses the current login.
		LoginInfo loginInfo = AppPrefs.loadLoginInfo(this);
		int id = v.getId();
		if (id == R.id.btn_gender_all) {
			appInfo.searchGender = 0;
			// Clearing the whole group and then selecting the clicked view keeps exactly one
			// button per group selected.
			selectGroupButtons(0);
			v.setSelected(true);
		} else if (id == R.id.btn_gender_female) {
			appInfo.searchGender = 1;
			selectGroupButtons(0);
			v.setSelected(true);
		} else if (id == R.id.btn_gender_male) {
			appInfo.searchGender = 2;
			selectGroupButtons(0);
			v.setSelected(true);
		} else if (id == R.id.btn_time_online) {
			appInfo.searchTime = 0;
			selectGroupButtons(1);
			v.setSelected(true);
		} else if (id == R.id.btn_time_1day) {
			appInfo.searchTime = 86400;
			selectGroupButtons(1);
			v.setSelected(true);
		} else if (id == R.id.btn_time_3day) {
			appInfo.searchTime = 259200;
			selectGroupButtons(1);
			v.setSelected(true);
		} else if (id == R.id.my_location_textview) {
			// Teleporters open the map at their saved virtual spot, if both coordinates are set;
			// other users get a dialog whose buy button runs ActivityAction tag 15.
			if (loginInfo.isTeleporter) {
				Intent intent = new Intent(this, MapActivity.class);
				if(null != appInfo.searchVirtualLocationLat && null != appInfo.searchVirtualLocationLng) {
					// Double.valueOf throws NumberFormatException if the stored string is not a
					// number.
					intent.putExtra("latitude", Double.valueOf(appInfo.searchVirtualLocationLat));
					intent.putExtra("longitude", Double.valueOf(appInfo.searchVirtualLocationLng));
				}
				startActivityForResult(intent, 1008);
			} else {

				String title = getString(R.string.change_my_location);
				String message =getString(R.string.teleport_item_content);
				String cancelText = getString(R.string.common_cancel);
				String buyText = getString(R.string.teleport_item_buy);

				ActivityAction buyListener = new ActivityAction(this, (byte) 15);
				AlertDialogBuilder2 dialog = new AlertDialogBuilder2(this);
				dialog.title = title;
				dialog.message = message;
				dialog.negativeText = cancelText;
				dialog.positiveText = buyText;
				dialog.negativeListener = null;
				dialog.positiveListener = buyListener;
				dialog.show();
			}
		} else if (id == R.id.preferred_location_textview) {
			// Opens the map at the saved preferred spot, if both coordinates are set, for request
			// 1007.
			Intent intent = new Intent(this, MapActivity.class);
			if(null != appInfo.searchPreferredLocationLat && null != appInfo.searchPreferredLocationLng) {
				intent.putExtra("latitude", Double.valueOf(appInfo.searchPreferredLocationLat));
				intent.putExtra("longitude", Double.valueOf(appInfo.searchPreferredLocationLng));
			}
			startActivityForResult(intent, 1007);
		} else if (id == R.id.iv_top || id == R.id.done_textview) {
			// The only save in this class: it stores appInfo, sends event 10030, returns RESULT_OK
			// and closes.
			AppPrefs.saveAppInfo(this, appInfo);

			ErrorReporter2.sendEvent(10030);

			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
	public final void onPause() {
		super.onPause();
		// Runs on every pause and sets the slide-down exit animation.
		overridePendingTransition(R.anim.no_change, R.anim.slide_down_info);		
	}
	
	/**
	 * 0 clears the gender buttons; any other value clears the time buttons.
	 */
	public final void selectGroupButtons(int radioGroup){
		if(radioGroup == 0){
			genderAllButton.setSelected(false);
			genderFemaleButton.setSelected(false);
			genderMaleButton.setSelected(false);			
		}else{
			timeOnlineButton.setSelected(false);
			time1DayButton.setSelected(false);
			time3DayButton.setSelected(false);
		}
	}
}
