package unnamed;

/**
 * One entry of the theme studio's skin list: a preset id and the name it is shown under.
 */
public final class SkinChoice {
    public final String presetId;
    public final String label;

    public SkinChoice(String presetId, String label) {
        this.presetId = presetId;
        this.label = label;
    }
}
