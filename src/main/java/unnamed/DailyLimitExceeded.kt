package unnamed

import emotion.onekm.model.global.DialogInfo

/** E-mail verification: today's codes are used up; dialog, when the server sent one, is shown. */
class DailyLimitExceeded(@JvmField val dialog: DialogInfo?)
