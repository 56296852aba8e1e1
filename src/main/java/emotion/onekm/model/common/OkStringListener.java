package emotion.onekm.model.common;

import android.view.View;

/**
 * Like OkListener, except ok() also receives a message string and the dialog's view.
 */
public interface OkStringListener {
	/**
	 * OK 클릭시 호출
	 */
	public void ok(String message, View dialog);

	/**
	 * 취소 클릭시 호출
	 */
	public void no();
}
