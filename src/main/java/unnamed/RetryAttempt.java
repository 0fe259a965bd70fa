/*
 * Holds one of several small records in the shared target, count and flag slots, chosen by the
 * kind that each constructor sets. Only kind 2 has its own toString text.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.grpc.CallOptions;

import java.util.List;

/**
 * The meaning of target, count and flag depends on kind. Kind 2 describes a call attempt; kind 0,
 * appcompat's ActionBarContextView animation listener, is in RetryAttemptLibraryCopies.
 */
public final class RetryAttempt {
    public final int kind;
    public Object target;
    public int count;
    public boolean flag;

    /**
     * callOptions must not be null. previousAttempts goes into count and isTransparentRetry into
     * flag.
     */
    public RetryAttempt(CallOptions callOptions, int previousAttempts, boolean isTransparentRetry) {
        kind = 2;
        CodeUtils.checkNotNullMessage(callOptions, "callOptions");
        this.target = callOptions;
        this.count = previousAttempts;
        this.flag = isTransparentRetry;
    }

    /**
     * For kind 2, prints the call options, the attempt count and the transparent-retry flag. Every
     * other kind uses Object's default text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                NameTag helper = AppHelpers.simpleNameTag(this);
                helper.addValue((CallOptions) target, "callOptions");
                helper.addString("previousAttempts", String.valueOf(count));
                helper.addFlag("isTransparentRetry", flag);
                return helper.toString();

            default:
                return super.toString();
        }
    }

    public RetryAttempt(FloatingActionButton button) {
        kind = 5;
        flag = false;
        count = 0;
        this.target = button;
    }

    /**
     * A null list fails with a NullPointerException through getClass.
     */
    public RetryAttempt(List target, int i, boolean z) {
        this.kind = 6;
        target.getClass();
        this.flag = z;
        this.target = target;
        this.count = i;
    }

    /**
     * For kind 4, count starts at -1 instead of the default 0.
     */
    public RetryAttempt(Context context) {
        kind = 4;
        this.target = context;
        this.count = -1;
    }

    /**
     * Only kind is set; target, count and flag keep their defaults of null, 0 and false.
     */
    public RetryAttempt(int kind) {
        this.kind = kind;
    }

}
