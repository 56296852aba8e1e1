/*
 * Form for creating or editing a club. A "club_info" extra switches to edit mode: the fields are
 * prefilled and the title reads as modify. Without it the fields are cleared and the limit-check
 * dialog opens over the form. onCreate requests categories for the device location, builds the
 * category and club-detail handlers, and wires click listeners for back, photo, category, location
 * and send. The other activities report back through onActivityResult: request 1003 returns
 * location, 1004 returns category. Permission results 1106 and 1107 open the camera or the gallery
 * through PhotoPicker.
 */
package emotion.onekm.ui.club.activity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubCategoryJsonHandler;
import emotion.onekm.model.club.ClubDetailJsonHandler;
import emotion.onekm.model.club.ClubInfo;

import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDelegate;
import unnamed.ClubAddClickListener;
import unnamed.ClubAddClickListener2;
import unnamed.ClubDataHolder;
import unnamed.FindPasswordHolder;
import emotion.onekm.utils.location.GPSManager;
import unnamed.NameKeyListener;
import unnamed.PhotoPicker;
import unnamed.ProgressDialog2;
import unnamed.ResultDispatcher;
import unnamed.RoundedCornerTransform;

public class ClubAddActivity extends BaseBillingActivity {

    /**
     * Fallback category id when the picker's result has no "category_id" extra.
     */
    public static final int DEFAULT_VALUE = 0;

    public String title = "";
    public String address = "";
    /**
     * Kept as strings, whether copied from ClubInfo or read from the location picker's extras.
     */
    public String latitude;
    public String longitude;
    public String[] categoryNames;
    public int[] categoryIds;
    /**
     * Holds either the picker's id as returned or ClubInfo's id minus one, depending on where it
     * was last set.
     */
    public int categoryId;

    public ClubCategoryJsonHandler categoryHandler;
    public final ResultDispatcher categoryListener = new ResultDispatcher(this, (byte) 6);

    /**
     * Created in onCreate; onDestroy dismisses it if it is still showing.
     */
    public ProgressDialog2 loadingDialog = null;
    /**
     * Null when creating a new club; onCreate checks it to choose between create and edit.
     */
    public ClubInfo clubInfo;

    public TextView categoryView;

    public EditText nameEdit;
    public EditText memberLimitEdit;
    public EditText introEdit;

    public TextView locationView;

    public ImageView photoView;
    /** The address of the picture chosen for the club, set by pickerListener; empty until one is picked. */
    public String imageUrl = "";

    public Button sendButton;
    public EditText questionEdit;

    public RelativeLayout categoryContainer, locationContainer;

    public ClubDetailJsonHandler clubDetailHandler;
    public final ClubDataHolder clubDetailListener = new ClubDataHolder(this, (byte) 7);

    /**
     * Trims the text and then removes each system line separator, inner ones included. With a "\n"
     * separator, " ab\ncd " gives "abcd". A NullPointerException on the way yields "".
     */
    public static String getTrimmedText(EditText editText) {
        try {
            String r = System.getProperty("line.separator");
            String t = editText.getText().toString();
            return t.trim().replace(r, "");
        } catch (NullPointerException e) {
            /**
             * if text == null
             */
        }
        return "";
    }

