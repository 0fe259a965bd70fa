/*
 * Answers every pick with a fixed result. Built from a Status, it converts that status through
 * PickOutcome.fromStatus on each pick. Built from a Throwable, it makes the throwable the cause of
 * an INTERNAL_ERROR status once and returns that same outcome every time. kind records which
 * constructor ran and selects the branch in pick and toString.
 */
package unnamed;

public final class PanicPicker extends SubchannelPicker
{
    public final int kind;
    public final Object result;
    
    public PanicPicker(final Status result) {
        this.kind = 1;
        this.result = result;
    }
    
    public PanicPicker(final Throwable t) {
        this.kind = 0;
        final Status status = Status.INTERNAL_ERROR.withDescription("Panic! This is a bug!").withCause(t);
        final PickOutcome none = PickOutcome.NONE;
        CodeUtils.requireArgument(!status.isOk(), "drop status shouldn't be OK");
        this.result = new PickOutcome(null, null, status, true);
    }
    
    @Override
    public final PickOutcome pick(final PickArgs args) {
        final int kind = this.kind;
        final Object result = this.result;
        switch (kind) {
            default: {
                // A new outcome is built from the stored status on every call, unlike kind 0,
                // which reuses one.
                return PickOutcome.fromStatus((Status)result);
            }
            case 0: {
                return (PickOutcome)result;
            }
        }
    }
    
    @Override
    public String toString() {
        final int kind = this.kind;
        final Object result = this.result;
        switch (kind) {
            default: {
                // Kind 1 falls back to the superclass text and shows no status.
                return super.toString();
            }
            case 0: {
                final NameTag builder = new NameTag(PanicPicker.class.getSimpleName());
                builder.add((PickOutcome)result, "panicPickResult");
                return builder.toString();
            }
        }
    }
}
