package unnamed;

/**
 * One entry of decoded stream metadata: an ICY title, an ID3 frame, a splice command or a Vorbis
 * comment.
 */
public interface MetadataFrame {
}
