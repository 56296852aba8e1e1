/*
 * Gives one ViewBinding type to two unrelated layouts, so code for either layout can work with the
 * same class. The root is final and set by both constructors, and getRoot returns it whichever
 * layout it came from. Every other field is public and not final, so either layout's views can be
 * reassigned after construction. A caller can't tell from the type which layout a binding holds;
 * it has to know which constructor made it, and fields of the other layout read as null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.ui.photo.ScrollPageView;

/**
 * The views of two layouts under one name: the photo list page (PhotoListFragment) and a say row
 * with up to three photos (ImageStripViewHolder). Each constructor fills its layout's fields and
 * leaves the other's null.
 */
public final class FragmentPhotoBinding implements ViewBinding {
    /**
     * Typed as View so it can hold either constructor's root: a RelativeLayout for the photo list
     * page or a LinearLayout for the say row. Code that needs the concrete layout must cast it,
     * and which cast succeeds depends on the constructor used.
     */
    public final View root;

    // The photo list page.
    public View arrowView;
    public TextView distanceTextView;
    public View emptyImageView;
    public LinearLayout emptyLayout;
    public TextView emptyTextView;
    public LinearLayout favoriteEmptyLayout;
    public TextView favoriteEmptyTextView;
    public Button goMarketButton;
    public View locationView;
    public TextView myLocationTextView;
    public View myLocationView;
    public RelativeLayout nearLayout;
    public Button purchase30Button;
    public Button purchaseButton;
    public TextView purchaseGuideTextView;
    public FrameLayout purchaseLayout;
    public TextView purchaseTextView;
    public SuperRecyclerView recyclerView;
    public ScrollPageView scrollPageView;
    public Button subscriptionButton;
    public LinearLayout subscritionLayout;

    // The say row.
    public ImageView likeIcon;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView sayPolice;
    public ImageView userPhoto;
    public LinearLayout likeButton;
    public LinearLayout likeListContainer;
    public LinearLayout shareContainer;
    public RelativeLayout likeUserButton;
    public RelativeLayout sayLikeContainer;
    public TextView commentCount;
    public TextView distance;
    public TextView likeAction;
    public TextView likeCount;
    public TextView likeCountSecond;
    public TextView message;
    public TextView shareCount;
    public TextView time;
    public TextView userName;

    /**
     * Photo list page constructor. Each argument is stored in the field of the same name, in the
     * order given, with no null checks, so a null argument leaves that field null. The say row
     * fields are not assigned here and keep Java's default null.
     */
    public FragmentPhotoBinding(RelativeLayout root, View arrowView, TextView distanceTextView, View emptyImageView,
                                LinearLayout emptyLayout, TextView emptyTextView, LinearLayout favoriteEmptyLayout,
                                TextView favoriteEmptyTextView, Button goMarketButton, View locationView,
                                TextView myLocationTextView, View myLocationView, RelativeLayout nearLayout,
                                Button purchase30Button, Button purchaseButton, TextView purchaseGuideTextView,
                                FrameLayout purchaseLayout, TextView purchaseTextView, SuperRecyclerView recyclerView,
                                ScrollPageView scrollPageView, Button subscriptionButton, LinearLayout subscritionLayout) {
        // Stored as a plain View; after this the RelativeLayout type survives only at runtime, so
        // a later cast to LinearLayout on a binding built here fails.
        this.root = root;
        this.arrowView = arrowView;
        this.distanceTextView = distanceTextView;
        this.emptyImageView = emptyImageView;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
        this.favoriteEmptyLayout = favoriteEmptyLayout;
        this.favoriteEmptyTextView = favoriteEmptyTextView;
        this.goMarketButton = goMarketButton;
        this.locationView = locationView;
        this.myLocationTextView = myLocationTextView;
        this.myLocationView = myLocationView;
        this.nearLayout = nearLayout;
        this.purchase30Button = purchase30Button;
        this.purchaseButton = purchaseButton;
        this.purchaseGuideTextView = purchaseGuideTextView;
        this.purchaseLayout = purchaseLayout;
        this.purchaseTextView = purchaseTextView;
        this.recyclerView = recyclerView;
        this.scrollPageView = scrollPageView;
        this.subscriptionButton = subscriptionButton;
        this.subscritionLayout = subscritionLayout;
    }

    /**
     * Say row constructor. Java picks between the two constructors by the root's static type,
     * LinearLayout here and RelativeLayout above. So a root held in a variable of type View
     * matches neither, and the call won't compile until the root is cast.
     */
    public FragmentPhotoBinding(LinearLayout root, ImageView likeIcon, ImageView firstImage, ImageView secondImage,
                                ImageView thirdImage, ImageView sayPolice, ImageView userPhoto, LinearLayout likeButton,
                                LinearLayout likeListContainer, LinearLayout shareContainer, RelativeLayout likeUserButton,
                                RelativeLayout sayLikeContainer, TextView commentCount, TextView distance,
                                TextView likeAction, TextView likeCount, TextView likeCountSecond, TextView message,
                                TextView shareCount, TextView time, TextView userName) {
        // Same final field as in the other constructor; each constructor assigns it exactly once,
        // as Java requires of a final field.
        this.root = root;
        this.likeIcon = likeIcon;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.sayPolice = sayPolice;
        this.userPhoto = userPhoto;
        this.likeButton = likeButton;
        this.likeListContainer = likeListContainer;
        this.shareContainer = shareContainer;
        this.likeUserButton = likeUserButton;
        this.sayLikeContainer = sayLikeContainer;
        this.commentCount = commentCount;
        this.distance = distance;
        this.likeAction = likeAction;
        this.likeCount = likeCount;
        this.likeCountSecond = likeCountSecond;
        this.message = message;
        this.shareCount = shareCount;
        this.time = time;
        this.userName = userName;
    }

    @Override
    public View getRoot() {
        // Returns the root as stored, typed View because the two layouts have differently typed
        // roots.
        return root;
    }
}
