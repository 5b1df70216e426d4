/*
 * Runtime annotation on each subcommand class; Commands reads its Name, usage, description and
 * permission to list, match and authorize subcommands.
 */
package quavaRa.brainsynder.Commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface CommandInfo {
    String Name();
    String usage();
    String description();
    String permission();
}
