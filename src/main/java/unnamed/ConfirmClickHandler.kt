package unnamed

import emotion.onekm.ui.club.DialogClubSignUp

/**
 * A button of the club sign-up dialog; the request it starts reports back to the dialog.
 */
class ConfirmClickHandler(@JvmField val dialog: DialogClubSignUp)
