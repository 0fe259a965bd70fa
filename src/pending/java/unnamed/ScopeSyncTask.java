/*
 * ConnectionTask that works out the scope set for the client stored in apiManager.a.B. It assigns
 * that set to the client's D field, then asks each given client for its remote service with that
 * set.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zae;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ScopeSyncTask extends ConnectionTask {
    public final zaar apiManager;
    public final ArrayList clients;

    public ScopeSyncTask(zaar apiManager, ArrayList clients) {
        super(3, apiManager);
        this.apiManager = apiManager;
        this.clients = clients;
    }

    @Override
    public final void execute() {
        zaar apiManager = this.apiManager;
        zabd apiState = apiManager.a;
        zaaz apiClient = apiState.B;
        ClientSettings settings = apiManager.r;
        Set scopes;
        // With no ClientSettings, the shared immutable empty set is used rather than a new
        // HashSet.
        if (settings == null) {
            scopes = Collections.EMPTY_SET;
        } else {
            scopes = new HashSet<>(settings.getRequiredScopes());
            Map apiScopes = settings.zaa();
            // Per-API scopes from zaa() are added only for APIs whose client key is absent from
            // apiState.u. Duplicate scopes collapse in the HashSet.
            for (Api api : (Set<Api>) apiScopes.keySet()) {
                Api.AnyClientKey key = api.zac();
                if (!apiState.u.containsKey(key)) {
                    scopes.addAll(((zae) apiScopes.get(api)).zaa);
                }
            }
        }
        apiClient.D = scopes;
        ArrayList clients = this.clients;
        int size = clients.size();
        // apiState.B.D is the set assigned just above, because apiClient is apiState.B. Clients
        // are called in list order.
        for (int i = 0; i < size; i++) {
            ((Api.Client) clients.get(i)).getRemoteService(apiManager.o, apiState.B.D);
        }
    }
}
