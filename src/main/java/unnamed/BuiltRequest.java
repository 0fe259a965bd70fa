package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * A work request as MultiRoleHolder's builder role hands it out: the id, the spec and the tags it
 * held at build time.
 */
public final class BuiltRequest extends WorkRequest {

    public BuiltRequest(UUID id, WorkSpec workSpec, Set tags) {
        super(id, workSpec, tags);
    }
}
