/*
 * A single coroutine body shared by nine small tasks, chosen by kind and given one payload. invoke
 * builds a fresh copy through create, keeping kind and payload, and runs its invokeSuspend with
 * Unit. invokeSuspend passes the resumed result to rethrowFailure, then does the task for its
 * kind. The tasks range from calling a callable or runnable to deciding and caching a reduced
 * performance mode. Any throwable leaves through rethrowUnchecked without being wrapped.
 */
package unnamed;

import android.text.TextUtils;
import java.nio.charset.StandardCharsets;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final Object payload;

   public TaskContinuation(Object payload, Continuation continuation, int kind) {
      // Arity 2 matches the two arguments that invoke receives.
      super(2, continuation);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is ignored. The copy keeps kind and payload, and the cast checks the
      // payload type for each kind. Any kind outside 0 to 7 is rebuilt as kind 8.
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 0:
         return new TaskContinuation((Callable)payload, continuation, 0);
      case 1:
         return new TaskContinuation((StationListViewModel)payload, continuation, 1);
      case 2:
         return new TaskContinuation((OneArgFunction)payload, continuation, 2);
      case 3:
         return new TaskContinuation((RadioPerformancePolicy)payload, continuation, 3);
      case 4:
         return new TaskContinuation((Browse3Repository)payload, continuation, 4);
      case 5:
         return new TaskContinuation((LibraryRepository)payload, continuation, 5);
      case 6:
         return new TaskContinuation(payload, continuation, 6);
      case 7:
         return new TaskContinuation((Runnable)payload, continuation, 7);
      default:
         return new TaskContinuation((SessionConfigs)payload, continuation, 8);
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object outcome = unit;
      // Kinds 0, 3 and 8 return whatever invokeSuspend produces; the rest discard it and return
      // Unit. The cast applied to value differs per kind (Unit for 5, SessionConfigs for 8, none
      // for 6, a scope otherwise), even though create does not use it.
      switch(kind) {
      case 0:
         outcome = ((TaskContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(unit);
         break;
      case 1:
         ((TaskContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(unit);
         outcome = unit;
         break;
      case 2:
         ((TaskContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(unit);
         outcome = unit;
         break;
      case 3:
         outcome = ((TaskContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(unit);
         break;
      case 4:
         ((TaskContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(unit);
         outcome = unit;
         break;
      case 5:
         ((TaskContinuation)this.create((Unit)value, (Continuation)continuation)).invokeSuspend(unit);
         outcome = unit;
         break;
      case 6:
         ((TaskContinuation)this.create(value, (Continuation)continuation)).invokeSuspend(unit);
         outcome = unit;
         break;
      case 7:
         ((TaskContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(unit);
         outcome = unit;
         break;
      default:
         outcome = ((TaskContinuation)this.create((SessionConfigs)value, (Continuation)continuation)).invokeSuspend(unit);
      }

      return outcome;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int kind = this.kind;
         boolean reducedMode = false;
         switch(kind) {
         case 0:
            MediaUtils3.rethrowFailure(result);
            // The callable's value becomes the coroutine result, and a checked exception it throws
            // passes through unwrapped.
            return ((Callable)this.payload).call();
         case 1: {
            MediaUtils3.rethrowFailure(result);
            StationListViewModel viewModel = (StationListViewModel)this.payload;
            MutableStateFlow selectedDate = viewModel.mutableSelectedDate;
            PersonalChipProfile counts = viewModel.getStationCounts();
            selectedDate.setValue(counts);
            return Unit.INSTANCE;
         }
         case 2:
            MediaUtils3.rethrowFailure(result);
            ((Function1)this.payload).invoke(new IllegalArgumentException("Missing station id"));
            return Unit.INSTANCE;
         case 3: {
            // Decides the reduced performance mode, cached per device signature.
            MediaUtils3.rethrowFailure(result);
            List lowMemoryKeywords = LowMemoryKeywords.keywords;
            Context appContext = ((Context)((RadioPerformancePolicy)this.payload).context).getApplicationContext();
            // A missing service, or one that is not an ActivityManager, gives lowRam false and
            // memoryClass Integer.MAX_VALUE. Such a device is then reduced only when a keyword
            // matches.
            Object systemService = appContext.getSystemService("activity");
            ActivityManager activityManager;
            if (systemService instanceof ActivityManager) {
               activityManager = (ActivityManager)systemService;
            } else {
               activityManager = null;
            }

            boolean lowRam;
            if (activityManager != null && activityManager.isLowRamDevice()) {
               lowRam = true;
            } else {
               lowRam = false;
            }

            int memoryClass;
            if (activityManager != null) {
               memoryClass = activityManager.getMemoryClass();
            } else {
               memoryClass = Integer.MAX_VALUE;
            }

            // Each Build field becomes an empty string when null, so the join never inserts the
            // text "null".
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
               manufacturer = "";
            }

            String brand = Build.BRAND;
            if (brand == null) {
               brand = "";
            }

            String model = Build.MODEL;
            if (model == null) {
               model = "";
            }

            String device = Build.DEVICE;
            if (device == null) {
               device = "";
            }

            String product = Build.PRODUCT;
            if (product == null) {
               product = "";
            }

            String board = Build.BOARD;
            if (board == null) {
               board = "";
            }

            String hardware = Build.HARDWARE;
            if (hardware == null) {
               hardware = "";
            }

            String deviceInfo = TextUtils.join(" ", new String[]{manufacturer, brand, model, device, product, board, hardware});
            Locale locale = Locale.US;
            // The separators between fields are stripped along with every other non-alphanumeric
            // run, so "Ab C-1" becomes "abc1".
            String deviceKey = CommonUtils2.replaceRegex("[^a-z0-9]+", AppUtils2.toLowerCaseLocale(locale, deviceInfo, locale), "");
            // A change in any input, such as "1|34|false|256|abc1" becoming "1|35|false|256|abc1"
            // after an SDK update, yields a new signature and forces a recomputation.
            String signatureSource = TextUtils.join("|", new Object[]{1, Build.VERSION.SDK_INT, lowRam, memoryClass, deviceKey});
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(signatureSource.getBytes(StandardCharsets.UTF_8));
            // The digest bytes are joined with no separator, each converted by the
            // RadioQueryTask(17) transform, and the -1 limit keeps every byte.
            String signature = ArraysKt.joinToString(hash, "", "", "", -1, "...", new RadioQueryTask(17));
            SharedPreferences prefs = appContext.getSharedPreferences("radio_home_performance_policy", Context.MODE_PRIVATE);
            // The stored answer is used only if the version is 1, the signature matches and
            // reduced_mode exists. Otherwise the decision is recomputed and written back with
            // apply, which saves asynchronously.
            if (prefs.getInt("policy_version", 0) == 1 && Intrinsics.areEqual(prefs.getString("device_signature", null), signature) && prefs.contains("reduced_mode")) {
               reducedMode = prefs.getBoolean("reduced_mode", false);
            } else {
               // Low-RAM devices and memory classes of 192 or less are always reduced. Above that,
               // reduction needs a keyword inside the lowercase device key, compared
               // case-sensitively. For example, memoryClass 256 with no matching keyword gives
               // false.
               if (!lowRam && memoryClass > 192) {
                  for (Object keyword : (Iterable)LowMemoryKeywords.keywords) {
                     if (StringsKt.contains(deviceKey, (CharSequence)keyword, false)) {
                        reducedMode = true;
                        break;
                     }
                  }
               } else {
                  reducedMode = true;
               }

               prefs.edit().putInt("policy_version", 1).putString("device_signature", signature).putBoolean("reduced_mode", reducedMode).apply();
            }

            return reducedMode;
         }
         case 4: {
            MediaUtils3.rethrowFailure(result);
            Browse3Repository repository = (Browse3Repository)this.payload;
            Context context = Objects.requireNonNull(repository.getContext());
            (new RadioSeedRepairer(context, repository.getDao())).repairSeeds(null, false);
            return Unit.INSTANCE;
         }
         case 5: {
            MediaUtils3.rethrowFailure(result);
            LibraryRepository repository = (LibraryRepository)this.payload;
            repository.getGeneration().incrementAndGet();
            repository.setCached(null);
            return Unit.INSTANCE;
         }
         case 6:
            MediaUtils3.rethrowFailure(result);
            // Kind 6 only performs the failure check and returns Unit.
            return Unit.INSTANCE;
         case 7:
            MediaUtils3.rethrowFailure(result);
            Runnable runnable = (Runnable)this.payload;
            runnable.run();
            return Unit.INSTANCE;
         default:
            MediaUtils3.rethrowFailure(result);
            // Kind 8 hands back its payload as the result.
            return (SessionConfigs)this.payload;
         }
      } catch (Throwable error) {
         // rethrowUnchecked never returns, so the caught throwable itself propagates unchanged,
         // whether checked or not.
         throw rethrowUnchecked(error);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable is thrown as is.
      throw (T) thrown;
   }
}
