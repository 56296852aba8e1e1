package unnamed

import emotion.onekm.model.global.DialogInfo

/**
 * E-mail verification failed because the e-mail address is not valid; dialogInfo, when the server sent one, is shown.
 */
class EmailInvalid(@JvmField val dialogInfo: DialogInfo?)
