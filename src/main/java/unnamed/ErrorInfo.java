package unnamed;

import emotion.onekm.model.global.BanInfo;
import emotion.onekm.model.global.DialogInfo;

/**
 * The "error" object of an API response; any field is null when its key is absent.
 */
public class ErrorInfo {
    public BanInfo banInfo;
    public String code;
    public String description;
    public DialogInfo dialog;
    public String extra;
}
