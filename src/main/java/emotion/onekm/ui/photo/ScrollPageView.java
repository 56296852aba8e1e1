/*
 * Draws a page marker for a scrolling photo list: a scaled bitmap placed at a height that matches
 * the current page, labelled "current / total". setThumbSize must run first, since it builds the
 * bitmap and sets the marker height, label inset and paint. setTotalPage and setCurrentPage then
 * feed onDraw, which paints only once totalPages is non-zero.
 */
package emotion.onekm.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.utils.FontManager;

public class ScrollPageView extends View {

    public final Context context;
    public int totalPages = 0;
    public int currentPage = 0;
    public int footerHeight = 0;
    public int pageSpacing = 0;
    public int textX = 0;
    public int bitmapY = 0;
    public float textSize = 0f;

    public Bitmap pageBitmap = null;
    public Paint textPaint = new Paint();

    public ScrollPageView(Context context){
        super(context);
        this.context = context;
    }

    public ScrollPageView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(totalPages != 0){
            // The view height is split into one equal slot per page: a height of 900 with 3 pages
            // gives 300, so page 2 puts the marker at y 300.
            int pageHeight = (getHeight() / totalPages);
            bitmapY = (currentPage - 1)  * pageHeight;

            // 맨 마지막 스크롤바가 페이지 하단에 닿았을 때
            if(bitmapY + footerHeight >= getHeight()) bitmapY = getHeight()-footerHeight;

            canvas.drawBitmap(pageBitmap, 0f, bitmapY, null);

            // 스크롤바 page text
            canvas.getWidth();
            // Centres the label's baseline in the marker as half its height minus half of descent
            // plus ascent, which is negative: height 60, ascent -20, descent 5 gives 30 + 7.5 =
            // 37.5, cut to 37.
            float margin = (footerHeight / 2) - ((textPaint.descent() + textPaint.ascent()) / 2);
            int textY = (int) margin;

            textPaint.setTextSize(textSize);

            textPaint.setTextAlign(Paint.Align.LEFT);
            String currentPageStringF= String.format("%d", currentPage);
            String totalPageStringF= String.format(" / %d", totalPages);
            // The current page is drawn in the bold face set in setThumbSize, and its width is
            // where the regular " / total" part starts.
            float currentPageWidth = textPaint.measureText(currentPageStringF);

            canvas.drawText(currentPageStringF, textX, bitmapY + textY, textPaint);

            textPaint.setTypeface(FontManager.getRegular(context));
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(totalPageStringF, textX + currentPageWidth, bitmapY + textY, textPaint);
        }
    }

    /**
     * Ceiling division by 9 photos per page: 18 photos give 2 pages, 20 give 3, and 0 gives 0, so
     * onDraw paints nothing.
     */
    public void setTotalPage(int totalPhotos){
        // 몫
        this.totalPages = totalPhotos / 9;
        // 나머지
        int mmi = totalPhotos % 9;
        if(mmi != 0) this.totalPages++;
    }

    /**
     * Sizes the marker from the list's thumbnail sizes: as wide as a big thumbnail and as high as a
     * small one, with the label inset by half a small thumbnail.
     */
    public void setThumbSize(int bigThumbWidth, int middleThumbWidth, int smallThumbWidth, float textSize) {
        this.footerHeight = smallThumbWidth;
        this.pageSpacing = middleThumbWidth;
        this.textX = smallThumbWidth / 2;
        this.textSize = textSize;
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(FontManager.getBold(context));
        Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.image_photo_today_page);
        // The old bitmap is recycled before the new scaled one takes its place.
        release();
        pageBitmap = Bitmap.createScaledBitmap(source, bigThumbWidth, smallThumbWidth, true);
    }

    /**
     * Today rows hold 3 photos, so a page of 9 is 3 rows: row 0 to 2 is page 1. The last row
     * shows the last page.
     */
    public void setCurrentPage(int firstVisibleRow, boolean isLastPosition) {
        int page = isLastPosition ? totalPages : firstVisibleRow / 3 + 1;
        // Clamped to 1..totalPages: row 4 gives 4 / 3 + 1 = 2, and with totalPages 0 the result is
        // 1.
        currentPage = Math.max(1, Math.min(page, totalPages));
        invalidate();
    }

    /** Lets the marker's bitmap go. */
    public void release() {
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
    }
}
