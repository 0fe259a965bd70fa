/*
 * One class implementing many small interfaces, where the kind fixed at construction decides which
 * value zza_3 returns. Shared preset instances exist for each kind zza_3 handles. As a class-info
 * factory it supports no class at all. As a splitter it returns a SplitIterator over the text and
 * ignores the splitter argument. zza_3 maps each kind to a single static value read from zzpc,
 * zzpu, zzqp, zzrb or zzrq.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfra;
import com.google.android.gms.internal.ads.zzfvh;
import com.google.android.gms.internal.ads.zzglo;
import com.google.android.gms.internal.cast.zzhg;
import com.google.android.gms.internal.cast.zzje;
import com.google.android.gms.internal.common.zzd;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzrb;
import com.google.android.gms.internal.measurement.zzrq;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.Iterator;
import java.util.List;

public final class ValueProvider2 implements ValueSink, zzd, zzfra, SplitStrategy, zzglo, ClassInfoFactory, zzhg, zzje {
  /**
   * Presets cover exactly the kinds zza_3 has cases for: 0, 1, 3 to 9, 11 and 16. Kind 16 has no
   * case there, so zza_3 throws for it.
   */
  public static final ValueProvider2 ZERO = new ValueProvider2(0);
  public static final ValueProvider2 ONE = new ValueProvider2(1);
  public static final ValueProvider2 THREE = new ValueProvider2(3);
  public static final ValueProvider2 FOUR = new ValueProvider2(4);
  public static final ValueProvider2 FIVE = new ValueProvider2(5);
  public static final ValueProvider2 SIX = new ValueProvider2(6);
  public static final ValueProvider2 SEVEN = new ValueProvider2(7);
  public static final ValueProvider2 EIGHT = new ValueProvider2(8);
  public static final ValueProvider2 NINE = new ValueProvider2(9);
  public static final ValueProvider2 ELEVEN = new ValueProvider2(11);
  public static final ValueProvider2 SIXTEEN = new ValueProvider2(16);
  public final int kind;

  public ValueProvider2(int kind) {
    this.kind = kind;
  }

  @Override
  public ClassInfo infoFor(Class clazz) {
    // Never expected to run, because isSupported returns false for every class. Callers are meant
    // to check that first.
    throw new IllegalStateException("This should never be called.");
  }

  @Override
  public boolean isSupported(Class clazz) {
    // Every class is reported as unsupported.
    return false;
  }

  @Override
  public Iterator split(zzfvh splitter, CharSequence charSequence) {
    // The splitter argument is unused. The iterator works on the character sequence alone.
    return new SplitIterator(charSequence);
  }

  @Override
  public Object zza_3() {
    Object object;
    // Each branch reads zzfy.a first so that its class is initialized
    switch (this.kind) {
      case 0: {
        List loaded = zzfy.a;
        // Kinds 0, 4 and 5 cast the library value to int, so they return a boxed Integer.
        object = (int) zzpc.zzu();
        break;
      }
      case 1: {
        List loaded = zzfy.a;
        object = zzpc.zzae();
        break;
      }
      case 3: {
        List loaded = zzfy.a;
        object = zzpc.zzj();
        break;
      }
      case 4: {
        List loaded = zzfy.a;
        object = (int) zzpc.zzar();
        break;
      }
      case 5: {
        List loaded = zzfy.a;
        object = (int) zzpc.zzv();
        break;
      }
      case 6: {
        List loaded = zzfy.a;
        // Kinds 6 to 9 and 11 read from measurement classes other than zzpc.
        object = zzpu.zzb();
        break;
      }
      case 7: {
        List loaded = zzfy.a;
        object = zzrq.zza();
        break;
      }
      case 8: {
        List loaded = zzfy.a;
        object = zzrb.zzb();
        break;
      }
      case 9: {
        List loaded = zzfy.a;
        object = zzqp.zzb();
        break;
      }
      case 11: {
        List loaded = zzfy.a;
        object = zzqp.zze();
        break;
      }
      // Any kind without a case, such as 2, 10 or the preset 16, throws IllegalStateException with
      // no message.
      default: {
        throw new IllegalStateException();
      }
    }
    return object;
  }
}
