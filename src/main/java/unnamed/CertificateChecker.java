/*
 * Checks the app's signing certificates through the platform checksum API and exposes a deferred
 * result to collectors. checkPackageCertificates decodes a release certificate from a Base64
 * string in ConfigFlags, plus a debug certificate on non-user builds, and passes them to
 * PackageManager.requestChecksums. The outcome reaches the caller through ChecksumCallback. Every
 * collect method stores the same pendingResult future into the given map under one key, reading it
 * under the instance lock. getSource schedules InitTask once, and every later call gets
 * EmptyResult.EMPTY.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CertificateChecker implements SignalCollector, SourceProvider {
    public final ScreenInfo prefs;
    public final ConfigFlags packageInfo;
    public final TaskExecutor taskExecutor;
    public final Context context;
    public final AtomicBoolean started;
    /**
     * Starts as an already-completed future so collectors can read it before any work has run.
     */
    public ListenableFuture pendingResult;

    public CertificateChecker(Context context, ConfigFlags configFlags, ScreenInfo screenInfo, TaskExecutor taskExecutor) {
        this.context = context;
        this.prefs = screenInfo;
        this.packageInfo = configFlags;
        this.taskExecutor = taskExecutor;
        this.started = new AtomicBoolean(false);
        this.pendingResult = FutureUtils.immediateFuture("");
    }

    public static void checkPackageCertificates(Context context, ConfigFlags configFlags, VerificationCallback verificationCallback) {
        String string;
        // requestChecksums is available from API level 31, so older devices get an empty result
        // straight away.
        if (Build.VERSION.SDK_INT < 31) {
            verificationCallback.onResult("");
            return;
        }
        try {
            String packageName = context.getPackageName();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("");
            String[] strArr = new String[]{configFlags.releaseCertificate(), ""};
            // Picks the first non-empty candidate of the two. When both are empty, the loop exits
            // at i == 2 with the fallback.
            int i = 0;
            while (true) {
                if (i >= 2) {
                    string = "";
                    break;
                }
                string = strArr[i];
                if (!TextUtils.isEmpty(string)) {
                    break;
                }
                i++;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(certificateFactory.generateCertificate(new ByteArrayInputStream(Base64Codec.instance.encoding().decode(string))));
            // 사용자 빌드가 아니면 디버그 인증서도 함께 확인한다
            if (!Build.TYPE.equals("user")) {
                String[] strArr2 = new String[]{configFlags.debugCertificate(), ""};
                String string2;
                int i2 = 0;
                while (true) {
                    if (i2 >= 2) {
                        string2 = "";
                        break;
                    }
                    string2 = strArr2[i2];
                    if (!TextUtils.isEmpty(string2)) {
                        break;
                    }
                    i2 = i2 + 1;
                }
                arrayList.add(certificateFactory.generateCertificate(new ByteArrayInputStream(Base64Codec.instance.encoding().decode(string2))));
            }
            // The certificate list holds the release certificate first, then the debug one when
            // added. Results go to a ChecksumCallback wrapping the caller's callback.
            context.getPackageManager().requestChecksums(packageName, false, 8, arrayList, new ChecksumCallback(verificationCallback, (byte) 2));
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError unused) {
            verificationCallback.onResult("");
        }
    }

    @Override
    public final void collectInfo(HashMap map) {
        putPendingResult(map);
    }

    @Override
    public final void collectExtras(HashMap map) {
        putPendingResult(map);
    }

    @Override
    public final void collectWithView(HashMap map, Context context, View view) {
        putPendingResult(map);
    }

    public final void putPendingResult(HashMap map) {
        synchronized (this) {
            map.put("", this.pendingResult);
        }
    }

    @Override
    public final ListenableFuture getSource() {
        // getAndSet makes this a one-shot. The first call flips started from false to true and
        // submits InitTask through the executor, which must be a TaskScheduler. A later call sees
        // true and returns EmptyResult.EMPTY.
        return this.started.getAndSet(true) ? EmptyResult.EMPTY : ((TaskScheduler) this.taskExecutor).submit(new InitTask(this, (byte) 12));
    }
}
