/*
 * Seven untyped public fields act as shared slots, and what each holds depends on the role an
 * instance plays. The set-based constructor fills them as sign-in options. buildRsaKey reads them
 * as RSA key parts, checks the parts against each other and wraps them in an RsaPrivateKey.
 * onUserResponse and onFailure read them as a pending label update for the first user of an auth
 * answer. Each role needs its slots filled before its method runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.google.android.gms.internal.firebase_auth_api.zzahd;
import emotion.onekm.R;
import emotion.onekm.ui.widget.CropperActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * PhotoPicker's parts that copy library internals (Google sign-in options, an RSA private key
 * builder, a Firebase Auth user update) and that nothing in the app constructs or calls. The file
 * stays out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class PhotoPickerLibraryCopies implements AuthCallback {
    /**
     * The fields are untyped so each role can cast them to what it needs; using an instance filled
     * for one role in another role makes those casts throw ClassCastException.
     */
    public Object handler;
    public Object listener;
    public Object activities;
    public Object fragments;
    public Object pending;
    public Object label;
    public Object callback;

    /**
     * A null set or map becomes the empty one, and a null signInSettings becomes
     * SignInSettings.DEFAULT. The set is wrapped unmodifiable, so later changes to the caller's
     * set show through activities but not through fragments, which is built from a copy.
     */
    public PhotoPickerLibraryCopies(Set set, ApiSettingsMap settingsMap, String label, String callback, SignInSettings signInSettings) {
        Map map = settingsMap;
        Set fixedSet;
        if (set == null) {
            fixedSet = Collections.EMPTY_SET;
        } else {
            fixedSet = Collections.unmodifiableSet(set);
        }
        activities = fixedSet;
        if (settingsMap == null) {
            map = Collections.EMPTY_MAP;
        }
        pending = map;
        this.label = label;
        this.callback = callback;
        handler = signInSettings == null ? SignInSettings.DEFAULT : signInSettings;
        HashSet allSet = new HashSet<>(fixedSet);
        // Any value in the map stops construction with the exception ErrorHelper.fromNext builds,
        // so only a null or empty map lets fragments be set.
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.fromNext(iterator);
        }
        fragments = Collections.unmodifiableSet(allSet);
    }

    /**
     * Reads activities as the public key and pending, label, fragments, callback, handler and
     * listener as p, q, d, dP, dQ and qInv. A missing part or a failed check goes to
     * KeyValidator.reject, and then null is returned. Example: p 5, q 11, n 55, e 3, d 7, dP 3, dQ
     * 7, qInv 1 passes every check.
     */
    public RsaPrivateKey buildRsaKey()
    {
        RsaPublic publicK = (RsaPublic) activities;
        if (publicK == null) {
            KeyValidator.reject("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }
        ResponseListener pfacs = (ResponseListener) pending;
        ResponseListener qfacs = (ResponseListener) label;
        if (pfacs == null || qfacs == null) {
            KeyValidator.reject("Cannot build without prime factors");
            return null;
        }
        ResponseListener pe = (ResponseListener) fragments;
        if (pe == null) {
            KeyValidator.reject("Cannot build without private exponent");
            return null;
        }
        ResponseListener pexps = (ResponseListener) callback;
        ResponseListener qexps = (ResponseListener) handler;
        if (pexps == null || qexps == null) {
            KeyValidator.reject("Cannot build without prime exponents");
            return null;
        }
        ResponseListener crt = (ResponseListener) listener;
        if (crt == null) {
            KeyValidator.reject("Cannot build without CRT coefficient");
            return null;
        }

        BigInteger publicExponent = publicK.parameters.publicExponent;
        BigInteger n = publicK.modulus;
        BigInteger p = (BigInteger) pfacs.value;
        BigInteger q = (BigInteger) qfacs.value;
        BigInteger d = (BigInteger) pe.value;
        BigInteger dP = (BigInteger) pexps.value;
        BigInteger dQ = (BigInteger) qexps.value;
        BigInteger qInv = (BigInteger) crt.value;
        // Checks whether the primes are primes.
        if (!p.isProbablePrime(10)) {
            KeyValidator.reject("p is not a prime");
            return null;
        }
        // A certainty of 10 lets a composite pass each test with probability at most 2^-10.
        if (!q.isProbablePrime(10)) {
            KeyValidator.reject("q is not a prime");
            return null;
        }
        // Verifies that the public modulus is the product of the primes
        if (!p.multiply(q).equals(n)) {
            KeyValidator.reject("Prime p times prime q is not equal to the public key's modulus");
            return null;
        }
        BigInteger p1 = p.subtract(BigInteger.ONE);
        BigInteger q1 = q.subtract(BigInteger.ONE);
        // lambda is lcm(p-1, q-1), divided before multiplying to keep the product small: for p 5
        // and q 11 it is 4 / 2 * 10 = 20, and e 3 with d 7 gives 21 mod 20 = 1.
        BigInteger lambda = p1.divide(p1.gcd(q1)).multiply(q1);
        if (!publicExponent.multiply(d).mod(lambda).equals(BigInteger.ONE)) {
            KeyValidator.reject("D is invalid.");
            return null;
        }
        // dP and dQ are checked against p-1 and q-1 alone: with e 3, dP 3 gives 9 mod 4 = 1 and dQ
        // 7 gives 21 mod 10 = 1.
        BigInteger lambdaP = p.subtract(BigInteger.ONE);
        if (!publicExponent.multiply(dP).mod(lambdaP).equals(BigInteger.ONE)) {
            KeyValidator.reject("dP is invalid.");
            return null;
        }
        BigInteger lambdaQ = q.subtract(BigInteger.ONE);
        if (!publicExponent.multiply(dQ).mod(lambdaQ).equals(BigInteger.ONE)) {
            KeyValidator.reject("dQ is invalid.");
            return null;
        }
        // qInv must invert q modulo p: 11 * 1 mod 5 = 1.
        if (!q.multiply(qInv).mod(p).equals(BigInteger.ONE)) {
            KeyValidator.reject("qInv is invalid.");
            return null;
        }
        // The key is built from the slots again rather than from the checked locals, keeping the
        // same pairing of fields to parts.
        return new RsaPrivateKey(
                (RsaPublic) activities, (ResponseListener) pending, (ResponseListener) label, (ResponseListener) fragments,
                (ResponseListener) callback, (ResponseListener) handler, (ResponseListener) listener);

    }

    /**
     * Only the first user is used. If fragments holds a non-empty key, only the first label entry
     * whose flag equals it gets pending as its label; otherwise the first entry does. An empty or
     * missing label list changes no label, but the status flag and auth extra are still set before
     * handler's update receives listener and the user.
     */
    @Override
    public void onUserResponse(AuthResponse response) {
        String pendingValue = (String) pending;
        String labelKey = (String) fragments;
        List users = (List) ((UserListResponse) response).result.users;
        if(users != null && !users.isEmpty()) {
            AuthUser user = (AuthUser) users.get(0);
            LabelList labelList = user.labels;
            List userLabels;
            if(labelList != null) {
                userLabels = labelList.items;
            } else {
                userLabels = null;
            }

            if(userLabels != null && userLabels.isEmpty() == false) {
                if(TextUtils.isEmpty(labelKey) == false) {
                    for(int i = 0;i < userLabels.size();i ++) {
                        if(((LabelEntry)userLabels.get(i)).flag.equals(labelKey)) {
                            ((LabelEntry)userLabels.get(i)).label = pendingValue;
                            break;
                        }
                    }
                } else {
                    ((LabelEntry)userLabels.get(0)).label = pendingValue;
                }
            }

            user.statusFlag = (Boolean) label;
            user.authExtra = (com.google.firebase.auth.zzc) callback;
            ((UserUpdateCallback) handler).update((zzahd) listener, user);
            return;
        }
        ((AuthCallback) activities).onFailure("No users.");
    }

    /**
     * Failures pass on unchanged to the same target as the no-users case.
     */
    @Override
    public void onFailure(String s) {
        ((AuthCallback) activities).onFailure(s);
    }

    /**
     * Kind 9 clears every slot; any other kind sets handler and listener to IntValue(0) and leaves
     * the rest null.
     */
    public PhotoPickerLibraryCopies(byte kind) {
        switch (kind) {
            case 9:
                activities = null;
                fragments = null;
                pending = null;
                label = null;
                callback = null;
                handler = null;
                listener = null;
                return;
            default:
                handler = new IntValue(0);
                listener = new IntValue(0);
                return;
        }
    }

}
