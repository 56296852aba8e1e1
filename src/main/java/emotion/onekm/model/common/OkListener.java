package emotion.onekm.model.common;

/**
 * Callbacks for a two-button dialog: ok() for confirm, no() for cancel.
 */
public interface OkListener
{
	/**
	 * OK 클릭시 호출
	 */
	public void ok();
	/**
	 * 취소 클릭시 호출
	 */
	public void no();
}
