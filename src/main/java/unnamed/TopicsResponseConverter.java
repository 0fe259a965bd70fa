/*
 * Turns a platform topics response into a TopicsResult that holds both its plain topics, copied by
 * TopicsManagerBase.copyTopics, and its encrypted topics.
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a platform topics response of extension 11 and up: its plain and its encrypted topics.
 */
public final class TopicsResponseConverter {
    private TopicsResponseConverter() {
    }

    public static TopicsResult convert(GetTopicsResponse getTopicsResponse) {
        List<TopicsResult.EncryptedTopic> encryptedTopics = new ArrayList<>();
        // Each encrypted topic keeps its ciphertext, key identifier and encapsulated key. A
        // response with none gives an empty list, not null.
        for (EncryptedTopic topic : getTopicsResponse.getEncryptedTopics()) {
            encryptedTopics.add(new TopicsResult.EncryptedTopic(topic.getEncryptedTopic(), topic.getKeyIdentifier(), topic.getEncapsulatedKey()));
        }
        return new TopicsResult(TopicsManagerBase.copyTopics(getTopicsResponse), encryptedTopics);
    }
}
