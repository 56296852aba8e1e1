/*
 * Collects dialog settings in a mutable holder (mb) and turns them into a new dialog (qb) and its
 * controller (ob) in create. The setters resolve text from resource ids, store listeners and
 * return this for chaining. Nothing reaches a dialog until create runs, and each call to create
 * builds a fresh dialog from the current params.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

public class AlertDialogBuilder {
    public final mb params;
    public final int theme;

    /**
     * Delegates with a theme resolved by qb.g from a requested value of 0.
     */
    public AlertDialogBuilder(Context context) {
        this(context, qb.g(context, 0));
    }

    /**
     * The themed context uses the resolved theme, but the field keeps the raw argument i, and
     * create hands that raw value to the qb constructor.
     */
    public AlertDialogBuilder(Context context, int i) {
        this.params = new mb(new ContextThemeWrapper(context, qb.g(context, i)));
        this.theme = i;
    }

    public qb create() {
        mb mbVar = this.params;
        qb qbVar = new qb(mbVar.a, this.theme);
        View view = mbVar.e;
        ob obVar = qbVar.g;
        // A custom title view takes precedence; when it is set, the title text and icon in the
        // params are ignored.
        if (view != null) {
            obVar.v = view;
        } else {
            CharSequence charSequence = mbVar.d;
            if (charSequence != null) {
                obVar.d = charSequence;
                // The title view may not exist yet; the text is then only stored on the
                // controller.
                TextView textView = obVar.t;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = mbVar.c;
            if (drawable != null) {
                obVar.r = drawable;
                ImageView imageView = obVar.s;
                if (imageView != null) {
                    // 0 is View.VISIBLE, so a set icon makes the image view appear.
                    imageView.setVisibility(0);
                    obVar.s.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = mbVar.f;
        if (charSequence2 != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; a button is added
            // only when its text was set.
            obVar.c(-1, charSequence2, mbVar.g);
        }
        CharSequence charSequence3 = mbVar.h;
        if (charSequence3 != null) {
            obVar.c(-2, charSequence3, mbVar.i);
        }
        // A list is built when either an item array (k) or an adapter (l) is given; a supplied
        // adapter wins over the items.
        if (mbVar.k != null || mbVar.l != null) {
            AlertController$RecycleListView alertController$RecycleListView = (AlertController$RecycleListView) mbVar.b.inflate(obVar.z, null);
            // Flag o picks layout A over B and also switches the list to single-choice mode below
            // (1 is CHOICE_MODE_SINGLE).
            int i = mbVar.o ? obVar.A : obVar.B;
            ListAdapter listAdapter = mbVar.l;
            if (listAdapter == null) {
                // Without an adapter, nb wraps the items using android.R.id.text1 as the text view
                // in the chosen layout.
                listAdapter = new nb(mbVar.a, i, android.R.id.text1, mbVar.k);
            }
            obVar.w = listAdapter;
            obVar.x = mbVar.p;
            if (mbVar.m != null) {
                // A click listener is attached only when m is set.
                alertController$RecycleListView.setOnItemClickListener(new lb(mbVar, obVar));
            }
            if (mbVar.o) {
                alertController$RecycleListView.setChoiceMode(1);
            }
            obVar.e = alertController$RecycleListView;
        }
        View view2 = mbVar.n;
        if (view2 != null) {
            obVar.f = view2;
            obVar.g = false;
        }
        // Cancel and dismiss listeners are cleared and cancelling is enabled on every create,
        // whatever the params hold; only the key listener comes from the params, and only when
        // set.
        qbVar.setCancelable(true);
        qbVar.setCanceledOnTouchOutside(true);
        qbVar.setOnCancelListener(null);
        qbVar.setOnDismissListener(null);
        xs4 xs4Var = mbVar.j;
        if (xs4Var != null) {
            qbVar.setOnKeyListener(xs4Var);
        }
        return qbVar;
    }

    public Context getContext() {
        return this.params.a;
    }

    public AlertDialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        mb mbVar = this.params;
        // The resource id is resolved at once through the params' themed context, so later theme
        // changes don't affect it.
        mbVar.h = mbVar.a.getText(i);
        mbVar.i = onClickListener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        mb mbVar = this.params;
        // The text and the listener are stored together; create adds the button only when the text
        // is non-null.
        mbVar.f = mbVar.a.getText(i);
        mbVar.g = onClickListener;
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence charSequence) {
        // Only stored; create ignores it when a custom title view has been set.
        this.params.d = charSequence;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        this.params.n = view;
        return this;
    }
}
