/*
 * Keeps one delegate object that each method casts to the type it needs, so the caller must set
 * delegate to the matching object before calling. The insets method expects a CoordinatorLayout,
 * deliverActivityResult a DebugLogger, onSessionChanged a GlobalRouter, and then a
 * StateFlowHolder. The two constructors fill delegate themselves: an emoji helper bound to an
 * EditText, or an object chosen by kind.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.zzmp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Members of ValueHolder that no code of the program builds, moved here unchanged (only the
 * constructors carry this class's name); this class stays out of the build. Copies of library
 * internals: CoordinatorLayout's insets listener (its private mLastInsets), FragmentManager's
 * activity-result callback (its launched-fragment queue and fragment store), mediarouter's
 * dynamic-route listener (GlobalMediaRouter's unique-id assignment), emoji2's EditText helper (its
 * package-private watcher and editable factory), and the protobuf-lite schema sources of kinds 2
 * and 3 with their two static fallbacks. Also the first-commit lines of ValueHolder.then and of
 * kind 16, which now throw: ReportController, StateFlowHolder and ClockBoundTracker are not in the
 * first commit.
 */
public class ValueHolderLibraryCopies implements InsetsListener, ActivityResultHandler {
   public Object delegate;

	@Override
	public InsetsCompat onApplyWindowInsets(View view, InsetsCompat onApplyWindowInsetsListener) {
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) delegate;
		// Insets are reprocessed only when they differ from the stored ones, and Objects.equals
		// also copes with a null mLastInsets. Equal insets skip every step and return the argument
		// unchanged.
		if (!Objects.equals(coordinatorLayout.mLastInsets, onApplyWindowInsetsListener)) {
            coordinatorLayout.mLastInsets = onApplyWindowInsetsListener;
            int topInset = onApplyWindowInsetsListener.getSystemWindowInsetTop();

            boolean drawStatusBarBackground = topInset > 0;
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground;
            // The layout skips drawing only when it has neither a status-bar background to paint
            // nor a background drawable.
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.getBackground() == null);

