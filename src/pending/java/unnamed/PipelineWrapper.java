/*
 * Value wrapper around a Pipeline whose equality, hash and string form all delegate to that
 * pipeline, so two wrappers are equal exactly when their pipelines are equal.
 */
package unnamed;

public final class PipelineWrapper extends MutationFactory {
    public final Pipeline pipeline;

    public PipelineWrapper(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PipelineWrapper)) {
            return false;
        }
        return this.pipeline.equals(((PipelineWrapper) obj).pipeline);
    }

    @Override
    public final int hashCode() {
        return this.pipeline.hashCode();
    }

    @Override
    public final String toString() {
        return "PipelineWrapper(pipeline=" + this.pipeline + ")";
    }
}
