package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Asks the platform topics manager for the app's topics; TopicsRequestAdapter converts request and
 * response as the platform's extension version allows.
 */
public abstract class TopicsManagerBase {
    private final TopicsManager topicsManager;

    public TopicsManagerBase(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /**
     * Suspends until the platform answers; resumes with the converted TopicsResult, or with the
     * platform's exception.
     */
    public Object getTopics(TopicsRequest topicsRequest, Continuation completion) {
        final CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        topicsManager.getTopics(buildRequest(topicsRequest), Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>() {
            @Override
            public void onResult(GetTopicsResponse response) {
                continuation.resumeWith(convertResponse(response));
            }

            @Override
            public void onError(Exception error) {
                continuation.resumeWith(ResultKt.createFailure(error));
            }
        });
        return continuation.getResult();
    }

    /** The platform request: only the ads SDK's name. */
    public GetTopicsRequest buildRequest(TopicsRequest topicsRequest) {
        return new GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads").build();
    }

    /** The plain topics of the response. */
    public TopicsResult convertResponse(GetTopicsResponse getTopicsResponse) {
        return new TopicsResult(copyTopics(getTopicsResponse), Collections.emptyList());
    }

    static List<TopicsResult.Topic> copyTopics(GetTopicsResponse getTopicsResponse) {
        List<TopicsResult.Topic> topics = new ArrayList<>();
        for (Topic topic : getTopicsResponse.getTopics()) {
            topics.add(new TopicsResult.Topic(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        return topics;
    }
}
