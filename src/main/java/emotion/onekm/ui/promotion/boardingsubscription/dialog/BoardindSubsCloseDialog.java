/*
 * Bottom sheet with three actions. The top-right text closes it directly, while exit and buy are
 * handed to a DialogOnClickListener together with the dialog itself.
 */
package emotion.onekm.ui.promotion.boardingsubscription.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import emotion.onekm.databinding.DialogBoardingSubsCloseBinding;

public class BoardindSubsCloseDialog extends BottomSheetDialog {
    private DialogBoardingSubsCloseBinding mViewBiding;
    private DialogOnClickListener mDialogOnClickListener;
    public interface DialogOnClickListener{
        void onExitPromotion(BoardindSubsCloseDialog dialog);
        void onBuyPromotion(BoardindSubsCloseDialog dialog);
    }

    /**
     * Returns this so it can be chained after the constructor. Until it is set, exit and buy taps
     * do nothing.
     */
    public BoardindSubsCloseDialog setDialogOnClickListener(DialogOnClickListener dialogOnClickListener) {
        mDialogOnClickListener = dialogOnClickListener;
        return this;
    }

    public BoardindSubsCloseDialog(@NonNull Context context) {
        super(context);
        // Inflated without a parent, and setContentView then places the root in the sheet.
        mViewBiding = DialogBoardingSubsCloseBinding.inflate(LayoutInflater.from(context));
        setContentView(mViewBiding.getRoot());


        mViewBiding.topRightTextview.setOnClickListener(view-> dismiss());
        // Exit and buy do not dismiss the sheet here. The listener receives the dialog and decides
        // whether to close it.
        mViewBiding.exitTextview.setOnClickListener(view->{
            if(mDialogOnClickListener != null)  mDialogOnClickListener.onExitPromotion(BoardindSubsCloseDialog.this);
        });
        mViewBiding.buyTextview.setOnClickListener(view->{
            if(mDialogOnClickListener != null) mDialogOnClickListener.onBuyPromotion(BoardindSubsCloseDialog.this);
        });
    }


}
