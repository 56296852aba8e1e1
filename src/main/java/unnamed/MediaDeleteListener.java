package unnamed;

import android.view.View;

/**
 * The delete button of the say being written: kind 0 drops the attached voice, kind 1 the attached
 * video; the list then shows the say without it.
 */
public final class MediaDeleteListener implements View.OnClickListener {
    public final SayWriteAdapter adapter;
    public final byte kind;

    public MediaDeleteListener(SayWriteAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            adapter.voicePath = null;
        } else {
            adapter.videoPath = null;
        }
        adapter.notifyDataSetChanged();
    }
}
