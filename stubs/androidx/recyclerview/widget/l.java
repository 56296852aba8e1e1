// Stand-in for androidx.recyclerview.widget.l, the obfuscated name the code uses for
// RecyclerView.ViewHolder in one build of androidx.recyclerview (the served library names it
// RecyclerView.ViewHolder).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class l extends RecyclerView.ViewHolder {
    public l(View itemView) {
        super(itemView);
    }
}
