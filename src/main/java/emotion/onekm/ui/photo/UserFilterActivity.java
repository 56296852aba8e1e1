/*
 * Presents the user search filter over the current screen and edits one AppInfo object loaded from
 * preferences in onCreate. onCreate checks every required child view, binds the layout, adds two
 * range seek bars, shows the stored distance, age, gender, last-seen and talkable values, and
 * starts location lookups whose text UserFilterTextSetter writes. Option buttons change appInfo
 * and the selected state of their group; location taps open MapActivity, and onActivityResult
 * stores the returned coordinates and refreshes the label. Only the top image or done text saves
 * appInfo, logs analytics when a filter type was passed, and finishes with RESULT_OK.
 */
package emotion.onekm.ui.photo;

import emotion.onekm.utils.AnalyticsManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.databinding.UserFilterDialogBinding;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.common.activity.MapActivity;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActionInvoker;
import unnamed.AlertDialogBuilder2;
import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.CoroutineLauncher;
import unnamed.EmailVerifier;
import unnamed.ErrorReporter;
import unnamed.ErrorReporter2;
import unnamed.GeoTagger;
import unnamed.RangeSeekBar;
import unnamed.RangeSeekBarListener;
import unnamed.SuspendStateLambda;
import unnamed.UserFilterTextSetter;
import unnamed.ViewUtils;

/**
 * 유저 검색 필터(거리, 나이, 성별, 접속 시간, 대화 가능 여부)를 설정하는 dialog activity
 */
public class UserFilterActivity extends BaseBillingActivity implements View.OnClickListener {

    /**
     * Intent extra keys: the first two carry coordinates to MapActivity, the last two are read
     * from the starting intent in onCreate.
     */
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_FILTER_TYPE = "filter_type";
    public static final String PARAM_SUB_TAB = "sub_tab";

    public static final int DEFAULT_VALUE = 0;
    /**
     * Request codes that tell onActivityResult whether a map result is the preferred location or
     * the virtual (my) location; the third tags the location permission request.
     */
    private static final int REQUEST_SEARCH_PREFERRED_LOCATION = 1007;
    private static final int REQUEST_SEARCH_VIRTUAL_LOCATION = 1008;
    private static final int REQUEST_PERMISSION_ACCESS_FN_CL = 1009;

    /**
     * Assigned in onCreate only after every required view is found; all the click and result
     * handlers read views through it.
     */
    public UserFilterDialogBinding binding;

    public RangeSeekBar distanceSeekBar;
    public RangeSeekBar ageSeekBar;

    public AppInfo appInfo;

