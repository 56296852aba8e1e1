/*
 * Runtime-visible annotation carrying a value string and an encoding that defaults to binary.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedString {
    String value() default "";

    String encoding() default "binary";

}
