/*
 * When the sheet dialog is shown, looks up its design_bottom_sheet view and, if that view is a
 * FrameLayout, passes the sheet's current height to M on its BottomSheetBehavior and clears the
 * sheet's background. The action 0 branch and the default branch perform the same steps, so the
 * action byte does not change the outcome.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import emotion.onekm.R;

public final class DialogShowListener implements DialogInterface.OnShowListener{

    public final byte action;
    public final SheetDialog dialog;

    public DialogShowListener(SheetDialog dialog, byte action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        // The sheet is looked up through the dialog field, not the DialogInterface passed in.
        switch (this.action) {
            case 0: {
                View sheetView = this.dialog.findViewById(R.id.design_bottom_sheet);
                // The instanceof test turns a missing view, or one of another type, into null,
                // which skips the adjustment instead of throwing ClassCastException.
                FrameLayout bottomSheet = sheetView instanceof FrameLayout ? (FrameLayout) sheetView : null;
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> beh = BottomSheetBehavior.from(bottomSheet);
                    // The height is read at show time, and getHeight returns 0 for a view that has
                    // not been laid out yet.
                    beh.M(bottomSheet.getHeight());
                    bottomSheet.setBackground(null);
                }
                break;
            }
            default: {
                // Same lookup and null guard as the action 0 branch.
                View sheetView2 = this.dialog.findViewById(R.id.design_bottom_sheet);
                FrameLayout bottomSheet2 = sheetView2 instanceof FrameLayout ? (FrameLayout) sheetView2 : null;
                if (bottomSheet2 != null) {
                    BottomSheetBehavior<FrameLayout> beh = BottomSheetBehavior.from(bottomSheet2);
                    beh.M(bottomSheet2.getHeight());
                    bottomSheet2.setBackground(null);
                }
            }
        }

    }
}
