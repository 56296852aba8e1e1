/*
 * Creates a cipher object for an algorithm name from a given security provider, reporting an
 * unknown algorithm or padding through the standard checked exceptions.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
