package unnamed;

import java.util.List;

/**
 * The topics the platform gave the app: plain topics, and on extension 11 and up the encrypted ones.
 */
public final class TopicsResult {
    public final List<Topic> topics;
    public final List<EncryptedTopic> encryptedTopics;

    public TopicsResult(List<Topic> topics, List<EncryptedTopic> encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    /** One topic of the taxonomy, with the versions that produced it. */
    public static final class Topic {
        public final long taxonomyVersion;
        public final long modelVersion;
        public final int topicId;

        public Topic(long taxonomyVersion, long modelVersion, int topicId) {
            this.taxonomyVersion = taxonomyVersion;
            this.modelVersion = modelVersion;
            this.topicId = topicId;
        }
    }

    /** A topic encrypted for a key, with that key's id and the encapsulated key. */
    public static final class EncryptedTopic {
        public final byte[] encryptedTopic;
        public final String keyIdentifier;
        public final byte[] encapsulatedKey;

        public EncryptedTopic(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
            this.encryptedTopic = encryptedTopic;
            this.keyIdentifier = keyIdentifier;
            this.encapsulatedKey = encapsulatedKey;
        }
    }
}
