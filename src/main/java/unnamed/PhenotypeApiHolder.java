/*
 * Holds the single API descriptor named "Phenotype.API", built once at class load from a client
 * builder and a client key.
 */
package unnamed;

public abstract class PhenotypeApiHolder {
    public static final ApiDescriptor API;

    static {
        PhenotypeClientBuilder clientBuilder = new PhenotypeClientBuilder();
        ClientKey clientKey = new ClientKey((byte) 12);
        API = new ApiDescriptor("Phenotype.API", clientKey, clientBuilder);
    }
}
