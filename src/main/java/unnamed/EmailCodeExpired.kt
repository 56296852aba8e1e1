package unnamed

import emotion.onekm.model.global.DialogInfo

/**
 * E-mail verification failed because the code has expired; dialogInfo, when the server sent one, is shown.
 */
class EmailCodeExpired(@JvmField val dialogInfo: DialogInfo?)
