package unnamed;

/** A station with stream metadata, as FragmentValueSource 19 tells a selected item apart by it. */
public class MetadataStation {
}
