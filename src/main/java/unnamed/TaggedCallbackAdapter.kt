package unnamed

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.model.alarm.AlarmInfo
import emotion.onekm.model.club.ClubCommentListJsonListener
import emotion.onekm.model.club.ClubSayInfo
import emotion.onekm.model.event.AlarmEventInfo
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.say.SayWriteJsonListener
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.translate.ChangeIdActivity
import emotion.onekm.utils.AlarmCenterActivity

/**
 * One callback for several screens; type says which, and target is what it acts on.
 * 3: the alarm list (AlarmCenterActivity); 7: the id change (ChangeIdActivity), whose success
 * shows the point dialog (TaskRunnable3 kind 11, which reads this adapter's target); 12: a club
 * post was written, so the writing screen (the MultiTypeCallback2 target's target) closes with
 * result 1, on which the club and story screens load the stories again; 9: a page of ClubDetailActivity's (the target's) posts; 20: a sign-up answer, handled as MultiTypeCallback2 type 20 does (InputSmsCodeActivity).
 */
class TaggedCallbackAdapter(@JvmField val target: Any?, @JvmField val type: Int) :
    SayWriteJsonListener, ApiCallback, OnekmApiListener<Any?>, ClubCommentListJsonListener {

    override fun call(sayInfo: SayInfo?) {
        val activity = (target as MultiTypeCallback2).target as Activity
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    /**
     * A first page replaces the posts and a later one (paging, loadMoreEnabled) is added below.
     * untilId is the next page's cursor; the load row shows while hasMore holds.
     */
    override fun call(clubSayInfo: ClubSayInfo) {
        val activity = target as ClubDetailActivity
        val adapter = activity.adapter
        if (!activity.loadMoreEnabled || adapter.sayItems == null || adapter.sayCards == null) {
            adapter.sayItems = ArrayList()
            adapter.sayCards = ArrayList()
        }
        adapter.sayItems.addAll(clubSayInfo.userList)
        adapter.sayCards.addAll(clubSayInfo.cardList)
        activity.commentCount = clubSayInfo.untilId
        activity.canLoadMore = clubSayInfo.hasMore
        adapter.hasFooter = clubSayInfo.hasMore
        activity.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
    }

    override fun onResponse(response: Any?) {
        val text = response as String?
        when (type) {
            3 -> {
                val activity = target as AlarmCenterActivity
                activity.runOnUiThread { showAlarms(activity, text) }
            }
            7 -> {
                val activity = target as ChangeIdActivity
                activity.runOnUiThread {
                    // Any response containing "true" counts as success, as on the id sign-up.
                    if (text != null && text.contains("true")) {
                        TaskRunnable3(this, 11.toByte()).run()
                    } else {
                        activity.idErrorTextView!!.text = AuthorizeApiManager.getErrorMessage(text)
                        activity.showIdState(2)
                    }
                }
            }
        }
    }

    override fun onException(code: Int, exception: Exception?) {
        when (type) {
            7 -> {
                val activity = target as ChangeIdActivity
                activity.runOnUiThread {
                    activity.idErrorTextView!!.text = String.format("error code : %d", code)
                    activity.showIdState(2)
                }
            }
            else -> exception?.printStackTrace()
        }
    }

    override fun onSuccess(value: Any?) {
        MultiTypeCallback2(target, 20.toByte()).onSuccess(value)
    }

    override fun onFailure(code: Int, msg: String?) {
        MultiTypeCallback2(target, 20.toByte()).onFailure(code, msg)
    }

    /**
     * The answer's result holds the alarms ("alarmList") and the event banners ("adList"). An
     * error answer shows the server's alert; the rows stay as they were.
     */
    private fun showAlarms(activity: AlarmCenterActivity, text: String?) {
        val handler = ErrorAlertable()
        if (handler.parse(text)) {
            handler.showErrorAlert(activity)
            return
        }
        val root = JsonParser.parseString(text).asJsonObject
        val result = root.get("result")
        if (result == null || !result.isJsonObject) return
        val gson = Gson()
        val alarms = ArrayList<AlarmInfo>()
        result.asJsonObject.get("alarmList")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
            alarms.add(gson.fromJson(it, AlarmInfo::class.java))
        }
        val events = ArrayList<AlarmEventInfo>()
        result.asJsonObject.get("adList")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
            events.add(gson.fromJson(it, AlarmEventInfo::class.java))
        }
        activity.alarmAdapter.items = alarms
        activity.alarmAdapter.notifyDataSetChanged()
        activity.items = events
        activity.eventLayout.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE
        if (events.isNotEmpty()) {
            activity.bannerViewPager.adapter = EventBannerAdapter(activity, events)
            activity.eventIndicator?.setViewPager(activity.bannerViewPager)
        }
    }
}
