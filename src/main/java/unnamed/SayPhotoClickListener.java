package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A photo of the say header in ItemWrapper (say mode; kind 0): the large image viewer opens on the
 * tapped photo under the writer's name, with all of the say's photos to page through.
 */
public final class SayPhotoClickListener implements View.OnClickListener {
    public final ItemWrapper wrapper;
    public final int photoIndex;
    public final byte kind;

    public SayPhotoClickListener(ItemWrapper wrapper, int photoIndex, byte kind) {
        this.wrapper = wrapper;
        this.photoIndex = photoIndex;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) wrapper.info;
        SayInfo sayInfo = (SayInfo) wrapper.data;
        Intent intent = new Intent(activity, ProfileLargeImageActivity.class);
        intent.putExtra("user_name", sayInfo.userName);
        intent.putExtra("selected_index", photoIndex);
        intent.putStringArrayListExtra("large_image_path", new ArrayList<String>(Arrays.asList(sayInfo.photoUrlList)));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
