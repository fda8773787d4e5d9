package s7;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Where a suspend lambda came from: class, file, lines and method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
