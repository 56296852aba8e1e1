/*
 * Binds one category row's layout and image view and switches them between a normal and a pressed
 * look. Two bitmaps are held: index 0 is shown when normal and index 1 when pressed, each with its
 * own background color. The resource constructor uses one bitmap for both states and starts
 * pressed. The file constructor decodes two files and starts unpressed. init redraws the normal
 * look without touching isPress.
 */
package emotion.onekm.model.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import emotion.onekm.R;

public class StickerCategory {
// 카테고리 정보 모델
    public View convertView;

    public RelativeLayout ll_category_row;
    public ImageView iv_category;
    public String stickerId;
    public String normal_filePath;
    public String over_filePath;
    public boolean isPress;

    final static int COLOR_NORMAL = Color.rgb(236, 236, 236);
    final static int COLOR_OVER = Color.rgb(212, 212, 212);


    /**
     * Index 0 is the normal image and index 1 the pressed image; an entry stays null when decoding
     * fails.
     */
    Bitmap[] bm;

    public StickerCategory(Context activity, View convertView, int resId) {
        this.convertView = convertView;
        this.ll_category_row = (RelativeLayout) this.convertView.findViewById(R.id.ll_category_row);
        this.iv_category = (ImageView) this.convertView.findViewById(R.id.iv_category);

        // Resource-based categories always report stickerId "0" and have empty file paths.
        this.stickerId = "0";
        this.normal_filePath = "";
        this.over_filePath = "";
        this.bm = new Bitmap[2];

        bm[0] = BitmapFactory.decodeResource(activity.getResources(), resId);
        // Both states share one bitmap, so only the background color marks a press.
        bm[1] = bm[0];

        this.isPress = false;

        // Unlike the file-based constructor, this one starts in the pressed state.
        setState(true);
    }


    public StickerCategory(View convertView, String stickerId, String normal_filePath, String over_filePath) {
        this.convertView = convertView;
        this.ll_category_row = (RelativeLayout) this.convertView.findViewById(R.id.ll_category_row);
        this.iv_category = (ImageView) this.convertView.findViewById(R.id.iv_category);

        this.stickerId = stickerId;
        this.normal_filePath = normal_filePath;
        this.over_filePath = over_filePath;
        this.bm = new Bitmap[2];

        // An OutOfMemoryError is caught and printed, leaving the failed entry and any later one
        // null, so setImageBitmap later receives null.
        try {
            bm[0] = BitmapFactory.decodeFile(normal_filePath);
            bm[1] = BitmapFactory.decodeFile(this.over_filePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        this.isPress = false;

        setState(isPress);
    }

    /**
     * Shows the normal color and bitmap but leaves isPress as it was.
     */
    public void init() {
        ll_category_row.setBackgroundColor(COLOR_NORMAL);
        iv_category.setImageBitmap(bm[0]);
    }

    /**
     * Records state in isPress, then draws bm[1] on COLOR_OVER when true or bm[0] on COLOR_NORMAL
     * when false, and returns this row's stickerId.
     */
    public String setState(boolean state) {
        isPress = state;

        if (state) {
            ll_category_row.setBackgroundColor(COLOR_OVER);
            iv_category.setImageBitmap(bm[1]);
        } else {
            ll_category_row.setBackgroundColor(COLOR_NORMAL);
            iv_category.setImageBitmap(bm[0]);
        }

        return stickerId;
    }
}
