package emotion.onekm.utils.pay;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature of a Google Play purchase against the app's public key. The purchase data
 * is kept only when the signature holds: getSignedValue() is then the data to send to the server,
 * otherwise null.
 */
public class Security {
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private static String sSignedValue;

    /** True when signature is the RSA signature of signedData by the key (Base64, X.509). */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        sSignedValue = null;
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            if (!verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        sSignedValue = signedData;
        return true;
    }

    /** The data of the last purchase whose signature held, or null. */
    public static String getSignedValue() {
        return sSignedValue;
    }
}
