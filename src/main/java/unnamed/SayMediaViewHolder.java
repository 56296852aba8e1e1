/*
 * Holds the views of one media say-header row as final fields, filled once by the constructor and
 * exposed through ViewBinding, whose getRoot returns the root LinearLayout. The caller looks the
 * views up and passes them in. The constructor only stores each argument, so a null argument is
 * kept as null. mediaContainer and placeholderView are each stored under two field names, so one
 * view can be reached through either name.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The views of a say read header with media (say_read_header_media_row), bound by ItemWrapper.
 * The media area has two states: the player (mediaContainer, also read as contentView) and the
 * placeholder shown while nothing plays (old_media_container, also read as idleView).
 */
public final class SayMediaViewHolder implements ViewBinding {
    public final LinearLayout root;
    public final ImageView likeIcon;
    public final ImageView sayPolice;
    public final ImageView userPhoto;
    public final LinearLayout likeButton;
    public final LinearLayout likeListContainer;
    public final LinearLayout shareContainer;
    public final FrameLayout mediaContainer;
    public final FrameLayout contentView;
    public final ImageView playButton;
    public final View backgroundView;
    public final PlayerView playerView;
    public final ProgressBar busyView;
    public final VideoView videoView;
    public final FrameLayout placeholderView;
    public final FrameLayout idleView;
    public final RelativeLayout likeUserButton;
    public final RelativeLayout sayLikeContainer;
    public final TextView commentCount;
    public final TextView distance;
    public final TextView likeAction;
    public final TextView likeCount;
    public final TextView likeCountSecond;
    public final TextView message;
    public final TextView shareCount;
    public final TextView time;
    public final TextView userName;

    /**
     * Takes 25 views for 27 fields. contentView and idleView have no parameter of their own, so
     * the order of the remaining arguments must match the parameter list exactly.
     */
    public SayMediaViewHolder(LinearLayout root, ImageView likeIcon, ImageView sayPolice,
            ImageView userPhoto, LinearLayout likeButton, LinearLayout likeListContainer,
            LinearLayout shareContainer, FrameLayout mediaContainer, ImageView playButton,
            View backgroundView, PlayerView playerView, ProgressBar busyView, VideoView videoView,
            FrameLayout placeholderView, RelativeLayout likeUserButton,
            RelativeLayout sayLikeContainer, TextView commentCount, TextView distance,
            TextView likeAction, TextView likeCount, TextView likeCountSecond, TextView message,
            TextView shareCount, TextView time, TextView userName) {
        this.root = root;
        this.likeIcon = likeIcon;
        this.sayPolice = sayPolice;
        this.userPhoto = userPhoto;
        this.likeButton = likeButton;
        this.likeListContainer = likeListContainer;
        this.shareContainer = shareContainer;
        this.mediaContainer = mediaContainer;
        // contentView holds the same reference as mediaContainer, so showing, hiding or filling
        // the player area through either field changes the one FrameLayout.
        this.contentView = mediaContainer;
        this.playButton = playButton;
        this.backgroundView = backgroundView;
        this.playerView = playerView;
        this.busyView = busyView;
        this.videoView = videoView;
        this.placeholderView = placeholderView;
        // idleView holds the same reference as placeholderView, so a visibility change made
        // through one name is seen through the other.
        this.idleView = placeholderView;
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
        // Returns the first constructor argument unchanged, as the row's outermost view.
        return root;
    }
}
