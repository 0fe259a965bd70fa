/*
 * Moves a list of bundles across a binder in several transactions so no single reply grows far
 * past an IPC size limit. The serving side answers each call with bundles from a requested start
 * index. toBundleList keeps calling, advancing the index by the bundles it read, until a reply
 * ends with 0. Within one process the caller gets this same binder object, and its list is
 * returned directly.
 */
package unnamed;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

/** Achieves to Parcel a large {@code List<Bundle>} by writing it chunk-by-chunk via {@link IBinder}. */
public final class BundleListBinder extends Binder {

  /**
   * On API 30 and later the platform's suggested size is used; older releases use 64 KiB.
   */
  public static final int maxParcelSize =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
          ? IBinder.getSuggestedMaxIpcSizeBytes()
          : 65536;

  private static final int CODE_TRANSACT_BUNDLE_LIST = IBinder.FIRST_CALL_TRANSACTION;
  private static final int FLAG_MORE_DATA = 1;
  private static final int FLAG_INCOMPLETE = 2;

  public static BundleListFactory toBundleList(IBinder binder) {
    if (binder instanceof BundleListBinder) {
      return ((BundleListBinder) binder).bundles;
    }
    BundleListBuilder builder = BundleListFactory.builder();
    int fromIndex = 0;
    // Starting at FLAG_MORE_DATA makes the outer loop run at least once.
    int result = FLAG_MORE_DATA;
    // A reply ends with 0 once every bundle was sent, or with FLAG_INCOMPLETE when another call is needed.
    while (result != 0) {
      Parcel request = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        request.writeInt(fromIndex);
        try {
          binder.transact(CODE_TRANSACT_BUNDLE_LIST, request, reply, /* flags= */ 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
        result = reply.readInt();
        // A reply is pairs of FLAG_MORE_DATA and a bundle, then 0 or FLAG_INCOMPLETE. For three
        // bundles where two fit, the first reply is 1,B0,1,B1,2 and a call from index 2 then gets
        // 1,B2,0.
        while (result == FLAG_MORE_DATA) {
          Bundle bundle = reply.readBundle();
          Objects.requireNonNull(bundle);
          builder.add(bundle);
          fromIndex++;
          result = reply.readInt();
        }
      } finally {
        reply.recycle();
        request.recycle();
      }
    }
    return builder.build();
  }

  public final BundleListFactory bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = BundleListFactory.copyOf(bundles);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != CODE_TRANSACT_BUNDLE_LIST) {
      return super.onTransact(code, data, reply, flags);
    }
    // Without a reply parcel there is nowhere to write the bundles.
    if (reply == null) {
      return false;
    }
    int fromIndex = data.readInt();
    int i;
    // The size is checked before each write, so a reply can exceed maxParcelSize by one bundle,
    // and every call sends at least one bundle while any remain.
    for (i = fromIndex; i < bundles.size() && reply.dataSize() < maxParcelSize; i++) {
      reply.writeInt(FLAG_MORE_DATA);
      reply.writeBundle((Bundle) bundles.get(i));
    }
    reply.writeInt(i < bundles.size() ? FLAG_INCOMPLETE : 0);
    return true;
  }
}
