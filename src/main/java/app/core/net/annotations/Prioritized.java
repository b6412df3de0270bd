/*
 * Runtime retention keeps the annotation readable by reflection; priority has no default value, so
 * every use must name one.
 */
package app.core.net.annotations;

import com.lorvodex.skynet.annotations.Priority;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Retrofit method whose request goes out with the given priority.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Prioritized {
    Priority priority();
}
