/*
 * Options subclass whose DEFAULT field is one shared instance built from a new, unconfigured
 * OptionsBuilder.
 */
package unnamed;

public final class DefaultOptions extends BaseOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions(new OptionsBuilder());

    public DefaultOptions(OptionsBuilder builder) {
        super(builder);
    }
}
