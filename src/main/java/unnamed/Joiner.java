/*
 * Holds a string in separator and serves several unrelated roles: joining values with it, matching
 * span text against it, and forwarding errors tagged with it. Static helpers build settings
 * request parameters and headers, or parse codec bytes into a codec string held by a new instance.
 * kind only affects toString, which returns the separator when kind is 1.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzgcf;

import java.util.Objects;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class Joiner implements SpanCallback, zzgcf {
    @Override
    public Object asSelf() {
        return this;
    }

    @Override
    public boolean matchSeparator(CharSequence charSequence, int start, int end, SpanState state) {
        // On a match, the low two flag bits are kept and bit value 4 is set: flags 11 become (11 &
        // 3) | 4 = 7; false is returned on a match, true otherwise.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.separator)) {
            int flags = state.flags;
            state.flags = (flags & 3) | 4;
            return false;
        }
        return true;
    }

    /**
     * Null elements throw NullPointerException; CharSequences pass through and all else uses
     * toString.
     */
    public static CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    /**
     * The separator goes only between elements: "a", 1, "b" with ", " gives "a, 1, b"; an empty
     * iterator appends nothing. The catch is there because Appendable.append declares IOException.
     */
    public void appendTo(StringBuilder stringBuilder, Iterator it) {
        try {
            if (it.hasNext()) {
                ((Appendable) stringBuilder).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) this.separator);
                    ((Appendable) stringBuilder).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e2) {
            Logger2.logException(e2);
        }
    }

    public String join(Collection collection) {
        Iterator it = collection.iterator();
        StringBuilder stringBuilder = new StringBuilder();
        appendTo(stringBuilder, it);
        return stringBuilder.toString();
    }

    /**
     * Set to 6 by the single-string constructor, 2 with a pool creator, and 3 by parseCodecs.
     */
    public final int kind;

    /**
     * The source becomes its decimal string; the instance entry is added only when non-empty.
     */
    public static HashMap<String, String> createAppData(SettingsRequest request) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("build_version", request.buildVersion);
        hashMap.put("display_version", request.displayVersion);
        hashMap.put("source", Integer.toString(request.source));
        String str = request.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    @Override
    public void zzb(Object cardAction) {
    }

    @Override
    public void zza(Throwable th) {
        // The separator is passed as the second argument along with the error.
        String str = this.separator;
        zzu.zzo().zzv(th, str);
    }

    /**
     * Optional headers are skipped when null, while device model is added unconditionally.
     */
    public static void applyHeaders(MultiRoleHolder multiRoleHolder, SettingsRequest request) {
        String str = request.googleAppId;
        if (str != null) {
            multiRoleHolder.putHeader("X-CRASHLYTICS-GOOGLE-APP-ID", str);
        }
        multiRoleHolder.putHeader("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        multiRoleHolder.putHeader("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.4");
        multiRoleHolder.putHeader("Accept", "application/json");
        multiRoleHolder.putHeader("X-CRASHLYTICS-DEVICE-MODEL", request.deviceModel);
        String str2 = request.osBuildVersion;
        if (str2 != null) {
            multiRoleHolder.putHeader("X-CRASHLYTICS-OS-BUILD-VERSION", str2);
        }
        String str3 = request.osDisplayVersion;
        if (str3 != null) {
            multiRoleHolder.putHeader("X-CRASHLYTICS-OS-DISPLAY-VERSION", str3);
        }
        // Install ids are fetched from the provider on every call.
        String str4 = request.installIdProvider.getInstallIds().crashlyticsInstallId;
        if (str4 != null) {
            multiRoleHolder.putHeader("X-CRASHLYTICS-INSTALLATION-ID", str4);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return this.separator;
            default:
                return super.toString();
        }
    }

    /**
     * Left null by the int-only constructor.
     */
    public String separator;

    public Joiner(String str) {
        this.kind = 6;
        // Forces a NullPointerException for a null separator.
        str.getClass();
        this.separator = str;
    }

    public Joiner(int kind) {
        this.kind = kind;
    }

    public Joiner(String str, int kind) {
        this.kind = kind;
        this.separator = str;
    }

    public Joiner(String str, PoolCreator poolCreator) {
        this.kind = 2;
        this.separator = str;
    }

    /**
     * Skips two bytes. The profile is the top seven bits of the next byte, and the level joins
     * that byte's low bit, as bit 5, with the top five bits of the byte after it. Bytes 0x10, 0x30
     * give profile 8 and level 6, so "dvhe.08.06". Profiles outside 4, 5, 7, 8, 9 and 10 return
     * null. The string is stored in separator; with kind 3, toString does not return it.
     */
    public static Joiner parseCodecs(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(2);
        int unsignedByte = parsableByteArray.readUnsignedByte();
        int profile = unsignedByte >> 1;
        int level = parsableByteArray.readUnsignedByte() >> 3 & 0x1f | (unsignedByte & 1) << 5;
        String codec;
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codec = "dvhe";
        } else if (profile == 9) {
            codec = "dvav";
        } else if (profile == 10) {
            codec = "dav1";
        } else {
            return null;
        }
        return new Joiner(AppUtils2.newBuilderFrom(codec).append(profile < 10 ? ".0" : ".").append(profile).append(level < 10 ? ".0" : ".").append(level).toString(), 3);
    }
}