    public String filterType = "";
    public String subTab = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.user_filter_dialog, null, false);
        // Each required child is looked up in the inflated tree before binding; if one is missing
        // its name is reported and onCreate returns without setting a content view, so nothing
        // below runs.
        Button btnGenderAll = (Button) ViewUtils.findChildViewById(R.id.btn_gender_all, root);
        if (btnGenderAll == null) {
            reportMissingView(root, R.id.btn_gender_all);
            return;
        }
        Button btnGenderFemale = (Button) ViewUtils.findChildViewById(R.id.btn_gender_female, root);
        if (btnGenderFemale == null) {
            reportMissingView(root, R.id.btn_gender_female);
            return;
        }
        Button btnGenderMale = (Button) ViewUtils.findChildViewById(R.id.btn_gender_male, root);
        if (btnGenderMale == null) {
            reportMissingView(root, R.id.btn_gender_male);
            return;
        }
        Button btnIsTalkable = (Button) ViewUtils.findChildViewById(R.id.btn_is_talkable, root);
        if (btnIsTalkable == null) {
            reportMissingView(root, R.id.btn_is_talkable);
            return;
        }
        Button btnTime1day = (Button) ViewUtils.findChildViewById(R.id.btn_time_1day, root);
        if (btnTime1day == null) {
            reportMissingView(root, R.id.btn_time_1day);
            return;
        }
        Button btnTime3day = (Button) ViewUtils.findChildViewById(R.id.btn_time_3day, root);
        if (btnTime3day == null) {
            reportMissingView(root, R.id.btn_time_3day);
            return;
        }
        Button btnTimeOnline = (Button) ViewUtils.findChildViewById(R.id.btn_time_online, root);
        if (btnTimeOnline == null) {
            reportMissingView(root, R.id.btn_time_online);
            return;
        }
        TextView doneTextview = (TextView) ViewUtils.findChildViewById(R.id.done_textview, root);
        if (doneTextview == null) {
            reportMissingView(root, R.id.done_textview);
            return;
        }
        ImageView ivTop = (ImageView) ViewUtils.findChildViewById(R.id.iv_top, root);
        if (ivTop == null) {
            reportMissingView(root, R.id.iv_top);
            return;
        }
        TextView myLocationTextview = (TextView) ViewUtils.findChildViewById(R.id.my_location_textview, root);
        if (myLocationTextview == null) {
            reportMissingView(root, R.id.my_location_textview);
            return;
        }
        TextView preferredLocationTextview = (TextView) ViewUtils.findChildViewById(R.id.preferred_location_textview, root);
        if (preferredLocationTextview == null) {
            reportMissingView(root, R.id.preferred_location_textview);
            return;
        }
        RelativeLayout rlAgeCon = (RelativeLayout) ViewUtils.findChildViewById(R.id.rl_age_con, root);
        if (rlAgeCon == null) {
            reportMissingView(root, R.id.rl_age_con);
            return;
        }
        RelativeLayout rlLocationCon = (RelativeLayout) ViewUtils.findChildViewById(R.id.rl_location_con, root);
        if (rlLocationCon == null) {
            reportMissingView(root, R.id.rl_location_con);
            return;
        }
        TextView tvAge = (TextView) ViewUtils.findChildViewById(R.id.tv_age, root);
        if (tvAge == null) {
            reportMissingView(root, R.id.tv_age);
            return;
        }
        TextView tvDistance = (TextView) ViewUtils.findChildViewById(R.id.tv_distance, root);
        if (tvDistance == null) {
            reportMissingView(root, R.id.tv_distance);
            return;
        }
        LinearLayout rootLayout = (LinearLayout) root;
        // The layout's root is cast to LinearLayout, and the binding fields used below point at
        // the views just checked.
        binding = UserFilterDialogBinding.bind(rootLayout);
        setContentView(rootLayout);

        // activity의 width와 height를 설정
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A full-screen window shifted down by the dip_72 dimension, so a strip of the screen
        // above it is not covered; the background is made transparent next.
        layoutParams.y = (int) getResources().getDimension(R.dimen.dip_72) ;
        getWindow().setAttributes(layoutParams);

        // activity의 background를 없앤다.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) binding.ivTop).setOnClickListener(this);
        ((TextView) binding.doneTextview).setOnClickListener(this);
        ((TextView) binding.myLocationTextview).setOnClickListener(this);
        ((TextView) binding.preferredLocationTextview).setOnClickListener(this);

        // Distance range in km, 1 to 199; the same limits are the full range restored when no
        // distance is stored.
        int minValue = 1;
        int maxValue = 199;
        distanceSeekBar = new RangeSeekBar(minValue, maxValue, this);
        distanceSeekBar.setNotifyWhileDragging(true);
        // The byte picks which range the shared listener class handles: 0 here for distance, 1
        // below for age.
        distanceSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBarListener(this, (byte) 0));
        ((RelativeLayout) binding.rlLocationCon).addView(distanceSeekBar);

        // Age range 18 to 70, matching the full range restored when no age is stored.
        minValue = 18;
        maxValue = 70;
        ageSeekBar = new RangeSeekBar(minValue, maxValue, this);
        ageSeekBar.setNotifyWhileDragging(true);
        ageSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBarListener(this, (byte) 1));
        ((RelativeLayout) binding.rlAgeCon).addView(ageSeekBar);

        ((Button) binding.btnGenderAll).setOnClickListener(this);
        ((Button) binding.btnGenderFemale).setOnClickListener(this);
        ((Button) binding.btnGenderMale).setOnClickListener(this);
        ((Button) binding.btnTimeOnline).setOnClickListener(this);
        ((Button) binding.btnTime1day).setOnClickListener(this);
        ((Button) binding.btnTime3day).setOnClickListener(this);
        ((Button) binding.btnIsTalkable).setOnClickListener(this);

        // Every handler in this activity reads and changes this one instance; it is written back
        // to preferences only when the filter is confirmed.
        appInfo = AppPrefs.loadAppInfo(this);

        // location search
        GeoTagger.locate(this, new UserFilterTextSetter(this, (byte) 0));
        // The current position is always looked up above with mode 0. The preferred label uses the
        // stored coordinates when both are set (mode 2) and otherwise falls back to a
        // current-position lookup (mode 1).
        if (appInfo.searchPreferredLocationLat != null && appInfo.searchPreferredLocationLng != null) {
            GeoTagger.locateAt(this, appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng,
                new UserFilterTextSetter(this, (byte) 2)
            );

        } else {
            GeoTagger.locate(
                this, new UserFilterTextSetter(this, (byte) 1)
            );
        }

        // Both values 0 means no distance limit: the label reads "any" and the bar spans 1 to 199.
        // Otherwise, say 5 and 30, the label gets the prefix "5-", the upper value 30 and " km",
        // and the thumbs move to 5 and 30.
        if (appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0) {
            ((TextView) binding.tvDistance).setText(R.string.profile_looking_any);
            distanceSeekBar.setSelectedMinValue(1);
            distanceSeekBar.setSelectedMaxValue(199);
        } else {
            CallbackHelper.setCountText(
                new StringBuilder().append(appInfo.searchDistanceMin).append("-"),
                appInfo.searchDistance,
                " km",
                (TextView) binding.tvDistance
            );
            distanceSeekBar.setSelectedMinValue(appInfo.searchDistanceMin);
            distanceSeekBar.setSelectedMaxValue(appInfo.searchDistance);
        }

        // Same rule for age: 0 and 0 means any age across 18 to 70; otherwise the stored bounds
        // drive the label and the thumbs.
        if (appInfo.searchAgeFrom == 0 && appInfo.searchAgeTo == 0) {
            ((TextView) binding.tvAge).setText(R.string.profile_looking_any);
            ageSeekBar.setSelectedMinValue(18);
            ageSeekBar.setSelectedMaxValue(70);
        } else {
            CallbackHelper.setCountText(
                new StringBuilder().append(appInfo.searchAgeFrom).append("-"),
                appInfo.searchAgeTo,
                " age",
                (TextView) binding.tvAge
            );
            ageSeekBar.setSelectedMinValue(appInfo.searchAgeFrom);
            ageSeekBar.setSelectedMaxValue(appInfo.searchAgeTo);
        }

        // Gender codes: 0 all, 1 female, 2 male; any other value leaves no button selected.
        switch (appInfo.searchGender) {
            case 0:
                ((Button) binding.btnGenderAll).setSelected(true);
                break;
            case 1:
                ((Button) binding.btnGenderFemale).setSelected(true);
                break;
            case 2:
                ((Button) binding.btnGenderMale).setSelected(true);
                break;
            default:
                break;
        }

        // searchTime is in seconds: 0 selects online now, 86400 one day, 259200 three days; other
        // values select nothing.
        switch (appInfo.searchTime) {
            case 0:
                ((Button) binding.btnTimeOnline).setSelected(true);
                break;
            case 86400:
                ((Button) binding.btnTime1day).setSelected(true);
                break;
            case 259200:
                ((Button) binding.btnTime3day).setSelected(true);
                break;
            default:
                break;
        }

        // 0 leaves the talkable toggle off and 1 turns it on; other values leave it as it is.
        switch (appInfo.searchIsTalkable) {
            case 0:
                ((Button) binding.btnIsTalkable).setSelected(false);
                break;
            case 1:
                ((Button) binding.btnIsTalkable).setSelected(true);
                break;

            default:
                break;
        }

        // Either extra may be absent, leaving the field null; onClick tests filterType for null
        // before logging.
        Intent intent = getIntent();
        if (intent != null) {
            filterType = intent.getStringExtra(PARAM_FILTER_TYPE);
            subTab = intent.getStringExtra(PARAM_SUB_TAB);
        }

        // Permission is requested only when neither fine nor coarse location is granted; holding
        // either one is enough.
        if ((EmailVerifier.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
                EmailVerifier.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED)) {
            EmailVerifier.requestPermission(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_PERMISSION_ACCESS_FN_CL);
        }
    }

    /**
     * The message carries the full resource name of the missing id.
     */
    private void reportMissingView(View root, int id) {
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sets the transition each time the activity pauses, so leaving slides the dialog down
        // while the screen behind stays put.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down_info);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the two map requests are handled; cancelled or other results
        // are ignored. The keys read match the values of PARAM_LATITUDE and PARAM_LONGITUDE.
        if ( (requestCode == REQUEST_SEARCH_PREFERRED_LOCATION || requestCode == REQUEST_SEARCH_VIRTUAL_LOCATION) && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String gotLat = data.getStringExtra("latitude");
                String gotLng = data.getStringExtra("longitude");
                // A virtual location result replaces the my-location coordinates and rewrites that
                // label on the main dispatcher through setter mode 3.
                if (requestCode == REQUEST_SEARCH_VIRTUAL_LOCATION) {
                    appInfo.searchVirtualLocationLat = gotLat;
                    appInfo.searchVirtualLocationLng = gotLng;

                    UserFilterTextSetter myLocationSetter = new UserFilterTextSetter(this, (byte) 3);
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null,
                        new SuspendStateLambda(myLocationSetter, gotLat, gotLng, this, null, (byte) 4), 3);

                    // 내장소가 없을때 - 바꾼 위치를 바로 표시
                    if (appInfo.searchPreferredLocationLat == null ||
                            appInfo.searchPreferredLocationLng == null) {
                        // With no preferred location stored, the preferred label shows the current
                        // location, so it is refreshed with the new virtual coordinates too.
                        UserFilterTextSetter preferredLocationSetter = new UserFilterTextSetter(this, (byte) 4);
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null,
                            new SuspendStateLambda(preferredLocationSetter,
                                appInfo.searchVirtualLocationLat,
                                appInfo.searchVirtualLocationLng,
                                this, null, (byte) 4), 3);
                    }
                } else {
                    // A preferred location result replaces the stored preferred coordinates and
                    // rewrites only the preferred label, through setter mode 5.
                    appInfo.searchPreferredLocationLat = gotLat;
                    appInfo.searchPreferredLocationLng = gotLng;

                    UserFilterTextSetter preferredLocationSetter = new UserFilterTextSetter(this, (byte) 5);
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null,
                        new SuspendStateLambda(preferredLocationSetter, gotLat, gotLng, this, null, (byte) 4), 3);
                }
            }
        }
    }

    /**
     * Deselects one button group so the caller can then select a single button in it: 0 is the
     * gender group, 1 the time group, other values do nothing. The talkable toggle belongs to
     * neither group.
     */
    public final void clearSelectedButtons(int which) {
        if (which == 0) {
            ((Button) binding.btnGenderAll).setSelected(false);
            ((Button) binding.btnGenderFemale).setSelected(false);
            ((Button) binding.btnGenderMale).setSelected(false);
        } else if (which == 1) {
            ((Button) binding.btnTimeOnline).setSelected(false);
            ((Button) binding.btnTime1day).setSelected(false);
            ((Button) binding.btnTime3day).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Loaded on every click but read only when the my-location text is tapped.
        LoginInfo loginInfo = AppPrefs.loadLoginInfo(this);

        int id = v.getId();
        // Gender and time buttons act as radio groups: store the code, clear the group, then
        // select the tapped view.
        if (id == R.id.btn_gender_all) {
            appInfo.searchGender = 0;
            clearSelectedButtons(0);
            v.setSelected(true);
        } else if (id == R.id.btn_gender_female) {
            appInfo.searchGender = 1;
            clearSelectedButtons(0);
            v.setSelected(true);
        } else if (id == R.id.btn_gender_male) {
            appInfo.searchGender = 2;
            clearSelectedButtons(0);
            v.setSelected(true);

        } else if (id == R.id.btn_time_online) {
            appInfo.searchTime = 0;
            clearSelectedButtons(1);
            v.setSelected(true);
        } else if (id == R.id.btn_time_1day) {
            appInfo.searchTime = 86400;
            clearSelectedButtons(1);
            v.setSelected(true);
        } else if (id == R.id.btn_time_3day) {
            appInfo.searchTime = 259200;
            clearSelectedButtons(1);
            v.setSelected(true);

        } else if (id == R.id.btn_is_talkable) {
            // Talkable is a toggle: its current selected state decides whether the stored value
            // becomes 0 or 1.
            if (v.isSelected()) {
                appInfo.searchIsTalkable = 0;
                v.setSelected(false);
            } else {
                appInfo.searchIsTalkable = 1;
                v.setSelected(true);
            }

        } else if (id == R.id.iv_top || id == R.id.done_textview) {
            // Saved before logging, so the choice persists even when filterType is null and no
            // analytics are sent.
            AppPrefs.saveAppInfo(this, appInfo);

            if (filterType != null) {
                // Only the photo, say and club filter types log a code; any other type goes
                // straight to the events below.
                if (filterType.equals("photo")) {
                    ErrorReporter2.logCode(10005);
                } else if (filterType.equals("say")) {
                    ErrorReporter2.logCode(10006);
                } else if (filterType.equals("club")) {
                    ErrorReporter2.logCode(10007);
                }

                // Only the upper bounds go into the event labels, for example distance_30 and
                // ageTo_45.
                String distance = String.format("distance_%d", appInfo.searchDistance);
                String ageTo = String.format("ageTo_%d", appInfo.searchAgeTo);

                // An unknown gender or time code leaves its label empty, and the event is still
                // sent.
                String gender = "";
                switch (appInfo.searchGender) {
                    case 0:
                        gender = "All";
                        break;
                    case 1:
                        gender = "Female";
                        break;
                    case 2:
                        gender = "Male";
                        break;
                    default:
                        break;
                }

                String time = "";
                switch (appInfo.searchTime) {

                    case 0:
                        time = "connecting";
                        break;
                    case 86400:
                        time = "OneDay";
                        break;
                    case 259200:
                        time = "ThreeDay";
                        break;
                    default:
                        break;
                }

                // One screen event and four filter events are sent, each tagged with filterType
                // and subTab.
                AnalyticsManager.logEvent(this, "Screen", "Filter", filterType, subTab);
                AnalyticsManager.logEvent(this, "Filter", filterType, subTab, distance);
                AnalyticsManager.logEvent(this, "Filter", filterType, subTab, ageTo);
                AnalyticsManager.logEvent(this, "Filter", filterType, subTab, gender);
                AnalyticsManager.logEvent(this, "Filter", filterType, subTab, time);
            }

            // RESULT_OK tells the caller the filter was confirmed; leaving by any other way sets
            // no result here.
            setResult(RESULT_OK);
            finish();

        } else if (id == R.id.my_location_textview) {
            // Only a teleporter user may change the my location; the map opens on the stored
            // virtual coordinates when both are set. Double.valueOf parses the stored strings and
            // throws NumberFormatException if either is not a number.
            if (loginInfo.isTeleporter) {
                Intent intent = new Intent(this, MapActivity.class);
                if (appInfo.searchVirtualLocationLat != null && appInfo.searchVirtualLocationLng != null) {
                    intent.putExtra(PARAM_LATITUDE, Double.valueOf(appInfo.searchVirtualLocationLat));
                    intent.putExtra(PARAM_LONGITUDE, Double.valueOf(appInfo.searchVirtualLocationLng));
                }
                startActivityForResult(intent, REQUEST_SEARCH_VIRTUAL_LOCATION);
            } else {
                // Without the teleporter flag a two-button dialog offers the item; cancel has no
                // listener and only the buy button runs the ActionInvoker action.
                String title = getString(R.string.change_my_location);
                String content = getString(R.string.teleport_item_content);
                String leftButton = getString(R.string.common_cancel);
                String rightButton = getString(R.string.teleport_item_buy);
                ActionInvoker listener = new ActionInvoker(this, (byte) 14);
                AlertDialogBuilder2 dialog = new AlertDialogBuilder2(this);
                dialog.title = title;
                dialog.message = content;
                dialog.negativeText = leftButton;
                dialog.positiveText = rightButton;
                dialog.negativeListener = null;
                dialog.positiveListener = listener;
                dialog.show();
            }
        } else if (id == R.id.preferred_location_textview) {
            // The preferred location is open to every user; the map starts from the stored
            // preferred coordinates when both exist, and its result comes back under
            // REQUEST_SEARCH_PREFERRED_LOCATION.
            Intent intent = new Intent(this, MapActivity.class);
            if (appInfo.searchPreferredLocationLat != null && appInfo.searchPreferredLocationLng != null) {
                intent.putExtra(PARAM_LATITUDE, Double.valueOf(appInfo.searchPreferredLocationLat));
                intent.putExtra(PARAM_LONGITUDE, Double.valueOf(appInfo.searchPreferredLocationLng));
            }
            startActivityForResult(intent, REQUEST_SEARCH_PREFERRED_LOCATION);
        }
    }

}
