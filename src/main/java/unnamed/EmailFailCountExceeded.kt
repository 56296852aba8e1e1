package unnamed

import emotion.onekm.model.global.DialogInfo

/**
 * E-mail verification failed because too many wrong codes were tried; dialogInfo, when the server sent one, is shown.
 */
class EmailFailCountExceeded(@JvmField val dialogInfo: DialogInfo?)
