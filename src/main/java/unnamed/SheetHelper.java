/*
 * Helper whose constructor picks a mode that fixes what target and callback hold. Mode 0 holds a
 * bottom sheet and a settle runnable, mode 1 a gesture detector and a gesture callback, and mode 2
 * a side sheet and a dispatch runnable. Mode 3 holds a response dispatcher and a character filter,
 * and mode 4 holds a Slot array. scheduleSettle serves the sheet modes and splitToList serves mode
 * 3. settlePending and lastOffset are settle state in the sheet modes but plain constructor values
 * in mode 3.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SheetHelper {
    public final byte mode;
    public final Object callback;
    public Object target;
    public boolean settlePending;
    public int lastOffset;

    /**
     * Builds a mode-3 splitter on one separator character, with settlePending false,
     * CharFilters.DEFAULT and lastOffset Integer.MAX_VALUE.
     */
    public static SheetHelper ofSeparator(char separator) {
        SingleCharFilter matcher = new SingleCharFilter(separator);
        return new SheetHelper(
                new ResponseDispatcher(matcher, (byte) 8),
                false, CharFilters.DEFAULT, Integer.MAX_VALUE);
    }

    /**
     * The Slot array starts with every element null, and target stays null.
     */
    public SheetHelper(int length) {
        this.mode = 4;
        this.callback = new Slot[length];
        this.settlePending = false;
    }

    public SheetHelper(SideSheetBehavior sideSheetBehavior) {
        this.mode = 2;
        this.target = sideSheetBehavior;
        this.callback = new DispatchRunnable(this, (byte) 4);
    }

    public SheetHelper(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 0;
        this.target = bottomSheetBehavior;
        this.callback = new SettleRunnable(this, (byte) 10);
    }

    public SheetHelper(Context context, GestureCallback gestureCallback) {
        this.mode = 1;
        this.callback = gestureCallback;
        this.lastOffset = 0;
        this.target = new GestureDetector(context, new SheetGestureListener(this));
    }

    public SheetHelper(ResponseDispatcher dispatcher, boolean settlePending, CharFilter filter, int lastOffset) {
        this.mode = 3;
        this.target = dispatcher;
        this.settlePending = settlePending;
        this.callback = filter;
        this.lastOffset = lastOffset;
    }

    /**
     * Mode 0 posts the SettleRunnable on the bottom sheet's view. Every other mode takes the
     * side-sheet path, so only helpers built from a sheet behavior may call this.
     */
    public void scheduleSettle(int offset) {
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior sheetRef = (BottomSheetBehavior)
                        this.target;
                Reference viewRef = sheetRef.Y;
                // With no referenced view the call returns before lastOffset is set, so that
                // offset is dropped.
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                this.lastOffset = offset;
                // Calls made while a runnable is already posted only overwrite lastOffset, so a
                // burst of offsets posts a single runnable and lastOffset keeps the newest value.
                if (this.settlePending) {
                    return;
                }
                ((View) sheetRef.Y.get()).postOnAnimation((SettleRunnable) this.callback);
                this.settlePending = true;
                return;
            }
            default: {
                SideSheetBehavior sheetRef = (SideSheetBehavior)
                        this.target;
                Reference viewRef = sheetRef.p;
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                this.lastOffset = offset;
                if (this.settlePending) {
                    return;
                }
                ((View) sheetRef.p.get()).postOnAnimation((DispatchRunnable) this.callback);
                this.settlePending = true;
                return;
            }
        }
    }

    /**
     * Valid only in mode 3. It collects every string the dispatcher's iterator yields for this
     * helper and sequence into an unmodifiable list, which is empty when nothing is yielded.
     */
    public List splitToList(CharSequence sequence) {
        // Throws NullPointerException at once on a null sequence.
        sequence.getClass();
        Iterator iterator = ((ResponseDispatcher) this.target).matchIterator(this, sequence);
        ArrayList parts = new ArrayList();
        while (true) {
            SplitIterator splitIterator = (SplitIterator) iterator;
            if (!splitIterator.hasNext()) {
                return Collections.unmodifiableList(parts);
            }
            parts.add((String) splitIterator.next());
        }
    }
}