            // Children are offered insets only while they are unconsumed.
            if (!onApplyWindowInsetsListener.impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap cache = ViewCompatHelper.viewMap;
                    if (child.getFitsSystemWindows()) {
                        CoordinatorLayoutParams lp = (CoordinatorLayoutParams) child.getLayoutParams();
                        CoordinatorBehavior behavior = lp.behavior;
                        if (behavior != null) {
                            // Each fitting child's behavior gets the insets left by the one before
                            // and may return new ones. Once a behavior consumes them, the
                            // remaining children are skipped.
                            onApplyWindowInsetsListener = behavior.onApplyWindowInsets(
                                    coordinatorLayout,
                                    child,
                                    onApplyWindowInsetsListener
                            );

                            if (onApplyWindowInsetsListener.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            // Layout is requested for any change of insets, even when they were consumed before
            // reaching a child.
            coordinatorLayout.requestLayout();
        }
		return onApplyWindowInsetsListener;
	}

	@Override
	public void deliverActivityResult(Object value) {
		ActivityResult result = (ActivityResult) value;
		DebugLogger manager = (DebugLogger)this.delegate;
		// pollFirst takes the oldest launch record, so results are matched to launches in the
		// order they were made. An empty queue gives null and the result is dropped.
		LaunchedFragmentInfo info = (LaunchedFragmentInfo)manager.launchedFragments.pollFirst();
		if (info != null) {
			String who = info.who;
			int requestCode = info.requestCode;
			// If no fragment is found under that who string, the result is dropped, but its queue
			// entry has already been used up.
			Fragment fragment = manager.fragmentStore.findFragmentByWho(who);
			if (fragment != null) {
				fragment.onActivityResult(requestCode, result.resultCode, result.data);
			}
		}
	}

	/**
	 * Handles two cases. For the requested controller, it builds a group route for the
	 * descriptor's id and transfers to it. For the selected controller, it updates the selected
	 * route's descriptor and refreshes its member routes.
	 */
	public void onSessionChanged(RouteController controller, RouteDescriptor descriptor, Collection routes) {
		GlobalRouter router = (GlobalRouter)this.delegate;
		if (controller == router.requestedController && descriptor != null) {
			MediaRouteGroup provider = router.requestedRoute.provider;
			String id = descriptor.getId();
			String uniqueId = router.assignUniqueId(provider, id);
			BaseRoute route = new SyncedGroup(provider, id, uniqueId);
			route.maybeUpdateDescriptor(descriptor);
			if (router.selectedRoute != route) {
				router.notifyTransfer(router, route, router.requestedController, 3, true, router.requestedRoute, routes);
				// Clearing the pending request stops a later call from treating the same
				// controller as still requested.
				router.requestedRoute = null;
				router.requestedController = null;
				return;
			}
		} else if (controller == router.selectedController) {
			if (descriptor != null) {
				router.updateRouteDescriptor(router.selectedRoute, descriptor);
			}

			// The refresh runs even when the descriptor is null, but only if the selected route is
			// a SyncedGroup.
			SyncedGroup selected = router.selectedRoute instanceof SyncedGroup ? (SyncedGroup) router.selectedRoute : null;
			if (selected != null) {
				selected.refresh(routes);
			}
		}

	}

   public static final GeneratedMessageInfoSource fallbackFactory = new GeneratedMessageInfoSource(1);

   public static final FallbackSchemaSource defaultSet = new FallbackSchemaSource(17);

	/**
	 * Attaches an emoji watcher to the field, then installs one shared editable factory. The
	 * factory is created once under double-checked locking on EmojiEditableFactory.lock.
	 */
	public ValueHolderLibraryCopies(EditText editText) {
		   EditTextEmojiHelper helper = new EditTextEmojiHelper();
		   helper.editText = editText;
		   EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
		   helper.textWatcher = watcher;
		   editText.addTextChangedListener(watcher);
		   if (EmojiEditableFactory.instance == null) {
			 Object lock;
			 lock = EmojiEditableFactory.lock;

		      synchronized(lock) {
		         if (EmojiEditableFactory.instance == null) {
		            EmojiEditableFactory factory = new EmojiEditableFactory();

		            try {
		               // The class is looked up without being initialized. Any failure is ignored,
		               // so watcherClass stays unset but the factory is still stored.
		               EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
		            } catch (Throwable e) {
		            }

		            EmojiEditableFactory.instance = factory;
		         }
		      }
		   }

		   // Every field gets the same static factory instance.
		   editText.setEditableFactory(EmojiEditableFactory.instance);
		   this.delegate = helper;
	}

   /**
    * A null settings object gives a finished task with a null result. Otherwise the controller is
    * prepared before all reports are sent, and reportsSent is completed afterwards.
    */
   public Task then(Object result) {
	   SettingsData settings = (SettingsData) result;

	   StateFlowHolder holder = (StateFlowHolder) this.delegate;

		if (settings == null) {
			 return Tasks.forResult((Object)null);
		} else {
			 ReportController controller = (ReportController) holder.target;
			 ReportFilter filter = ReportController.reportFilter;
			 controller.prepare();
			 controller.reportSender.sendAll(null, (ReportWorker) controller.workerHolder.worker);
			 controller.reportsSent.trySetResult(null);
			 return Tasks.forResult((Object)null);
		}
   }

   /**
    * Kinds other than 2, 3 and 16 leave delegate null.
    */
   public ValueHolderLibraryCopies(int kind) {
		switch(kind) {
		case 2: {
			MessageInfoSource descriptorSource;
			try {
				// The static getInstance is found by reflection and called with no receiver. Any
				// exception, such as a missing class, switches to fallbackFactory.
				descriptorSource = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
						.getDeclaredMethod("getInstance", (Class[]) null).invoke(null, (Object[]) null);
			} catch (Exception e) {
				descriptorSource = ValueHolderLibraryCopies.fallbackFactory;
			}
			// The generated source is placed first in the array and the descriptor source second.
			MessageInfoSource[] sources = {GeneratedMessageInfoSource.instance, descriptorSource};
			CompositeMessageInfoSource composite = new CompositeMessageInfoSource();
			composite.sources = sources;
			Charset charset = ProtoCharsets.utf8;
			this.delegate = composite;
			return;
		}

		case 3: {
			ProtoRuntime runtime = ProtoRuntime.instance;
			SchemaSource[] sources = {SchemaSources.generated, defaultSet};
			SchemaSourceChain chain = new SchemaSourceChain(28, sources);
			Charset charset = zzmp.a;
			this.delegate = chain;
			return;
		}

		case 16: {
			ClockSource source = ClockSource.system;
			ClockBoundTracker tracker = new ClockBoundTracker(source);
			this.delegate = tracker;
			return;
		}
		}
   }
}
