package unnamed;

import emotion.onekm.define.DefineUrlPath;

import android.app.Activity;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.ui.club.DialogClubjoin;
import emotion.onekm.utils.json.JsonCommonParseHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirmed button of ClubDetailAdapter's join dialogs. Kind 0 opens the join form, whose
 * answer CallbackDelegate sends (/club/member/apply.do; ProgressAnimator's kind 7 takes the
 * answer); kind 1 withdraws a pending application (/club/member/cancelApply.do): on success a
 * notice shows, the member type becomes "" (not joined) and the header is bound again; an error
 * shows the server's alert.
 */
public final class JoinDialogListener implements Function0<Unit> {
    public final ClubDetailAdapter adapter;
    public final View view;
    public final byte kind;

    public JoinDialogListener(ClubDetailAdapter adapter, View view, byte kind) {
        this.adapter = adapter;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            DialogClubjoin form = new DialogClubjoin(new CallbackDelegate(adapter, (byte) 7), view, adapter.clubInfo, adapter.context, R.style.Theme_CustomDialog);
            form.show();
        } else {
            RequestParams params = new RequestParams();
            params.put("clubId", String.valueOf(adapter.clubInfo.id));
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/member/cancelApply.do", params,
                    new JoinResult());
        }
        return Unit.INSTANCE;
    }

    /** Applies the server's answer to a withdrawn application: the notice, and the user no longer pending. */
    private final class JoinResult implements RequestCallback<Object> {
        private final String memberType = "";
        private final int doneMessage = R.string.club_alert_join_cancel_success;

        @Override
        public void onResponse(Object response) {
            Activity activity = (Activity) adapter.context;
            activity.runOnUiThread(() -> {
                JsonCommonParseHandler handler = new JsonCommonParseHandler(null);
                // parse answers false for a success.
                if (handler.parse((String) response)) {
                    handler.showErrorAlert(activity);
                    return;
                }
                MessageDialog dialog = new MessageDialog(activity);
                dialog.message = activity.getString(doneMessage);
                dialog.positiveText = activity.getString(R.string.common_ok);
                dialog.show();
                adapter.clubInfo.memberType = memberType;
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onException(int code, Exception exception) {
            if (exception != null) {
                exception.printStackTrace();
            }
        }
    }
}
