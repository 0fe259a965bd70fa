/*
 * Holds tokenizer state: a token list, position and offset starting at 0, and two shared zzfvh
 * values built from ':' and '*'.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfui;
import com.google.android.gms.internal.ads.zzfvh;

import java.util.ArrayList;

public final class PathTokenizer {
    public static final zzfvh COLON_SPLITTER = zzfvh.zzb(zzfui.zzc(':'));
    public static final zzfvh STAR_SPLITTER = zzfvh.zzb(zzfui.zzc('*'));
    public int position;
    public final ArrayList tokens = new ArrayList();
    public int offset = 0;
}
