package unnamed;

import android.content.Context;

import emotion.onekm.R;

import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * The end of the chat filter's "read all" (kind 8; source the ClickHandler2 whose target is the
 * ChatFilterDialog): on success the progress closes, the chat list reloads and a notice says all
 * rooms were read, whose confirm closes the filter too; on failure only the progress closes.
 */
public final class ClickResultCallback implements ChatListener2<Object> {
    public final ClickHandler2 source;
    public final byte kind;

    public ClickResultCallback(ClickHandler2 source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ChatFilterDialog dialog = (ChatFilterDialog) source.target;
        dialog.loadingDialog.dismiss();
        if (dialog.reloadListener != null) {
            dialog.reloadListener.onReload();
        }
        Context context = dialog.activity;
        CustomDialog.Builder builder = new CustomDialog.Builder(context, "1km", "OK");
        builder.content(context.getString(R.string.talk_list_all_read));
        CustomDialog notice = builder.build();
        notice.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
            }
        });
        notice.show();
    }

    @Override
    public void onFailure(int code, Exception e) {
        ((ChatFilterDialog) source.target).loadingDialog.dismiss();
    }
}
