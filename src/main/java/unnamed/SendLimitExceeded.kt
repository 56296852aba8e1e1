package unnamed

import emotion.onekm.model.global.DialogInfo

/** E-mail verification: too many codes were asked for in a row; dialog, when the server sent one, is shown. */
class SendLimitExceeded(@JvmField val dialog: DialogInfo?)