    public PhotoPicker photoPicker = null;
    public final CallbackDelegate pickerListener = new CallbackDelegate(this, (byte) 7);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the picker first, whatever its code, so it can pick out its own.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }

        // Cancelled or failed results change no field.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1003:
                    // Returns without changes when no data comes back. Otherwise the address,
                    // latitude and longitude strings are stored and the address is shown.
                    if (data != null) {
                        address = data.getStringExtra("address");
                        latitude = data.getStringExtra("latitude");
                        longitude = data.getStringExtra("longitude");

                        ((TextView) findViewById(R.id.tv_location)).setText(address);
                    }
                    return;
                case 1004:
                    categoryView.setText(data.getStringExtra("category_name"));
                    // Falls back to 0 when the extra is missing.
                    categoryId = data.getIntExtra("category_id", DEFAULT_VALUE);
                    new StringBuilder("selectCategoryPos = ").append(categoryId);
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.club_add_input_form);

        loadingDialog = new ProgressDialog2(this);

        // Null when started without an existing club, which selects create mode.
        clubInfo = getIntent().getParcelableExtra("club_info");

        categoryHandler = new ClubCategoryJsonHandler(categoryListener);
        double[] citizen = GPSManager.getInstance().getLocation(this);
        // Categories are requested right away, with the location elements in the same 1-then-0
        // order as CategoryDialogAct.
        AppUtil.getClubCategories(citizen[1], citizen[0], new FindPasswordHolder(this, (byte) 7));

        /**
         * 상단 text
         */
        TextView topText = (TextView) findViewById(R.id.tv_message_length);
        if (clubInfo == null) {
            topText.setText(getString(R.string.club_add_title));
        } else {
            topText.setText(getString(R.string.club_modify));
        }

        photoView = (ImageView) findViewById(R.id.iv_photo);
        sendButton = (Button) findViewById(R.id.btn_send);

        nameEdit = (EditText) findViewById(R.id.edit_name);
        memberLimitEdit = (EditText) findViewById(R.id.edit_member_limit);
        introEdit = (EditText) findViewById(R.id.edit_intro);
        locationContainer = (RelativeLayout) findViewById(R.id.rl_location_con);
        categoryView = (TextView) findViewById(R.id.tv_category);
        categoryContainer = (RelativeLayout) findViewById(R.id.rl_category_con);
        locationView = (TextView) findViewById(R.id.tv_location);
        questionEdit = (EditText) findViewById(R.id.editText_question);

        if (clubInfo != null) {
            /**
             * Set the images, title, content...
             */
            Glide.with(this).load(clubInfo.imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(photoView);

            nameEdit.setText(clubInfo.name);
            // Adding "" turns the limit into text for the field.
            memberLimitEdit.setText(clubInfo.memberLimit + "");
            introEdit.setText(clubInfo.description);
            categoryView.setText(clubInfo.categoryName);
            locationView.setText(clubInfo.address);
            latitude = clubInfo.latitude;
            longitude = clubInfo.longitude;
            address = clubInfo.address;
            questionEdit.setText(clubInfo.applyQuestion);
            // Stored one lower than ClubInfo's id, so category 3 is kept as 2.
            categoryId = clubInfo.categoryId - 1;

        } else {
            nameEdit.setText("");
            memberLimitEdit.setText("");
            introEdit.setText("");
            categoryView.setText("");
            locationView.setText("");

            // A new club opens the limit-check dialog on top of the still-empty form.
            Intent intent = new Intent(ClubAddActivity.this, ClubAddLimitCheckDialogAct.class);
            startActivity(intent);
        }

        // Created after the views are bound; its results arrive through pickerListener and
        // onActivityResult.
        photoPicker = new PhotoPicker(this, pickerListener, "club");

        findViewById(R.id.btn_back).setOnClickListener(new ClubAddClickListener2(this, (byte) 0));
        photoView.setOnClickListener(new ClubAddClickListener(this, (byte) 0));
        categoryContainer.setOnClickListener(new ClubAddClickListener(this, (byte) 1));
        nameEdit.setOnKeyListener(new NameKeyListener());
        locationContainer.setOnClickListener(new ClubAddClickListener2(this, (byte) 1));
        sendButton.setOnClickListener(new ClubAddClickListener2(this, (byte) 2));
        clubDetailHandler = new ClubDetailJsonHandler(clubDetailListener);
    }

    @Override
    public final void onDestroy() {
        // Dismissed before the activity goes away, since a dialog still attached to a destroyed
        // activity's window is reported as leaked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Nothing is launched when any permission was denied or the request came back empty.
        if (!allGranted(grantResults)) {
            return;
        }

        switch (requestCode) {
            // 1106 opens the camera and 1107 the gallery picker, each through PhotoPicker.
            case 1106:
                photoPicker.launchCamera(ClubAddActivity.this);
                break;
            case 1107:
                photoPicker.launchPicker();
                break;
        }
    }

    private static boolean allGranted(int[] grantResults) {
        // Android reports a cancelled permission request with empty arrays, so an empty or null
        // array counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
