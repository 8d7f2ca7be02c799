/*
 * Stand-in for the image pipeline's factory (Fresco; an AAR, not served as a jar): the one
 * pipeline the application starts, with its configuration.
 */
package pipeline;

public class PipelineFactory {
    public static PipelineFactory instance;

    public final PipelineConfig config;

    public PipelineFactory(PipelineConfig config) {
        this.config = config;
    }
}
