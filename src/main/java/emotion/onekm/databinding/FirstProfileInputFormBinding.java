/*
 * Binds first_profile_input_form, a ScrollView root, to eighteen required child views plus one
 * optional radio button. The inflate overloads pass the inflated root to bind, which resolves the
 * required views in a fixed order and throws naming the first absent ID. Only after the binding is
 * built does bind look up femaleSearchRadio; if that view is absent, the field stays null instead
 * of bind failing. Unlike the other fields, femaleSearchRadio is non-final and public, so code
 * holding the binding can overwrite it later.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FirstProfileInputFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnFavLike;

    @NonNull
    public final Button btnGenderAll;

    @NonNull
    public final Button btnTalkNo;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final EditText etSaywrite;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivUpgrade;

    @NonNull
    public final LinearLayout llSexCon;

    /**
     * radioCheckFemale and radioCheckMale are both required: the form fails to bind if either is
     * absent, unlike femaleSearchRadio.
     */
    @NonNull
    public final RadioButton radioCheckFemale;

    @NonNull
    public final RadioButton radioCheckMale;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTalk01;

    @NonNull
    public final TextView tvTalk02;

    @NonNull
    public final TextView tvTalk03;

    /** The option to search for women only; looked up by bind, null where the form lacks it. */
    @Nullable
    public RadioButton femaleSearchRadio;

    /**
     * Takes only the eighteen required views. femaleSearchRadio is not a parameter, so a newly
     * constructed binding has it null until bind assigns it.
     */
    private FirstProfileInputFormBinding(@NonNull ScrollView rootView, @NonNull Button btnFavLike,
                                         @NonNull Button btnGenderAll, @NonNull Button btnTalkNo,
                                         @NonNull EditText etNickname, @NonNull EditText etSaywrite,
                                         @NonNull ImageView ivPhoto, @NonNull ImageView ivUpgrade,
                                         @NonNull LinearLayout llSexCon, @NonNull RadioButton radioCheckFemale,
                                         @NonNull RadioButton radioCheckMale, @NonNull TextView tvBirthday,
                                         @NonNull TextView tvChannel, @NonNull TextView tvFemale,
                                         @NonNull TextView tvMale, @NonNull TextView tvOk, @NonNull TextView tvTalk01,
                                         @NonNull TextView tvTalk02, @NonNull TextView tvTalk03) {
        this.rootView = rootView;
        this.btnFavLike = btnFavLike;
        this.btnGenderAll = btnGenderAll;
        this.btnTalkNo = btnTalkNo;
        this.etNickname = etNickname;
        this.etSaywrite = etSaywrite;
        this.ivPhoto = ivPhoto;
        this.ivUpgrade = ivUpgrade;
        this.llSexCon = llSexCon;
        this.radioCheckFemale = radioCheckFemale;
        this.radioCheckMale = radioCheckMale;
        this.tvBirthday = tvBirthday;
        this.tvChannel = tvChannel;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvOk = tvOk;
        this.tvTalk01 = tvTalk01;
        this.tvTalk02 = tvTalk02;
        this.tvTalk03 = tvTalk03;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView type, so callers get scrolling methods without a cast, while the
        // ViewBinding interface only promises a View.
        return rootView;
    }

    @NonNull
    public static FirstProfileInputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstProfileInputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Returns the ScrollView root itself because attachToRoot is false. The parent, when
        // given, only supplies layout params until it is added below.
        View root = inflater.inflate(R.layout.first_profile_input_form, parent, false);
        // attachToParent true with a null parent calls addView on null, so a parent is required
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstProfileInputFormBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each of the eighteen lookups so the code after the block can
        // report which one failed. radio_search_female is looked up outside this chain and never
        // breaks it.
        missingId: {
            id = R.id.btn_fav_like;
            Button btnFavLike = ViewBindings.findChildViewById(rootView, id);
            if (btnFavLike == null) {
                break missingId;
            }

            id = R.id.btn_gender_all;
            Button btnGenderAll = ViewBindings.findChildViewById(rootView, id);
            if (btnGenderAll == null) {
                break missingId;
            }

            id = R.id.btn_talk_no;
            Button btnTalkNo = ViewBindings.findChildViewById(rootView, id);
            if (btnTalkNo == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.et_saywrite;
            EditText etSaywrite = ViewBindings.findChildViewById(rootView, id);
            if (etSaywrite == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_upgrade;
            ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (ivUpgrade == null) {
                break missingId;
            }

            id = R.id.ll_sex_con;
            LinearLayout llSexCon = ViewBindings.findChildViewById(rootView, id);
            if (llSexCon == null) {
                break missingId;
            }

            id = R.id.radio_check_female;
            RadioButton radioCheckFemale = ViewBindings.findChildViewById(rootView, id);
            if (radioCheckFemale == null) {
                break missingId;
            }

            id = R.id.radio_check_male;
            RadioButton radioCheckMale = ViewBindings.findChildViewById(rootView, id);
            if (radioCheckMale == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_channel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tv_female;
            TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tv_male;
            TextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_talk_01;
            TextView tvTalk01 = ViewBindings.findChildViewById(rootView, id);
            if (tvTalk01 == null) {
                break missingId;
            }

            id = R.id.tv_talk_02;
            TextView tvTalk02 = ViewBindings.findChildViewById(rootView, id);
            if (tvTalk02 == null) {
                break missingId;
            }

            // tv_talk_03 is the last required lookup; getting past it means all eighteen views
            // exist.
            id = R.id.tv_talk_03;
            TextView tvTalk03 = ViewBindings.findChildViewById(rootView, id);
            if (tvTalk03 == null) {
                break missingId;
            }

            // All required locals are non-null here. The cast assumes a ScrollView root and throws
            // ClassCastException otherwise.
            FirstProfileInputFormBinding binding = new FirstProfileInputFormBinding((ScrollView) rootView, btnFavLike, btnGenderAll, btnTalkNo,
                    etNickname, etSaywrite, ivPhoto, ivUpgrade, llSexCon, radioCheckFemale, radioCheckMale,
                    tvBirthday, tvChannel, tvFemale, tvMale, tvOk, tvTalk01, tvTalk02, tvTalk03);
            // Looked up after construction with no null check, so a layout without
            // radio_search_female still binds and the field stays null; callers must null-check
            // it. Like every other lookup, it searches only below the root.
            binding.femaleSearchRadio = ViewBindings.findChildViewById(rootView, R.id.radio_search_female);
            return binding;
        }
        // Reached only through a break, never because of radio_search_female. Example: if
        // tv_channel is absent but the earlier views exist, id is R.id.tv_channel, tvFemale and
        // the views after it are never searched, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
