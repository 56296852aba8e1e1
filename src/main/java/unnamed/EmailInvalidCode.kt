package unnamed

import emotion.onekm.model.global.DialogInfo

/**
 * E-mail verification failed because the code does not match; dialogInfo, when the server sent one, is shown.
 */
class EmailInvalidCode(@JvmField val dialogInfo: DialogInfo?)
