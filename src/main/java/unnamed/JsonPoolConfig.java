/*
 * Reads the kotlinx.serialization.json.pool.size system property once at class load; a missing
 * property, a null parse result or any thrown exception gives 1024 * 1024 * 2 = 2,097,152.
 */
package unnamed;

import kotlin.Result;

public abstract class JsonPoolConfig {

    public static final int DEFAULT_POOL_SIZE;

    static {
        Object result;
        try {
            int i = Result.b;
            String value = System.getProperty("kotlinx.serialization.json.pool.size");
            result = value != null ? StringConversions.toIntOrNull(value) : null;
        } catch (Throwable error) {
            int i = Result.b;
            result = new Result.Failure(error);
        }
        Integer num = (Integer) (result instanceof Result.Failure ? null : result);
        DEFAULT_POOL_SIZE = (num != null ? num : 1024 * 1024 * 2);
    }
}
