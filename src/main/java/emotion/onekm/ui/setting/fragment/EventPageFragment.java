/*
 * Shows one event as a web page inside a pager and turns taps on links into app navigation. The
 * page position comes from the "page" argument set by create. onAttach keeps the host activity,
 * and onCreateView uses it to find the EventInfo at that position in the host's events list. The
 * WebView client hides the loading layout when a page finishes, lets URLs containing "js-frame"
 * load in place, and sends every other URL to moveAction. moveAction turns onekm: links into
 * tab-move broadcasts and then closes the host, and it hands market: and http(s) links to other
 * apps. onAttach runs before onCreateView, so mActivity is set by the time it is read.
 */
package emotion.onekm.ui.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quavotor.utility.MaLog;
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.R;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.model.event.EventInfo;
import emotion.onekm.ui.setting.activity.EventInfoActivity;
import emotion.onekm.utils.SharedPreferenceManager;

/**
 * One page of the event pager. It shows the EventInfo at its position in the hosting
 * EventInfoActivity's events inside a WebView.
 */
public class EventPageFragment extends Fragment {

    private final String TAG = EventPageFragment.class.getSimpleName ();

    /** Field used as buffer */
    private Activity mActivity = null;
    private EventInfo mEventItem = null;
    private LinearLayout mLoadingLayout = null;
    private WebView mEventWebView = null;
    /**
     * Stays 0 when no arguments are set, so such an instance shows the first event.
     */
    private int mPosition = 0;
    
    public static EventPageFragment create(int pos) {
        EventPageFragment fragment = new EventPageFragment ();
        Bundle args = new Bundle ();
        args.putInt ("page", pos);
        fragment.setArguments (args);
        return fragment;
    }

    /**
     * Both parameters are ignored and no arguments are set, so the fragment falls back to position
     * 0.
     */
    public static EventPageFragment newInstance (String param1, String param2) {
        EventPageFragment fragment = new EventPageFragment ();
        return fragment;
    }

    public EventPageFragment () {}

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        if (getArguments () != null) {
            mPosition = getArguments ().getInt ("page");
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate (R.layout.fragment_event_page, container, false);

        mLoadingLayout = (LinearLayout) view.findViewById (R.id.loadingLayout);
        mEventWebView = (WebView) view.findViewById (R.id.eventWebView);

        // The host is recognised by its class name appearing in toString(); for any other host
        // mEventItem stays null and the page stays as inflated.
        if (mActivity.toString ().contains ("EventInfoActivity")) {
            if (((EventInfoActivity) mActivity).events != null &&
                mPosition < ((EventInfoActivity) mActivity).events.size ()) {
                mEventItem = (EventInfo) ((EventInfoActivity) mActivity).events.get (mPosition);
            }
        }

        if (mEventItem != null) {
            MaLog.d (TAG, "link = ", mEventItem.webviewUrl);

            // With no URL the WebView is hidden and the loading layout is never shown.
            if (mEventItem.webviewUrl == null || mEventItem.webviewUrl.length () == 0) {
                mEventWebView.setVisibility (View.GONE);
                return view;
            }

            mLoadingLayout.setVisibility (View.VISIBLE);

            mEventWebView.loadUrl (mEventItem.webviewUrl);
            mEventWebView.setWebViewClient (new WebViewClient () {
                @Override
                public void onPageFinished (WebView view, String url) {
                    super.onPageFinished (view, url);
                    mLoadingLayout.setVisibility (View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading (WebView view, String url) {
                    MaLog.d (TAG, "url = ", url);
                    /**
                     * for js / html , css string
                     * let the webview load it itself
                     */
                    if (url.contains ("js-frame")) {
                        // Returning false lets the WebView load this URL itself; returning true
                        // below means the WebView skips it and moveAction takes over.
                        return false;
                    } else {
                        moveAction (view, url);
                    }

                    return true;
                }
            });
            // Colour 0 is fully transparent, so the layout background shows through the web
            // content.
            mEventWebView.setBackgroundColor (0);
            mEventWebView.setVisibility (View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onAttach (Activity activity) {
        super.onAttach (activity);
        try {
            mActivity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException (activity.toString ()
                                                  + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy ();

        // Frees the WebView's native resources when the fragment is destroyed.
        mEventWebView.destroy ();
    }

    /**
     * 이벤트에 대한 이동할 액션을 처리한다.
     *
     * @param view webview
     * @param url 이동 url
     */
    private void moveAction (WebView view, String url) {
        if (url.startsWith ("onekm:")) {
            // uri string example - onekm://tab?tab=club&subtab=photospot&id=4
            Intent intent = new Intent ();
            intent.setAction (Intent.ACTION_VIEW);
            intent.setData (Uri.parse (url));

            if (Intent.ACTION_VIEW.equals (intent.getAction ())) {
                final Uri uri = intent.getData ();
                MoveTabObject obj = new MoveTabObject ();

                switch (uri.getQueryParameter ("tab") != null ? uri.getQueryParameter ("tab") : "") {
                    // Tab names map to main tab indexes 0 to 4; any other name leaves mainTab
                    // unassigned here and still reaches the broadcasts below.
                    case "photo":    // for photo tab
                        obj.mainTab = 0;
                        break;

                    case "say":    // for Say tab (더보기 - 이벤트 리스트 항목 처리)
                        obj.mainTab = 1;
                        break;

                    case "club":    // for Club tab (더보기 - 이벤트 리스트 항목 처리)
                        obj.mainTab = 2;
                        break;

                    case "chat":        // for Chat tab (더보기 - 이벤트 리스트 항목 처리)
                        obj.mainTab = 3;
                        break;

                    case "my":        // for My tab (더보기 - 이벤트 리스트 항목 처리)
                        obj.mainTab = 4;
                        break;

                    case "itemstore": {
                        // When not logged in, the item store link does nothing and the activity
                        // stays open.
                        if (SharedPreferenceManager.loadLoginInfo (getActivity ()).isLogin == false) {
                            return;
                        }

                        obj.subTab = uri.getQueryParameter ("subtab");
                        obj.contentsId = uri.getQueryParameter ("id");
                        // Item store links use broadcast 10011 instead of 10010 and skip the 10027
                        // broadcast.
                        MessageHandlerManager.sendBroadcastObject (10011, obj);
                    }
                        getActivity ().finish ();
                        return;
                }

                obj.subTab = uri.getQueryParameter ("subtab");
                obj.contentsId = uri.getQueryParameter ("id");
                MessageHandlerManager.sendBroadcastObject (10010, obj);
                MessageHandlerManager.sendBroadcastEmpty (10027);
                getActivity ().finish ();
            }
        } else if (url.startsWith ("market://")) {
            // for google play store
            Intent intent = new Intent (Intent.ACTION_VIEW,
                                        Uri.parse (url));
            // market: and http(s) links leave this WebView and open in whatever app handles them.
            mActivity.startActivity (intent);
        } else if (url.startsWith ("http:") || url.startsWith ("https:")) {
            // for browser
            Intent intent = new Intent (Intent.ACTION_VIEW,
                                        Uri.parse (url));
            mActivity.startActivity (intent);
        } else {
            // it's other actions
            view.loadUrl (url);
        }
    }
}
