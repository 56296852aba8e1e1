/*
 * Binds the required child views of the activity_say_list_edit layout, under a LinearLayout root,
 * to typed final fields so callers reach them without their own lookups. The inflate overloads
 * build the view tree and hand its root to bind. bind finds each child by id in a fixed order,
 * takes the root itself as llMain, and passes everything to the private constructor. Because bind
 * is the only path that creates an instance, a missing child ends in an exception rather than a
 * partly filled binding.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;

/**
 * Holds one reference per required view, and all of them are final. An instance exists only after
 * every lookup in bind has succeeded, so no field is ever null.
 */
public final class ActivitySayListEditBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the same object is also exposed publicly as llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RippleView cancelRippleView;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView countUnitTextView;

  @NonNull
  public final RippleView deleteRippleView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView dividerTextView;

  /**
   * Not looked up as a child: bind takes it from the root itself, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final RippleView releaseRippleView;

  @NonNull
  public final TextView releaseTextView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView totalTextView;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the references and does no
   * checks of its own.
   */
  private ActivitySayListEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull RippleView cancelRippleView, @NonNull RelativeLayout countLayout,
      @NonNull TextView countTextView, @NonNull TextView countUnitTextView,
      @NonNull RippleView deleteRippleView, @NonNull TextView deleteTextView,
      @NonNull TextView dividerTextView, @NonNull LinearLayout llMain,
      @NonNull SuperRecyclerView recyclerView, @NonNull RippleView releaseRippleView,
      @NonNull TextView releaseTextView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelRippleView = cancelRippleView;
    this.countLayout = countLayout;
    this.countTextView = countTextView;
    this.countUnitTextView = countUnitTextView;
    this.deleteRippleView = deleteRippleView;
    this.deleteTextView = deleteTextView;
    this.dividerTextView = dividerTextView;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.releaseRippleView = releaseRippleView;
    this.releaseTextView = releaseTextView;
    this.titleLayout = titleLayout;
    this.totalTextView = totalTextView;
  }

  /**
   * Returns the root that bind received, which is the same LinearLayout as llMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySayListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching stays false
    // because the inflater would otherwise return the parent instead of this layout's root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_say_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing child throws after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySayListEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks out of this block with id still holding the id that failed; the
    // return at the end is reached only when all lookups succeed. Example: with countTextView and
    // titleLayout both absent, the break happens at countTextView and that name is reported.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches beneath rootView, and the result is cast to the declared type.
      // A view with this id but an incompatible class therefore throws ClassCastException rather
      // than being reported missing.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelRippleView;
      RippleView cancelRippleView = ViewBindings.findChildViewById(rootView, id);
      if (cancelRippleView == null) {
        break missingId;
      }

      id = R.id.countLayout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.countUnitTextView;
      TextView countUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (countUnitTextView == null) {
        break missingId;
      }

      id = R.id.deleteRippleView;
      RippleView deleteRippleView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRippleView == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.dividerTextView;
      TextView dividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (dividerTextView == null) {
        break missingId;
      }

      // Cast straight from the root, with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after the earlier lookups have run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.releaseRippleView;
      RippleView releaseRippleView = ViewBindings.findChildViewById(rootView, id);
      if (releaseRippleView == null) {
        break missingId;
      }

      id = R.id.releaseTextView;
      TextView releaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (releaseTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and llMain reference
      // the same view.
      return new ActivitySayListEditBinding((LinearLayout) rootView, buttonLayout, cancelRippleView,
          countLayout, countTextView, countUnitTextView, deleteRippleView, deleteTextView,
          dividerTextView, llMain, recyclerView, releaseRippleView, releaseTextView, titleLayout,
          totalTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure surfaces as a NullPointerException carrying that name, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
