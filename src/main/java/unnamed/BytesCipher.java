/*
 * A byte-array transform driven by a CipherContext, which also exposes its key bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {
  byte[] transform(byte[] transformed, CipherContext transformedArrayOffset)
      throws GeneralSecurityException;

  byte[] getKeyBytes();
}
