package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import emotion.onekm.R
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.utils.ClubExpiredDialog

/**
 * Tells the user that a club is no longer active (its leader has no organizer subscription), on
 * the expired-club layout. Store opens the item store (shown when there is no club or the user
 * owns it); manage opens the club's settings (members only). Every button runs clickListener and
 * listener and closes the dialog; back and outside taps do not.
 */
class ClubInvalidDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), View.OnClickListener {
    @JvmField
    var activity: Activity? = null

    @JvmField
    var clubInfo: ClubInfo? = null

    @JvmField
    var listener: Function0<Unit>? = null

    /** Told which button was tapped, before listener. */
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_club_expired)
        setCanceledOnTouchOutside(false)
        val content = findViewById<TextView>(R.id.content_textview)!!
        val store = findViewById<View>(R.id.store_textview)!!
        val manage = findViewById<View>(R.id.manage_textview)!!
        store.setOnClickListener(this)
        manage.setOnClickListener(this)
        findViewById<View>(R.id.cancel_textview)!!.setOnClickListener(this)
        val info = clubInfo
        if (info == null || info.isOwner) {
            content.setText(R.string.you_need_a_club_organizer_subscription_to_organize_a_club)
            store.visibility = View.VISIBLE
        } else {
            content.setText(R.string.for_the_club_to_be_active_the_leader_should_be_on_the_organizer_subscription)
            store.visibility = View.GONE
        }
        manage.visibility = if (info != null && "true".equals(info.member, ignoreCase = true)) View.VISIBLE else View.GONE
    }

    /**
     * The store and manage buttons act as on the expired-club dialog, which opens the same screens.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.store_textview || v.id == R.id.manage_textview) {
            val expired = ClubExpiredDialog(activity ?: context, clubInfo)
            expired.onClick(v)
        }
        clickListener?.onClick(v)
        listener?.invoke()
        dismiss()
    }

    override fun onBackPressed() {}
}
