package unnamed;

/**
 * A task of TaskDispatcher3 that copies a library: kinds 18 and up (its default) turned one sort key of SortQuery
 * into Firestore's pipeline ordering value (direction and expression). The copy reads Firestore's internal
 * expression rendering, and nothing the program builds makes a SortQuery, so it stays out of the build.
 */
public final class TaskDispatcher3LibraryCopies {
    public final int kind;
    public final Object data;

    public TaskDispatcher3LibraryCopies(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                // Kinds 18 and up all end here.
                ExpressionSource source = (ExpressionSource) data;
                ExpressionHolder expressionHolder = (ExpressionHolder) obj;
                LabelBuilder builder = LocalizedLabel.newBuilder();
                ValueBuilder valueBuilder = ValueFactory.newBuilder();
                valueBuilder.put("direction", expressionHolder.direction.value);
                valueBuilder.put("expression", expressionHolder.expression.render(source));
                builder.setValue(valueBuilder);
                return (LocalizedLabel) builder.build();
        }
    }
}
