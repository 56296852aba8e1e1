/*
 * Drives one RecyclerView as either a list of AlarmInfo rows or a grid of GIF results, and each of
 * the four overrides switches on the byte viewType that the chosen constructor fixes. Data flows
 * from items, through onCreateViewHolder, which inflates a row layout and wires its views, into
 * onBindViewHolder, which fills them. In GIF mode each JSON element supplies a stable id, a
 * thumbnail URL loaded through Glide, an aspect ratio and a second URL handed to a click listener.
 * In alarm mode each AlarmInfo's code picks a badge drawable and a formatted string resource, with
 * names and counts coloured and long messages cut short. Mode 1 throws IllegalArgumentException
 * from every override.
 */
package unnamed;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.alarm.AlarmInfo;
import emotion.onekm.ui.tenor.TenorGifActivity;
import emotion.onekm.utils.AlarmCenterActivity;

import java.util.ArrayList;

/**
 * One adapter serves three screens. viewType fixes the mode for the adapter's whole life: 0 is the
 * alarm list, 1 the settings list and 2 the GIF grid. The mode decides how context, items and
 * imageRequests are cast, so reading a field as another mode's type throws ClassCastException. The
 * settings list copies a library's internals and stands in MultiTypeAdapterLibraryCopies.java.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * All four overrides read this field, never the int viewType that RecyclerView passes to
     * onCreateViewHolder, so every row in one adapter gets the same layout.
     */
    public final byte viewType;
    /**
     * Typed as KeyEvent.Callback so both activity types can be stored here; alarm binding casts it
     * back to AlarmCenterActivity to reach requestManager and getResources.
     */
    public final KeyEvent.Callback host;

    public Object context;
    /**
     * A JsonArray of results in GIF mode and an ArrayList of AlarmInfo in alarm mode; getItemCount
     * reads its size on each call, so whoever changes it must notify the adapter.
     */
    public Object items;
    /**
     * Despite the name, this holds a Glide RequestManager in GIF mode and the one row
     * OnClickListener in alarm mode.
     */
    public Object imageRequests;

    // For GIF Activity
    public MultiTypeAdapter(TenorGifActivity gifActivity, TenorGifActivity context, JsonArray result) {
        super();

        this.viewType = 2;
        this.host = gifActivity;

        // setHasStableIds throws if observers are already registered, so it has to run here,
        // before the adapter is attached; with it on, RecyclerView asks getItemId for every row.
        this.setHasStableIds(true);

        this.context = context;
        this.items = result;

        // Glide.with ties these requests to the activity's lifecycle, so they pause and clear
        // along with it.
        this.imageRequests = Glide.with(gifActivity);
    }

    // For AlarmCenterActivity
    public MultiTypeAdapter(AlarmCenterActivity alarmCenterActivity) {
        super();

        // In alarm mode, items starts empty and is filled from outside. context is set in
        // onCreateViewHolder. imageRequests holds the row click listener, which opens the alarm's
        // screen and confirms it.
        this.viewType = 0;
        this.host = alarmCenterActivity;
        this.items = new ArrayList<>();
        this.imageRequests = new ClickHandler2(alarmCenterActivity, (byte) 1);
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 2:
                // The id string's hashCode is widened to long, so negative hashes stay negative;
                // for an id of "ab" the result is 97*31+98 = 3105.
                return ((JsonArray) this.items).get(position).getAsJsonObject().get("id").getAsString().hashCode();
            case 1:
                throw new IllegalArgumentException("MultiTypeAdapter view type 1 is a library copy kept in MultiTypeAdapterLibraryCopies.java, out of the build");
            default:
                // Alarm rows have no stable ids, so the base class returns RecyclerView.NO_ID.
                return super.getItemId(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 2:
                // The holder is built from a parentless inflate of the GIF item layout, plus this
                // adapter and the RequestManager kept in imageRequests; onBindViewHolder later
                // loads thumbnails through the holder's imageLoader.
                return new GifViewHolder(this, View.inflate((TenorGifActivity) this.context, R.layout.tenor_gif_list_item_view, null), (RequestManager) this.imageRequests);
            case 1:
                throw new IllegalArgumentException("MultiTypeAdapter view type 1 is a library copy kept in MultiTypeAdapterLibraryCopies.java, out of the build");
            default: {
                ItemViewHolder alarmViewHolder;
                // onBindViewHolder casts context to Context to format strings, and RecyclerView
                // always creates a holder before it binds one, so context is set by the time it is
                // read.
                this.context = parent.getContext();

                LayoutInflater inflater = LayoutInflater.from((Context) this.context);
                // Passing parent with attachToRoot false gives the row layout params from the
                // RecyclerView while leaving the attach itself to RecyclerView.
                View itemView = inflater.inflate(R.layout.alarm_list_row, parent, false);

                alarmViewHolder = new ItemViewHolder(itemView);
                // Each lookup assumes alarm_list_row contains that id; if one is missing, the
                // field stays null and binding stops there with a NullPointerException.
                alarmViewHolder.thumbnailImage = itemView.findViewById(R.id.iv_user_photo);
                alarmViewHolder.titleText = itemView.findViewById(R.id.tv_message);
                alarmViewHolder.badgeImage = itemView.findViewById(R.id.iv_icon);
                alarmViewHolder.subtitleText = itemView.findViewById(R.id.tv_time);
                alarmViewHolder.arrowImage = itemView.findViewById(R.id.iv_line);
                alarmViewHolder.checkImage = itemView.findViewById(R.id.iv_line_last);
                alarmViewHolder.container = itemView.findViewById(R.id.alarm_item_con);

                return alarmViewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 2: // GIF ViewHolder
                RequestParams json = ((JsonArray) this.items).get(position).getAsJsonObject();
                GifViewHolder gifViewHolder = (GifViewHolder) holder;
                try {
                    // All four lookups start again from media[0]; the URL for the click comes from
                    // mediumgif, while the thumbnail URL and its size come from tinygif.
                    String baseUrl = json.get("media").getAsJsonArray().get(0).getAsJsonObject().get("mediumgif").getAsJsonObject().get("url").getAsString();
                    String thumbnail = json.get("media").getAsJsonArray().get(0).getAsJsonObject().get("tinygif").getAsJsonObject().get("url").getAsString();
                    // dims holds width, then height, as ints; storing them as floats makes the
                    // division fractional, so dims of [220, 124] give a ratio of about 1.774, not
                    // 1.
                    float originalWidth = json.get("media").getAsJsonArray().get(0).getAsJsonObject().get("tinygif").getAsJsonObject().get("dims").getAsJsonArray().get(0).getAsInt();
                    float originalHeight = json.get("media").getAsJsonArray().get(0).getAsJsonObject().get("tinygif").getAsJsonObject().get("dims").getAsJsonArray().get(1).getAsInt();

                    ImageView imgView = gifViewHolder.imageView;
                    ImageLayoutParams params = (ImageLayoutParams) imgView.getLayoutParams();
                    AspectRatioInfo ratioBus = params.aspectRatioInfo;

                    // The aspect holder is created on the first bind of a view and reused when a
                    // recycled holder is bound again.
                    if (ratioBus == null) {
                        ratioBus = new AspectRatioInfo();
                        params.aspectRatioInfo = ratioBus;
                    }

                    ratioBus.aspectRatio = (originalWidth / originalHeight);
                    // Height is zeroed and the params are reapplied through setLayoutParams, which
                    // requests a fresh layout for the new ratio.
                    params.height = 0;
                    imgView.setLayoutParams(params);
                    // The click listener receives the mediumgif URL and the byte 23, while the
                    // grid itself shows only the tinygif thumbnail.
                    imgView.setOnClickListener(new ClickListener(gifViewHolder, baseUrl, (byte) 23));

                    ((RequestBuilder) gifViewHolder.imageLoader.load(thumbnail).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imgView);
                } catch (Exception ignored) {
                    // A missing key, an empty media array or a wrong JSON type lands here; the
                    // trace is printed, and the views keep whatever the steps before the failure
                    // set.
                    ignored.printStackTrace();
                }
                return;
            case 1:
                throw new IllegalArgumentException("MultiTypeAdapter view type 1 is a library copy kept in MultiTypeAdapterLibraryCopies.java, out of the build");
            default: {
                // Alarm path: the item, the host and the holder are all cast to their alarm-mode
                // types.
                AlarmInfo info = ((ArrayList<AlarmInfo>) this.items).get(position);
                AlarmCenterActivity alarmCenterActivity = (AlarmCenterActivity) this.host;
                ItemViewHolder alarmViewHolder = (ItemViewHolder) holder;

                // A null entry skips all binding, so the recycled row keeps its previous contents.
                if (info != null) {
                    // If the activity has no requestManager, no actor thumbnail is requested;
                    // otherwise the thumbnail's corners are rounded by the dip_3 dimension.
                    if (alarmCenterActivity.requestManager != null) {
                        alarmCenterActivity.requestManager.load(info.actorThumbUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(alarmCenterActivity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(alarmViewHolder.thumbnailImage);
                    }
                    // The raw message is set first, and the switch below replaces it for each code
                    // it knows, so an unknown code shows just the message.
                    alarmViewHolder.titleText.setText(info.message);
                    alarmViewHolder.subtitleText.setText(DateFormatter.formatTime(info.registDate));

                    // Only a confirm value equal to "N" gets the alarm_new_background colour; any
                    // other value, lowercase "n" included, gets white, and confirm must not be
                    // null.
                    if (info.confirm.equals("N")) {
                        alarmViewHolder.container.setBackgroundResource(R.color.alarm_new_background);
                    } else {
                        alarmViewHolder.container.setBackgroundResource(R.color.white);
                    }

                    // Only the last row swaps arrowImage for checkImage; with 5 items that is
                    // position 4. Because this depends on the current size, after items are
                    // appended the old last row changes only once it is rebound.
                    if (position == (((ArrayList) this.items).size() - 1)) {
                        alarmViewHolder.arrowImage.setVisibility(View.GONE);
                        alarmViewHolder.checkImage.setVisibility(View.VISIBLE);
                    } else {
                        alarmViewHolder.arrowImage.setVisibility(View.VISIBLE);
                        alarmViewHolder.checkImage.setVisibility(View.GONE);
                    }

                    alarmViewHolder.badgeImage.setVisibility(View.VISIBLE);
                    // One listener instance serves every row, so the tag is how it receives this
                    // row's AlarmInfo.
                    alarmViewHolder.container.setTag(info);
                    alarmViewHolder.container.setOnClickListener((View.OnClickListener) this.imageRequests);

                    // The code picks the badge and the text; a String switch compares with equals
                    // and throws NullPointerException if code is null.
                    switch (info.code) {
                        case "SAY_COMMENT":
                            if (info.count == 1) {
                                alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                                // A message longer than 10 characters becomes its first 10 plus
                                // "...", so 14 characters become 13, while exactly 10 stays whole;
                                // ResourceUtils.concat gets the snippet between two quote strings,
                                // and FontUtils.colorize colours the name.
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_comment, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            } else {
                                alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_comment_multi, new Object[]{ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\""), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "SAY_LIKE":
                            if (info.count == 1) {
                                alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_heart);
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_like, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            } else {
                                alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_heart);
                                // The multi-like form passes actorName plus count - 1, so with
                                // count 3 the number shown next to the named actor is 2.
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_like_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize((info.count - 1) + "", "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "SAY_FAV_WRITE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            // Here the truncated message itself is coloured and no quote strings
                            // are added.
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_fav_write, new Object[]{FontUtils.colorize(info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "SAY_COMMENT_COMMENT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_comment_comment, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_say_comment_comment_multi, new Object[]{ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\""), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "VISITOR_NEW":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            if (info.count == 1) {
                                // A single new visitor uses the plain string with no format
                                // arguments.
                                alarmViewHolder.titleText.setText(((Context) this.context).getString(R.string.alarm_visitor_new));
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_visitor_new_multi, new Object[]{FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "VISITOR_COUNT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            // The count is turned into text through ResourceUtils.concat with an
                            // empty string and a new StringBuilder before it is coloured.
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_visitor_count, new Object[]{FontUtils.colorize(ResourceUtils.concat(info.count, "", new StringBuilder()), "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "VISITOR_ANSWER":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_visitor_answer, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "PROFILE_LIKE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_like);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_profile_like, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            } else {
                                // In this multi form, count - 1 is passed without colouring; count
                                // 4 gives "3".
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_profile_like_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), info.count - 1 + ""}, alarmViewHolder.titleText);
                            }
                            break;
                        case "PROFILE_FAVOR":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);

                            if (alarmCenterActivity.requestManager != null) {
                                // This later into() on the same ImageView replaces the actor
                                // thumbnail requested above, since Glide clears a view's earlier
                                // request when a new one targets it.
                                alarmCenterActivity.requestManager.load(R.drawable.icon_notification_favorite).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(alarmCenterActivity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(alarmViewHolder.thumbnailImage);
                            }

                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_profile_favor, new Object[]{FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_DELEGATE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_delegate, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_MANAGER":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_manager, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_KICKOUT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_kickout, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_DELEGATE_ALERT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            // The whole message is coloured here, with no length cut.
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_delegate_alert, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.message, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_MAKE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_fav_club_make, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_NOTICE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            // Club notices allow 20 characters before cutting, so a 25-character
                            // message shows 20 characters plus "...".
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_notice, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 20 ? info.message.substring(0, 20) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_JOIN":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_join, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_APPLY":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            if (info.count == 1) {
                                // The whole message is passed coloured and uncut; the multi form
                                // puts the coloured count between the name and the message.
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_apply, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.message, "866EDE")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_apply_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.count + "", "866EDE"), FontUtils.colorize(info.message, "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "CLUB_LEAVE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_leave, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.message, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_REJECT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_reject, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                        case "CLUB_SAY":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_add, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_add_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "CLUB_COMMENT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_comment, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_comment_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "CLUB_SAY_COMMENT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_comment, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.message, "866EDE")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_comment_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "CLUB_COMMENT_COMMENT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_comment_comment, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_comment_comment_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\""), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "CLUB_SAY_COMMENT_COMMENT":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bubble);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_comment_comment, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.message, "866EDE")}, alarmViewHolder.titleText);
                            } else {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_comment_comment_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize(info.count + "", "866EDE")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "CLUB_SAY_LIKE":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_heart);
                            if (info.count == 1) {
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_like, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            } else {
                                // As with SAY_LIKE, the multi form shows count - 1 between the
                                // name and the snippet.
                                PathUtils.setFormattedText((Context) this.context, R.string.alarm_club_say_like_multi, new Object[]{FontUtils.colorize(info.actorName, "866EDE"), FontUtils.colorize((info.count - 1) + "", "866EDE"), ResourceUtils.concat("\"", info.message.length() > 10 ? info.message.substring(0, 10) + "..." : info.message, "\"")}, alarmViewHolder.titleText);
                            }
                            break;
                        case "RETURNING_USER":
                            alarmViewHolder.badgeImage.setBackgroundResource(R.drawable.icon_notification_bell);
                            PathUtils.setFormattedText((Context) this.context, R.string.user_return_message, new Object[]{FontUtils.colorize(info.actorName, "866EDE")}, alarmViewHolder.titleText);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 2:
                // GIF mode reads the size straight from the JsonArray's elements list.
                return ((JsonArray) this.items).elements.size();
            case 1:
                throw new IllegalArgumentException("MultiTypeAdapter view type 1 is a library copy kept in MultiTypeAdapterLibraryCopies.java, out of the build");
            default:
                // Rows appear only after the ArrayList has entries and the adapter has been
                // notified of them.
                return ((ArrayList<AlarmInfo>) this.items).size();
        }
    }
}
