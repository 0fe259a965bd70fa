// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the converter that zzbns.a holds, which
// turns a JSON result into the value handed on, with only the members this app calls.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultConverter {
    public Object zza(JSONObject p0) throws JSONException {
        return null;
    }
}
