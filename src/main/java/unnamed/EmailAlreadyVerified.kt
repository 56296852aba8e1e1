package unnamed

import emotion.onekm.model.global.DialogInfo

/**
 * E-mail verification failed because the address was verified before; dialogInfo, when the server sent one, is shown.
 */
class EmailAlreadyVerified(@JvmField val dialogInfo: DialogInfo?)
