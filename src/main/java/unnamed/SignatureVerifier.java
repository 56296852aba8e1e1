/*
 * Checks a signature against the given data, reporting a mismatch or error by throwing
 * GeneralSecurityException rather than through a return value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SignatureVerifier {
    void verifySignature(byte[] signature, byte[] data) throws GeneralSecurityException;
}
