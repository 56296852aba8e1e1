/*
 * Reply envelope in which an error object, when present, marks the reply as failed.
 */
package emotion.onekm.model.common;

public class JsonResult {
	
	public JsonError error;
	
	/**
	 * Returns true for any non-null error, even one whose code is empty.
	 */
	public boolean isError() {
		if(error == null)
			return false;
		else
			return true;
	}
	
	public class JsonError {
		public String code = "";
		public ErrorDialog dialog = new ErrorDialog();
	}
	
	public class ErrorDialog {
		private String title = "";
		private String message = "";
	}
}
