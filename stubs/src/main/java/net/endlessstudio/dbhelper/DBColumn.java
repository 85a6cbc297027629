// Stand-in for endlessstudio dbhelper's @DBColumn (an unpublished library): marks a field stored as
// a column of the same name.
package net.endlessstudio.dbhelper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBColumn {
}
