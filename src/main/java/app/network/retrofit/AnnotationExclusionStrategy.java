/*
 * Gson exclusion rule driven by @Expose: a field is skipped only when it carries @Expose and that
 * annotation turns off the direction chosen by deserializeMode.
 */
package app.network.retrofit;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

public class AnnotationExclusionStrategy implements ExclusionStrategy {

    public final boolean deserializeMode;

    public AnnotationExclusionStrategy(boolean deserializeMode) {
        this.deserializeMode = deserializeMode;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Expose.class) != null
                && (deserializeMode
                ? !f.getAnnotation(Expose.class).deserialize()
                : !f.getAnnotation(Expose.class).serialize());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
