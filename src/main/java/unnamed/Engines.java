package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import emotion.onekm.define.ConstantDefine;

/**
 * The say list's category titles, in tab order, and the permission check of its FaceTalk banner.
 */
public final class Engines {
    /**
     * ConstantDefine's photo categories: Near, New, Hot, Today, Favorite, Fav180, Visitor, Chat.
     */
    public static final String[] TITLES = ConstantDefine.sPhotoCategoryNames;

    private Engines() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
