/*
 * Wraps one delegate whose type is fixed by the constructor used. Each interface method casts that
 * delegate to the type it needs, so a method called on a holder built for another kind fails with
 * ClassCastException. Most of the code compiles a regex syntax tree into an instruction program:
 * kind 1 creates the RegexProgram, compileNode walks nodes recursively, and the emit methods
 * append instructions through newInstruction. They return RegexFragments whose start index and
 * patch list emitConcat joins. Other kinds hold a counter, a HashSet, a main-thread Handler, a
 * Constructor or a GestureDetector.
 */
package unnamed;

import com.google.gson.internal.reflect.ReflectionHelper;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.zzmp;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ValueHolder implements InstanceSupplier, ValueSupplier, Counter, FontCallback, StateChangeListener, SuccessContinuation, ScrollListener {
   // Wrapped object; its type depends on the constructor that was used.
   public final Object delegate;

   public ValueHolder(Object delegate) {
		this.delegate = delegate;
	}

   @Override
   public Task then(Object result) {
	   // No code of the program builds this continuation; its body stands in
	   // ValueHolderLibraryCopies (the program lacks ReportController and StateFlowHolder).
	   throw new UnsupportedOperationException("ValueHolder.then: not in the first commit");
   }

   @Override
   public void onFontLoaded(Typeface typeface) {
	   // Recalculation runs only when updateTypeface reports a change, and it passes false.
	   CollapsingTextState state = (CollapsingTextState) this.delegate;
	   if (state.updateTypeface(typeface)) {
			state.recalculate(false);
	   }
   }

   /**
    * Inclusive code point ranges: 0 to 9 and 11 to 1114111 (U+10FFFF) leave out only 10, the
    * newline; anyCharRanges covers every code point.
    */
   public static final int[] anyExceptNewlineRanges = new int[]{0, 9, 11, 1114111};
   public static final int[] anyCharRanges = new int[]{0, 1114111};

   /**
    * Adds a branch instruction (op 1) with the target in arg when preferTarget is set, and in out
    * otherwise. The other slot stays open in the returned patch list: index<<1 when out is open,
    * index<<1|1 when arg is open. The target's own open exits are patched back to this branch.
    * Example: a branch at index 7 with preferTarget false sets out and returns patch list 15.
    */
   public RegexFragment emitBranch(RegexFragment target, boolean preferTarget) {
        RegexFragment branch = newInstruction(1);
        RegexProgram program = (RegexProgram)this.delegate;
        int index = branch.index;
        RegexInstruction inst = ((RegexInstruction[]) program.instructions)[index];

        if (preferTarget) {
           inst.arg = target.index;
           branch.patchList = index << 1;
        } else {
           inst.out = target.index;
           branch.patchList = index << 1 | 1;
        }

        program.patch(target.patchList, index);
        return branch;
   }

   /**
    * A single-rune class keeps flag bit 1 only when simpleFold maps the rune to another one; every
    * other class gets flags 0. The op is then narrowed: 9 for one rune without that bit or a range
    * with equal bounds, 10 for the full range, 11 for any-except-newline, and otherwise it stays
    * 8. Example: runes {5,5} becomes op 9.
    */
   public RegexFragment emitCharClass(int flags, int[] runes) {
         RegexFragment fragment = newInstruction(8);
         RegexProgram program = (RegexProgram)this.delegate;
         int index = fragment.index;
         RegexInstruction inst = ((RegexInstruction[]) program.instructions)[index];
         inst.runes = runes;
         if (runes.length == 1 && (Preconditions2.simpleFold(runes[0]) != runes[0])) {
			 flags = flags & 1;
         } else {
			 flags = 0;
         }

         inst.arg = flags;
         fragment.patchList = index << 1;
         if ((flags & 1) == 0 && runes.length == 1 || runes.length == 2 && runes[0] == runes[1]) {
            inst.op = 9;
         } else if (runes.length == 2 && runes[0] == 0 && runes[1] == 1114111) {
            inst.op = 10;
         } else if (runes.length == 4 && runes[0] == 0 && runes[1] == 9 && runes[2] == 11 && runes[3] == 1114111) {
            inst.op = 11;
         }

         return fragment;
   }

   /**
    * Appends an op 4 instruction carrying arg; compileNode passes single-bit values from 1 to 32
    * here.
    */
   public RegexFragment emitLiteral(int arg) {
         RegexFragment fragment = newInstruction(4);
         RegexProgram program = (RegexProgram)this.delegate;
         int index = fragment.index;
         ((RegexInstruction[]) program.instructions)[index].arg = arg;
         fragment.patchList = index << 1;
         return fragment;
   }

   public RegexFragment emitEmpty() {
         RegexFragment fragment = newInstruction(7);
         fragment.patchList = fragment.index << 1;
         return fragment;
   }

   /**
    * Stores the save slot in arg and raises captureCount to at least arg+1; with cap 3, the
    * closing save at arg 7 makes it 8.
    */
   public RegexFragment emitSave(int arg) {
         RegexFragment fragment = newInstruction(3);
         int index = fragment.index;
         fragment.patchList = index << 1;
         RegexProgram program = (RegexProgram)this.delegate;
         ((RegexInstruction[]) program.instructions)[index].arg = arg;
         int captureCount = program.captureCount;
         int required = arg + 1;
         if (captureCount < required) {
            program.captureCount = required;
         }

         return fragment;
   }

   /**
    * Index 0 is the instruction reserved when the program was created, so if either side has index
    * 0, the whole concatenation collapses to that fragment. Otherwise first's open exits are
    * patched to second's start, and second's exits stay open.
    */
   public RegexFragment emitConcat(RegexFragment first, RegexFragment second) {
         if (first.index != 0 && second.index != 0) {
            ((RegexProgram) this.delegate).patch(first.patchList, second.index);
            return new RegexFragment(first.index, second.patchList, 1);
         }
         return new RegexFragment(0, 0, 1);
   }

   /**
    * When the array is full it doubles (10, then 20, then 40), and the new slot comes back as a
    * fragment with patch list 0.
    */
   public RegexFragment newInstruction(int op) {
         RegexProgram program = (RegexProgram)this.delegate;
         int count = program.instructionCount;
         RegexInstruction[] instructions = (RegexInstruction[]) program.instructions;
         if (count >= instructions.length) {
            program.instructions = (RegexInstruction[]) Arrays.copyOf(instructions, instructions.length * 2);
         }

         RegexInstruction[] current = (RegexInstruction[]) program.instructions;
         int next = program.instructionCount;
         RegexInstruction inst = new RegexInstruction();
         inst.op = op;
         current[next] = inst;
         program.instructionCount = next + 1;
         return new RegexFragment(next, 0, 1);
   }

   /**
    * Dispatches on AppUtils2.decrement of the node's op; 16 and any unlisted value reach the
    * default, which calls Logger2.fail and returns null.
    */
   public RegexFragment compileNode(RegexNode node) {
      RegexProgram program = (RegexProgram)this.delegate;
      RegexFragment result = null;
      int position = 0;

      switch(AppUtils2.decrement(node.op)) {
      case 0:
         return new RegexFragment(0, 0, 1);
      case 1:
         return emitEmpty();
      case 2: {
         // Each rune becomes its own single-rune class with the node's flags, chained left to
         // right; an empty rune array yields an empty-width instruction.
         int[] runes = node.runes;
         if (runes.length == 0) {
            return emitEmpty();
         }
         int length = runes.length;
         for (; position < length; ++position) {
            int[] single = new int[]{runes[position]};
            RegexFragment literal = emitCharClass(node.flags, single);
            if (result == null) {
               result = literal;
            } else {
               result = emitConcat(result, literal);
            }
         }
         return result;
      }
      case 3:
         return emitCharClass(node.flags, node.runes);
      case 4:
         return emitCharClass(0, anyExceptNewlineRanges);
      case 5:
         return emitCharClass(0, anyCharRanges);
      case 6:
         return emitLiteral(1);
      case 7:
         return emitLiteral(2);
      case 8:
         return emitLiteral(4);
      case 9:
         return emitLiteral(8);
      case 10:
         return emitLiteral(16);
      case 11:
         return emitLiteral(32);
      case 12: {
         // Capture group cap uses save slots 2*cap and 2*cap+1 around the body.
         RegexFragment open = emitSave(node.cap << 1);
         RegexFragment body = this.compileNode(node.subs[0]);
         RegexFragment close = emitSave(node.cap << 1 | 1);
         return this.emitConcat(this.emitConcat(open, body), close);
      }
      case 13:
         // The branch is the start and the body loops back to it, so the body may run zero or more
         // times; flag bit 0x20 puts the body in arg instead of out.
         return this.emitBranch(this.compileNode(node.subs[0]), (node.flags & 0x20) != 0);
      case 14: {
         RegexFragment body = this.compileNode(node.subs[0]);
         boolean nonGreedy = (node.flags & 0x20) != 0;
         // Starts at the body and leaves through the branch's open slot, so the body runs at least
         // once before the branch can exit or repeat.
         return new RegexFragment(body.index, this.emitBranch(body, nonGreedy).patchList, 1);
      }
      case 15: {
         RegexFragment body = this.compileNode(node.subs[0]);
         boolean nonGreedy = (node.flags & 0x20) != 0;
         RegexFragment branch = this.newInstruction(1);
         int index = branch.index;
         RegexInstruction inst = ((RegexInstruction[]) program.instructions)[index];
         if (nonGreedy) {
            inst.arg = body.index;
            branch.patchList = index << 1;
         } else {
            inst.out = body.index;
            branch.patchList = index << 1 | 1;
         }

         // The branch may skip the body, so its open slot and the body's exits are merged into one
         // patch list.
         branch.patchList = program.append(branch.patchList, body.patchList);
         return branch;
      }
      case 17: {
         RegexNode[] subs = node.subs;
         if (subs.length == 0) {
            return emitEmpty();
         }
         int length = subs.length;
         for (; position < length; ++position) {
            RegexFragment next = this.compileNode(subs[position]);
            if (result != null) {
               next = this.emitConcat(result, next);
            }

            result = next;
         }
         return result;
      }
      case 18: {
         RegexNode[] subs = node.subs;
         if (subs.length == 0) {
            return emitEmpty();
         }
         int length = subs.length;
         for (; position < length; ++position) {
            RegexFragment next = this.compileNode(subs[position]);
            if (result != null) {
               // Alternatives are joined pairwise: a new branch sends out to the alternatives so
               // far and arg to the next one, merging their patch lists. Index-0 alternatives are
               // dropped, and a leading one is replaced by the next.
               int first = result.index;
               if (first != 0) {
                  if (next.index == 0) {
                     continue;
                  }
                  RegexFragment alternative = this.newInstruction(1);
                  int index = alternative.index;
                  RegexInstruction inst = ((RegexInstruction[]) program.instructions)[index];
                  inst.out = first;
                  inst.arg = next.index;
                  alternative.patchList = program.append(result.patchList, next.patchList);
                  result = alternative;
                  continue;
               }
            }
            result = next;
         }
         return result;
      }
      default:
         Logger2.fail("regexp: unhandled case in compile");
         return null;
      }
   }

	 public Set getUnmodifiableSet() {
		 // Locks on the set itself; the returned read-only view is backed by the same HashSet, so
		 // later additions show through it.
		 synchronized(this.delegate) {
			 return Collections.unmodifiableSet((HashSet)this.delegate);
		 }
	 }

	public static volatile ValueHolder instance;

	public void hideView(View view) {
	 	if (view.getParent() != null) {
		     // The listener is told with 0 even when the view has no parent.
		     view.setVisibility(View.GONE);
		}

	 	((HideListener)this.delegate).onHidden(0);
	}

   /**
    * With a null Handler, GestureDetector uses the calling thread's Looper.
    */
   public ValueHolder(Context context, GestureDetector.SimpleOnGestureListener listener) {
      this.delegate = new GestureDetector(context, listener, (Handler)null);
   }

   @Override
   public Object createInstance() {
      Constructor constructor = (Constructor)this.delegate;

      // Constructor.newInstance accepts a null argument array for a no-arg constructor. An
      // InstantiationException is rethrown wrapped in RuntimeException. A throwing constructor or
      // an access failure goes to Logger2.failWithCause, and null is returned if that call
      // returns.
      try {
         return constructor.newInstance((Object[])null);
      } catch (InstantiationException e) {
         StringBuilder message = new StringBuilder("Failed to invoke constructor '");
         message.append(ReflectionHelper.constructorToString(constructor));
         message.append("' with no args");
         throw new RuntimeException(message.toString(), e);
      } catch (InvocationTargetException e) {
         StringBuilder message = new StringBuilder("Failed to invoke constructor '");
         message.append(ReflectionHelper.constructorToString(constructor));
         message.append("' with no args");
         Logger2.failWithCause(message.toString(), e.getCause());
         return null;
      } catch (IllegalAccessException e) {
         Logger2.failWithCause("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         return null;
      }
   }

   @Override
   public void incrementCounter() {
      ((AtomicLong) this.delegate).getAndAdd(1L);
   }

   /**
    * Only the cast checks the delegate's type; the object itself is returned.
    */
   @Override
   public Object getValue() {
		 return (SuppliedValue) this.delegate;
   }

	@Override
	public void onStateChanged(int newState) {
	}

	@Override
	public void onScrollStateChanged(int newState) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset) {
	}

	// The kind selects which object is created and wrapped.
	public ValueHolder(int kind) {
		switch(kind) {
		case 1: {
			// delegate must be set before newInstruction(5), which reads it; that first
			// instruction takes index 0, the index emitConcat and compileNode treat as reserved.
			RegexProgram program = new RegexProgram(2, (byte) 0);
			program.instructions = new RegexInstruction[10];
			program.instructionCount = 0;
			program.captureCount = 2;
			this.delegate = program;
			newInstruction(5);
			return;
		}
		case 9:
			this.delegate = new AtomicLong();
			return;
		case 16:
			// No code of the program builds kind 16 (HttpClientConfig, its only user, is built by
			// nothing); its lines stand in ValueHolderLibraryCopies.
			throw new UnsupportedOperationException("ValueHolder(16): not in the first commit");
		case 21: {
			Looper mainLooper = Looper.getMainLooper();
			Handler handler;
			// From API 28 the helper builds the handler. Older versions reach the hidden
			// Handler(Looper, Callback, boolean) constructor by reflection, passing true for
			// async.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				handler = CompatApi.createAsyncHandler(mainLooper);
			} else {
				try {
					handler = (Handler) Handler.class
							.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
							.newInstance(mainLooper, null, Boolean.TRUE);
				} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
					// If the constructor cannot be found or called, a plain handler on the main
					// looper is used instead.
					handler = new Handler(mainLooper);
				} catch (InvocationTargetException e) {
					// Exceptions thrown inside the constructor are rethrown unwrapped when
					// unchecked, and otherwise wrapped in RuntimeException.
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException) cause;
					}
					if (cause instanceof Error) {
						throw (Error) cause;
					}
					throw new RuntimeException(cause);
				}
			}
			this.delegate = handler;
			return;
		}
		default:
			// Any kind other than 1, 9, 16 and 21 wraps a new empty HashSet, the set that
			// getUnmodifiableSet reads.
			this.delegate = new HashSet<>();
			return;
		}
	}
}
