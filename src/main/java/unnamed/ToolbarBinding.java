package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

/**
 * The views of a row or screen that its adapter looks up by hand; kind tells which layout it
 * holds (0 is a story's comment row, say_read_comment_row). Unset views stay null.
 */
public final class ToolbarBinding implements ViewBinding {
    public final int kind;
    public Object root;
    public Object container;
    public Object content;
    public Object line;
    public Object lineSecond;
    public Object message;
    public Object name;
    public Object option;
    public Object replyIcon;
    public Object sticker;
    public Object time;
    public Object userPhoto;

    public ToolbarBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
