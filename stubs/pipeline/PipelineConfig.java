/*
 * Stand-in for the image pipeline's configuration (Fresco; an AAR, not served as a jar): the
 * context the pipeline runs in.
 */
package pipeline;

import android.content.Context;

public class PipelineConfig {
    public final Context context;

    public PipelineConfig(Builder builder, Object experiments) {
        this.context = builder.context;
    }

    public static class Builder {
        public final Context context;

        public Builder(Context context, Object options) {
            this.context = context;
        }
    }
}
