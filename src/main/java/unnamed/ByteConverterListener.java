/*
 * Bundles three unrelated callbacks in one object: apply turns any payload into UTF-8 JSON bytes
 * through the shared Gson held by JsonCodecs, onError logs a video frame processing failure, and
 * invoke casts its argument to PlaybackAnalyticsListener. Only invoke reads index. The static
 * helper needs no instance and raises a JSON syntax failure with a built-up message.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

import com.google.gson.JsonSyntaxException;

import java.nio.charset.Charset;

public final class ByteConverterListener implements Transformation, ErrorCallback, Invoker {
    /**
     * Set by the creator and read only in invoke, where every value leads to the same check.
     */
    public final int index;

    public ByteConverterListener(int index) {
        this.index = index;
    }

    /**
     * Never returns normally: it appends message to the caller's builder, which keeps that text,
     * then throws a JsonSyntaxException carrying the full text and the given cause.
     */
    public static void throwWithMessage(StringBuilder builder, Object message, Throwable cause) {
        builder.append(message);
        String text = builder.toString();
        throw new JsonSyntaxException(text, cause);
    }

    /**
     * Gson's toJson turns a null payload into the text null. Encoding explicitly as UTF-8 keeps
     * the bytes independent of the platform's default charset.
     */
    @Override
    public Object apply(Object payload) {
        Object payload2 = payload;
        JsonCodecs.INSTANCE.getClass();
        return JsonCodecs.gson.toJson(payload2).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void onError(VideoFrameProcessingException videoFrameProcessingException) {
        MiscUtils.logException("Exception caught by errorListener.", videoFrameProcessingException);
    }

    /**
     * Every index, the default included, only calls getClass on the target. The call's sole effect
     * is to throw a ClassCastException when p0 is not a PlaybackAnalyticsListener, or a
     * NullPointerException when it is null.
     */
    @Override
    public void invoke(Object p0) {
        int index = this.index;
        PlaybackAnalyticsListener target = (PlaybackAnalyticsListener) p0;
        switch (index) {
            case 3:
                target.getClass();
                return;
            case 4:
                target.getClass();
                return;
            case 5:
                target.getClass();
                return;
            case 6:
                target.getClass();
                return;
            case 7:
                target.getClass();
                return;
            case 8:
                target.getClass();
                return;
            case 9:
                target.getClass();
                return;
            case 10:
                target.getClass();
                return;
            case 11:
                target.getClass();
                return;
            case 12:
                target.getClass();
                return;
            case 13:
                target.getClass();
                return;
            case 14:
                target.getClass();
                return;
            case 15:
                target.getClass();
                return;
            case 16:
                target.getClass();
                return;
            case 17:
                target.getClass();
                return;
            case 18:
                target.getClass();
                return;
            case 19:
                target.getClass();
                return;
            case 20:
                target.getClass();
                return;
            case 21:
                target.getClass();
                return;
            case 22:
                target.getClass();
                return;
            case 23:
                target.getClass();
                return;
            case 24:
                target.getClass();
                return;
            case 25:
                target.getClass();
                return;
            case 26:
                target.getClass();
                return;
            case 27:
                target.getClass();
                return;
            case 28:
                target.getClass();
                return;
            default:
                target.getClass();
                return;
        }
    }
}
