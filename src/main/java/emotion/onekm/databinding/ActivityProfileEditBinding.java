/*
 * Binds the twenty-three child views of activity_profile_edit beneath a LinearLayout root, created
 * either by inflation or from a tree that already exists. Each inflate overload ends in bind,
 * which checks every id in a fixed order and builds the instance only when all of them are
 * present; otherwise it throws with the name of the first absent id. Six name groups (age, intro,
 * location, nickname, now and status) each bind a RippleView, a TextView and a title TextView. The
 * other five fields are back and edit-photo RippleViews, a plain gender View, a CircleImageView
 * and a separate title TextView.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import de.hdodenhof.circleimageview.CircleImageView;

import emotion.onekm.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Private, and exposed only by getRoot. Its LinearLayout type comes from the cast at the end of
   * bind, not from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView ageRippleView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView ageTitleTextView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final RippleView editPhotoRippleView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its presence is
   * required.
   */
  @NonNull
  public final View genderView;

  @NonNull
  public final RippleView introRippleView;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final TextView introTitleTextView;

  @NonNull
  public final RippleView locationRippleView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView locationTitleTextView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. A plain ImageView placed under this id
   * fails the cast in bind instead of binding.
   */
  @NonNull
  public final CircleImageView mainCircleImageView;

  @NonNull
  public final RippleView nicknameRippleView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView nicknameTitleTextView;

  @NonNull
  public final RippleView nowRippleView;

  @NonNull
  public final TextView nowTextView;

  @NonNull
  public final TextView nowTitleTextView;

  @NonNull
  public final RippleView statusRippleView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusTitleTextView;

  /**
   * Distinct from the six group title fields. Its id is looked up last, after statusTitleTextView,
   * so it is reported as missing only when all twenty-two earlier ids are present.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which passes views already checked for null in the
   * same order as its lookups.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView ageRippleView, @NonNull TextView ageTextView,
      @NonNull TextView ageTitleTextView, @NonNull RippleView backRippleView,
      @NonNull RippleView editPhotoRippleView, @NonNull View genderView,
      @NonNull RippleView introRippleView, @NonNull TextView introTextView,
      @NonNull TextView introTitleTextView, @NonNull RippleView locationRippleView,
      @NonNull TextView locationTextView, @NonNull TextView locationTitleTextView,
      @NonNull CircleImageView mainCircleImageView, @NonNull RippleView nicknameRippleView,
      @NonNull TextView nicknameTextView, @NonNull TextView nicknameTitleTextView,
      @NonNull RippleView nowRippleView, @NonNull TextView nowTextView,
      @NonNull TextView nowTitleTextView, @NonNull RippleView statusRippleView,
      @NonNull TextView statusTextView, @NonNull TextView statusTitleTextView,
      @NonNull TextView titleTextView) {
    // The constructor only stores references and changes nothing in the view tree, so building the
    // binding has no visible effect on the screen.
    this.rootView = rootView;
    this.ageRippleView = ageRippleView;
    this.ageTextView = ageTextView;
    this.ageTitleTextView = ageTitleTextView;
    this.backRippleView = backRippleView;
    this.editPhotoRippleView = editPhotoRippleView;
    this.genderView = genderView;
    this.introRippleView = introRippleView;
    this.introTextView = introTextView;
    this.introTitleTextView = introTitleTextView;
    this.locationRippleView = locationRippleView;
    this.locationTextView = locationTextView;
    this.locationTitleTextView = locationTitleTextView;
    this.mainCircleImageView = mainCircleImageView;
    this.nicknameRippleView = nicknameRippleView;
    this.nicknameTextView = nicknameTextView;
    this.nicknameTitleTextView = nicknameTitleTextView;
    this.nowRippleView = nowRippleView;
    this.nowTextView = nowTextView;
    this.nowTitleTextView = nowTitleTextView;
    this.statusRippleView = statusRippleView;
    this.statusTextView = statusTextView;
    this.statusTitleTextView = statusTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, namely the view that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no parent-derived layout parameters and is attached to
    // nothing; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the inflated root, not parent, comes back
    // for bind. A non-null parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The view is attached before bind
      // runs, so it stays in parent even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any missing view breaks to the throw after this block. Completing the block always returns,
    // so the throw is reached only by a break.
    missingId: {
      id = R.id.ageRippleView;
      // The generic lookup infers RippleView from this assignment, so a view of another class
      // under this id throws ClassCastException here rather than being treated as missing.
      RippleView ageRippleView = ViewBindings.findChildViewById(rootView, id);
      if (ageRippleView == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.ageTitleTextView;
      TextView ageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTitleTextView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.editPhotoRippleView;
      RippleView editPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.genderView;
      View genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.introRippleView;
      RippleView introRippleView = ViewBindings.findChildViewById(rootView, id);
      if (introRippleView == null) {
        break missingId;
      }

      id = R.id.introTextView;
      TextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      id = R.id.introTitleTextView;
      TextView introTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTextView == null) {
        break missingId;
      }

      id = R.id.locationRippleView;
      RippleView locationRippleView = ViewBindings.findChildViewById(rootView, id);
      if (locationRippleView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.locationTitleTextView;
      TextView locationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleTextView == null) {
        break missingId;
      }

      id = R.id.mainCircleImageView;
      // The CircleImageView type is enforced by the cast at this assignment, which is stricter
      // than the plain View lookup used for genderView.
      CircleImageView mainCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainCircleImageView == null) {
        break missingId;
      }

      id = R.id.nicknameRippleView;
      RippleView nicknameRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRippleView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.nicknameTitleTextView;
      TextView nicknameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitleTextView == null) {
        break missingId;
      }

      id = R.id.nowRippleView;
      RippleView nowRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nowRippleView == null) {
        break missingId;
      }

      id = R.id.nowTextView;
      TextView nowTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowTextView == null) {
        break missingId;
      }

      id = R.id.nowTitleTextView;
      TextView nowTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusRippleView;
      RippleView statusRippleView = ViewBindings.findChildViewById(rootView, id);
      if (statusRippleView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.statusTitleTextView;
      TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed. It then casts rootView to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ActivityProfileEditBinding((LinearLayout) rootView, ageRippleView, ageTextView,
          ageTitleTextView, backRippleView, editPhotoRippleView, genderView, introRippleView,
          introTextView, introTitleTextView, locationRippleView, locationTextView,
          locationTitleTextView, mainCircleImageView, nicknameRippleView, nicknameTextView,
          nicknameTitleTextView, nowRippleView, nowTextView, nowTitleTextView, statusRippleView,
          statusTextView, statusTitleTextView, titleTextView);
    }
    // id still holds the first absent id in lookup order. Example: with both nicknameTextView and
    // titleTextView missing, nicknameTextView is checked earlier, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a name of the form package:id/entry, for example id/nicknameTextView,
    // and it is thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
