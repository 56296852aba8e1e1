/*
 * Routes text-change events from many input fields to the screen that owns each field, and kind
 * picks both the cast applied to target and the reaction. Most kinds use only afterTextChanged, to
 * have the screen re-evaluate its next button. Kind 10 forwards both the before and the after
 * event to a callback. The chat and post screens use onTextChanged to swap the send button's
 * background, and the write screens also show the remaining character count. Any kind above 24, or
 * any negative kind, falls through to the password-change screen.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import emotion.onekm.R
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSayWriteActivity
import emotion.onekm.ui.login.AuthorizeSmsActivity
import emotion.onekm.ui.login.FindIdActivity
import emotion.onekm.ui.login.FindPasswordActivity
import emotion.onekm.ui.login.InputAccountActivity
import emotion.onekm.ui.login.InputEmailActivity
import emotion.onekm.ui.login.InputSmsCodeActivity
import emotion.onekm.ui.login.InputSnsEmailActivity
import emotion.onekm.ui.profile.activity.ProfileLocationActivity
import emotion.onekm.ui.profile.activity.ProfileNicknameActivity
import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.say.activity.SayWriteActivity
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity
import emotion.onekm.ui.translate.AdditionalEmailActivity
import emotion.onekm.ui.translate.AdditionalPasswordActivity
import emotion.onekm.ui.translate.AdditionalSmsActivity
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity
import emotion.onekm.ui.translate.ChangeIdActivity
import emotion.onekm.ui.translate.PhoneNumberIdActivity
import emotion.onekm.ui.translate.PhoneNumberSmsActivity
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity

// One watcher shared by many screens; kind selects which target and behaviour apply.
class ActivityTextWatcher(
    val target: Any,
    val kind: Byte,
) : TextWatcher {

    /**
     * Called once per edit, after the text is updated. Because target is cast with as, pairing a
     * kind with a target of another type throws ClassCastException rather than being skipped.
     */
    override fun afterTextChanged(s: Editable?) {
        // The else branch catches every value outside 0 to 24, including negative bytes, and sends
        // it to SettingChangePasswordActivity.
        when (kind.toInt()) {
            0 -> {
                (target as AdditionalEmailActivity).updateNextButton()
            }
            1 -> {
                (target as AdditionalPasswordActivity).updateNextButton()
            }
            2 -> {
                (target as AdditionalSmsActivity).updateNextButton()
            }
            3 -> {
                (target as AdditionalSmsCodeActivity).updateNextButton()
            }
            4 -> {
                (target as AuthorizeSmsActivity).updateNextButtonColor()
            }
            5 -> {

            }
            6 -> {
                (target as ChangeIdActivity).updateNextButton()
            }
            7 -> {

            }
            8 -> {

            }
            9 -> {

            }
            // Kind 10 is the only kind that also reacts in beforeTextChanged, so its callback sees
            // a beforeChange followed by an afterChange for every edit.
            10 -> {
                (target as TextChangeSource).getCallback().afterChange()
            }
            11 -> {
                (target as FindIdActivity).updateNextButtonColor()
            }
            12 -> {
                (target as FindPasswordActivity).updateNextButtonColor()
            }
            13 -> {
                (target as InputAccountActivity).updateNextButton()
            }
            14 -> {
                (target as InputEmailActivity).updateNextButton()
            }
            15 -> {
                (target as InputSmsCodeActivity).updateNextButton()
            }
            16 -> {
                (target as InputSnsEmailActivity).updateNextButton()
            }
            17 -> {
                (target as PhoneNumberIdActivity).updateNextButton()
            }
            18 -> {
                (target as PhoneNumberSmsActivity).updateNextButton()
            }
            19 -> {
                (target as PhoneNumberSmsCodeActivity).updateNextButton()
            }
            20 -> {
                (target as ProfileLocationActivity).inputView.length()
            }
            21 -> {
                (target as ProfileNicknameActivity).inputView.length()
            }
            22 -> {
                (target as ProfileUpgradeActivity).onInputChanged()
            }
            23 -> {

            }
            24 -> {

            }
            else -> {
                (target as SettingChangePasswordActivity).onInputChanged()
            }
        }
    }

    /**
     * Only kind 10 acts here; every other kind ignores the pre-change notification.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind.toInt()) {
            10 -> {
                (target as TextChangeSource).getCallback().beforeChange()
            }
            else -> {}
        }
    }

    /**
     * Runs during each edit, with s holding the new text. Here the chat and post screens restyle
     * their send buttons directly instead of calling a method on the screen.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind.toInt()) {
            0, 1, 2 -> {}
            3 -> {
                (target as AdditionalSmsCodeActivity).codeEditText.text.toString()
            }
            4 -> {}
            5 -> {
                (target as TextChangeTarget).onChange()
            }
            6 -> {}
            // A null or empty s shows the gray button, and any character switches to the send
            // selector.
            7 -> {
                (target as ChatDetailBinding).btnSend.setBackgroundResource(
                    if (s.isNullOrEmpty()) {
                        R.drawable.btn_solid_gray_normal
                    } else {
                        R.drawable.talk_send_btn_selector
                    }
                )
            }
            // s.toString() turns a null s into the text "null", so unlike kind 7, a null s counts
            // as non-empty here.
            8 -> {
                ((target as ClubSayReadActivity).binding.btnSend as Button).setBackgroundResource(
                    if (s.toString().isEmpty()) {
                        R.drawable.btn_solid_gray_normal
                    } else {
                        R.drawable.talk_send_btn_selector
                    }
                )
            }
            // The counter reads the adapter's content field rather than s. remaining is kept as a
            // string so it can be shown directly: for example, 12 characters give "988" and 1005
            // characters give "-5".
            9 -> {
                val adapter = target as ClubSayWriteAdapter
                val listener = adapter.listener
                val remaining = "" + (1000 - adapter.contentEdit.text.toString().length)
                val activity = listener.owner as ClubSayWriteActivity
                // remaining equals "1000" only when the field is empty. Then the button stays
                // active if photos are attached and turns gray when there are none, while any text
                // keeps it active.
                if (remaining == "1000") {
                    val size = activity.adapter.getPhotoListPath().size
                    val btnWrite = activity.binding.btnSend
                    if (size == 0) {
                        btnWrite.setBackgroundResource(R.drawable.btn_gray_selector)
                    } else {
                        btnWrite.setBackgroundResource(R.drawable.btn_write_selector)
                    }
                } else {
                    activity.binding.btnSend.setBackgroundResource(R.drawable.btn_write_selector)
                }
                // Updated on every edit, after the background is set, so the count tracks the
                // field even when the button style does not change.
                activity.binding.tvMessageLength.text = remaining
            }
            10 -> {

            }
            11, 12, 13, 14 -> {}
            15 -> {
                (target as InputSmsCodeActivity).codeEditText.text.toString()
            }
            16, 17, 18 -> {}
            19 -> {
                (target as PhoneNumberSmsCodeActivity).codeEditText.text.toString()
            }
            20, 21, 22 -> {}
            // Uses the same empty check as kind 8, applied to SayReadActivity's send button.
            23 -> {
                if (s.toString().isEmpty()) {
                    ((target as SayReadActivity).binding.btnSend as Button).setBackgroundResource(R.drawable.btn_solid_gray_normal)
                } else {
                    ((target as SayReadActivity).binding.btnSend as Button).setBackgroundResource(R.drawable.talk_send_btn_selector)
                }
            }
            // Mirrors kind 9 with a 2000-character limit. It reads messageEditText and reaches the
            // activity through listener.activity. For example, 150 characters show "1850", and an
            // empty field with no photos gives the gray button.
            24 -> {
                val adapter = target as SayWriteAdapter
                val listener = adapter.listener
                val remaining = "" + (2000 - adapter.messageEditText.text.toString().length)
                val activity: SayWriteActivity = listener.activity as SayWriteActivity
                if (remaining == "2000") {
                    val size = activity.adapter.getPhotoListPath().size
                    val binding = activity.binding
                    if (size == 0) {
                        (binding.btnSend as Button).setBackgroundResource(R.drawable.btn_gray_selector)
                    } else {
                        (binding.btnSend as Button).setBackgroundResource(R.drawable.btn_write_selector)
                    }
                } else {
                    (activity.binding.btnSend as Button).setBackgroundResource(R.drawable.btn_write_selector)
                }
                (activity.binding.tvMessageLength as TextView).text = remaining
            }
            else -> {}
        }
    }
}
