// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: a repeated message field.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzmo extends List {
}
