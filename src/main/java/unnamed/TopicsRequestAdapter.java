/*
 * Bridges a TopicsRequest to the platform Topics API, with behaviour picked by mode. The
 * constructor obtains a TopicsManager for the context before mode is stored; buildRequest turns
 * the request into a GetTopicsRequest carrying the ads SDK name and the observation flag, and
 * convertResponse turns a GetTopicsResponse into a TopicsResult. Modes a method does not handle
 * fall through to TopicsManagerBase.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsRequestAdapter extends TopicsManagerBase {
    public final int mode;

    public TopicsRequestAdapter(Context context, int mode) {
        // createBase is static because it runs inside the super call, before this.mode is
        // assigned.
        super(createBase(context, mode));
        this.mode = mode;
    }

    private static TopicsManager createBase(Context context, int mode) {
        // The getClass() calls in this class only force a NullPointerException on a null argument
        // or a null manager.
        context.getClass();
        // Mode 1 and the default, which includes 0, use TopicsManager.get; modes 2 to 4 use
        // getSystemService, whose result is null-checked before the cast.
        switch (mode) {
            case 1: {
                TopicsManager topicsManager = TopicsManager.get(context);
                topicsManager.getClass();
                return topicsManager;
            }
            case 2: {
                Object systemService = context.getSystemService(TopicsManager.class);
                systemService.getClass();
                return (TopicsManager) systemService;
            }
            case 3: {
                Object systemService = context.getSystemService(TopicsManager.class);
                systemService.getClass();
                return (TopicsManager) systemService;
            }
            case 4: {
                Object systemService = context.getSystemService(TopicsManager.class);
                systemService.getClass();
                return (TopicsManager) systemService;
            }
            default: {
                TopicsManager topicsManager = TopicsManager.get(context);
                topicsManager.getClass();
                return topicsManager;
            }
        }
    }

    /** The platform request: the ads SDK's name and whether the call counts as an observation. */
    private static GetTopicsRequest toPlatformRequest(TopicsRequest topicsRequest) {
        return new GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads")
                .setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsRequest topicsRequest) {
        // Mode 3 and any unlisted mode defer to the base class.
        switch (mode) {
            case 0:
                topicsRequest.getClass();
                return toPlatformRequest(topicsRequest);
            case 1:
                topicsRequest.getClass();
                return toPlatformRequest(topicsRequest);
            case 2:
                topicsRequest.getClass();
                return toPlatformRequest(topicsRequest);
            case 4:
                topicsRequest.getClass();
                return toPlatformRequest(topicsRequest);
            default:
                return super.buildRequest(topicsRequest);
        }
    }

    @Override
    public TopicsResult convertResponse(GetTopicsResponse getTopicsResponse) {
        // Only modes 0 and 2 convert here; every other mode defers to the base class.
        switch (mode) {
            case 0:
                getTopicsResponse.getClass();
                return TopicsResponseConverter.convert(getTopicsResponse);
            case 2:
                getTopicsResponse.getClass();
                return TopicsResponseConverter.convert(getTopicsResponse);
            default:
                return super.convertResponse(getTopicsResponse);
        }
    }
}
