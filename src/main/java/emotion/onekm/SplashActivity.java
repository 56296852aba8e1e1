package emotion.onekm;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.databinding.ActivityIntroBinding;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.json.JsonParseHandler;

import unnamed.ActionInvoker;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import unnamed.SplashPromptHandler;
import unnamed.SwitchLambda;
import unnamed.ViewModelFactory;

/**
 * The launcher. Asks once for the permissions the app uses, sends main.do, keeps the settings it
 * answers, refreshes the deny words when their version changed, offers an update when the server
 * names a newer version, and then opens the main tabs with the landing extras it was started with.
 */
public class SplashActivity extends BaseBillingActivity {

    /**
     * Request code of the permission request started from the permission prompt.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1009;

    public static int launchState = 0;

    public ActivityIntroBinding binding;

    // Tab to open, from "strTab", "strSubtab" and "strId".
    public String tab;
    public String subTab;
    public String tabId;

    // Landing from a notification: "landing_tab", "landing_id" and "channelUrl".
    public String landingTab;
    public String landingId;
    public String channelUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        tab = intent.getStringExtra("strTab");
        subTab = intent.getStringExtra("strSubtab");
        tabId = intent.getStringExtra("strId");
        landingTab = intent.getStringExtra("landing_tab");
        landingId = intent.getStringExtra("landing_id");
        channelUrl = intent.getStringExtra("channelUrl");

        // A developer server set in the settings replaces the API and chat URLs before any request.
        SharedPreferenceManager.setServer(this);

        // The prompt shows once; its button records that and requests what is not granted yet.
        if (SharedPreferenceManager.loadPreference(this, "alredy_permissions_check", false)) {
            binding.permissionLayout.setVisibility(View.GONE);
            continueLaunch();
        } else {
            binding.permissionLayout.setVisibility(View.VISIBLE);
            binding.buttonOk.setOnClickListener(new ClickDispatcher(this, (byte) 5));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The launch goes on whatever was granted.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            continueLaunch();
        }
    }

    /**
     * Sends main.do. A failed request shows the connection error with retry and cancel.
     */
    public void continueLaunch() {
        launchState = 1;
        OnekmAPI.main(new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                onMainResponse(response);
            }

            @Override
            public void onException(int statusCode, Exception e) {
                new DispatchRunnable(new ViewModelFactory(SplashActivity.this, (byte) 7), (byte) 7).run();
            }
        });
    }

    private void onMainResponse(String response) {
        JsonParseHandler handler = new JsonParseHandler();
        if (handler.parse(response)) {
            handler.showErrorAlert(this);
            return;
        }
        JsonElement element = handler.parseObject(response);
        if (element == null) {
            new DispatchRunnable(new ViewModelFactory(this, (byte) 7), (byte) 7).run();
            return;
        }
        JsonObject result = element.getAsJsonObject();

        AppInfo appInfo = SharedPreferenceManager.loadAppInfo(this);
        int storedDenyWordVersion = appInfo.denyWordVersion;
        appInfo.updateUrl = getString(result, "AndroidMarketUrl");
        appInfo.serverAppVersion = getString(result, "AndroidVersion");
        appInfo.serverMessage = getString(result, "serverMessage");
        if (result.has("serverStatus")) {
            appInfo.serverStatus = result.get("serverStatus").getAsInt();
        }
        if (result.has("denyWordVersion")) {
            appInfo.denyWordVersion = result.get("denyWordVersion").getAsInt();
        }
        SharedPreferenceManager.saveAppInfo(this, appInfo);

        // The default branch of CallbackDispatcher stores the words for this activity.
        if (appInfo.denyWordVersion != storedDenyWordVersion) {
            final CallbackDispatcher denyWords = new CallbackDispatcher(this, (byte) 0);
            OnekmAPI.denyWordList(new MalangCallback<String>() {
                @Override
                public void onResponse(String words) {
                    denyWords.onResponse(words);
                }

                @Override
                public void onException(int statusCode, Exception e) {
                    // Keep the previous version so the next launch asks for the words again.
                    AppInfo stored = SharedPreferenceManager.loadAppInfo(SplashActivity.this);
                    stored.denyWordVersion = storedDenyWordVersion;
                    SharedPreferenceManager.saveAppInfo(SplashActivity.this, stored);
                    denyWords.onException(statusCode, e);
                }
            });
        }

        if (!TextUtils.isEmpty(appInfo.updateUrl) && isNewer(appInfo.serverAppVersion, installedVersion())) {
            SwitchLambda openStore = new SwitchLambda(new SplashPromptHandler(this), appInfo.updateUrl, (byte) 26);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(appInfo.serverMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok, (dialog, which) -> openStore.invoke())
                    .show();
            return;
        }

        // ActionInvoker 9 posts DispatchRunnable 6, which opens the main tabs and closes the splash.
        new ActionInvoker(new ViewModelFactory(this, (byte) 7), (byte) 9).invoke();
    }

    private static String getString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private String installedVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares dotted versions part by part, so "1.10" is newer than "1.9". A missing version is
     * never newer.
     */
    static boolean isNewer(String server, String installed) {
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(installed)) {
            return false;
        }
        String[] a = server.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
