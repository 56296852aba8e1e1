/*
 * Three named cipher suite constants, each built through NamedConstant with its name and an
 * ordinal from 1 to 3.
 */
package unnamed;

public final class CipherSuite extends NamedConstant {

	public static final CipherSuite AES_128_GCM;
	public static final CipherSuite AES_256_GCM;
	public static final CipherSuite CHACHA20_POLY1305;

	static {
		AES_128_GCM = new CipherSuite("AES_128_GCM", 1);
		AES_256_GCM = new CipherSuite("AES_256_GCM", 2);
		CHACHA20_POLY1305 = new CipherSuite("CHACHA20_POLY1305", 3);
	}

	public CipherSuite(String name, int ordinal) {
		super(name, ordinal);
	}
	
}
