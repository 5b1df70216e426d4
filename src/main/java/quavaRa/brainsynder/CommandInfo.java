/*
 * Annotation read at run time from subcommand classes to give each command's name, usage text,
 * description and permission suffix.
 */
package quavaRa.brainsynder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is needed because Commands_2 reads it through getAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandInfo {
    public String Name();
    public String usage();
    public String description();
    public String permission();
}
