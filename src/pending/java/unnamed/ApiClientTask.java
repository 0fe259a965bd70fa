/*
 * When run, makes one call on the stored client; the parent client is handed to the base class.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaag;

public final class ApiClientTask extends ApiClientTaskBase {

	public final zaag client;

	public ApiClientTask(zaag client, zaag parent) {
		super(parent);
		this.client = client;
	}

	@Override
	public final void run() {
		this.client.a.C.zaa(null);
	}
}
