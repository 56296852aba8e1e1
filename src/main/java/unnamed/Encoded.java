/*
 * Runtime-visible annotation that carries an encoding name, "binary" when none is given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    String encoding() default "binary";
}
