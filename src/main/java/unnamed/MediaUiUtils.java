/*
 * Static helpers for the player's UI and data layers. Recording names flow from resolveFileName
 * through recordingTitle, which cleans candidates with normalizeSeparators and rejects them with
 * isPlaceholderTitle, and then into sanitizeFileName. resolveEasingInterpolator parses theme
 * easing attributes using isFunctionOf and parseControlPoint. classifyKind picks a JSON write mode
 * and unwraps inline map-key descriptors through carrierDescriptor. The remaining helpers style
 * and wire EditText search fields, bind argument arrays to a ValueWriter, attach saved-state
 * controllers to lifecycles, pad AnimatorSets and log.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.SavedStateHandleController;

import androidx.lifecycle.ViewModel;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.text.Regex;

import androidx.lifecycle.LifecycleRegistry;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.EditText;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class MediaUiUtils {

	public static final Object lock = new Object();
	public static final PrimaryDefault primaryDefault = new PrimaryDefault();
	public static final SecondaryDefault secondaryDefault = new SecondaryDefault();

	/**
	 * Does nothing for a null field. Text and hint colours come from the theme helpers and the
	 * background from getThemeIcon(i, ...). Index 2 of getCompoundDrawables (left, top, right,
	 * bottom) is the right-hand drawable, which is tinted with the text colour when present.
	 */
	public static final void styleEditText(int i, Context context, EditText editText) {
		if (editText != null) {
			int textColor = PlaybackUiHelper.getSurfaceTextColor(context);
			editText.setTextColor(textColor);
			editText.setHintTextColor(PlaybackUiHelper.getSecondaryOnSurface(context));
			editText.setBackground(StationPlaybackUtils.getThemeIcon(i, context));
			Drawable[] compoundDrawables = editText.getCompoundDrawables();
			compoundDrawables.getClass();
			Drawable drawable = (Drawable) ListFactory.getOrNull(2, compoundDrawables);
			if (drawable != null) {
				// mutate() gives this view its own drawable state, so the tint does not spread to
				// other views that share the same resource.
				Drawable mutate = drawable.mutate();
				if (mutate != null) {
					mutate.setTint(PlaybackUiHelper.getSurfaceTextColor(context));
				}
			}
		}
	}

	public static final void attachHandleIfNeeded(ViewModel variableViewModel, SavedStateRegistry savedStateHandleController, Lifecycle lifecycle) {
		// These getClass() calls, like the others in this class, act as null checks and throw
		// NullPointerException on a null argument.
		savedStateHandleController.getClass();
		lifecycle.getClass();
		// The controller is looked up on the ViewModel by its tag key. When none is stored, or the
		// stored one is already attached, there is nothing to do.
		SavedStateHandleController closableHolder = (SavedStateHandleController) variableViewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag");
		if (closableHolder == null || closableHolder.isAttached()) {
			return;
		}
		closableHolder.attachToLifecycle(savedStateHandleController, lifecycle);
		// Precondition: lifecycle must be a LifecycleRegistry, or this cast throws
		// ClassCastException.
		Lifecycle.State lifecycleState = ((LifecycleRegistry) lifecycle).getCurrentState();
		// In INITIALIZED, or STARTED and later, the recreation hook is registered at once. Any
		// other state, such as CREATED or DESTROYED, waits for ON_START.
		if (lifecycleState == Lifecycle.State.INITIALIZED || lifecycleState.compareTo(Lifecycle.State.STARTED) >= 0) {
			savedStateHandleController.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
		} else {
			// Defer until the lifecycle has started
			lifecycle.addObserver(new LifecycleEventObserver() {
				@Override
				public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
					if (event == Lifecycle.Event.ON_START) {
						// The observer removes itself first, so the registration happens only on
						// the first ON_START.
						lifecycle.removeObserver(this);
						savedStateHandleController.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
					}
				}
			});
		}
	}

	/**
	 * Binding positions are 1-based because index is incremented before any write, so objArr[0]
	 * goes to position 1, and a null array binds nothing. For example, {null, "a", true, 2.5f}
	 * gives writeInt(1), writeString(2, "a"), writeLong(3, 1) and writeDouble(4, 2.5).
	 */
	public static void bindArgs(ValueWriter valueWriter, Object[] objArr) {
		if (objArr != null) {
			int length = objArr.length;
			int index = 0;
			while (index < length) {
				Object obj = objArr[index];
				index++;
				if (obj == null) {
					// A null value carries only its position.
					valueWriter.writeInt(index);
				} else {
					if (obj instanceof byte[]) {
						valueWriter.writeBytes(index, (byte[]) obj);
					} else {
						if (!(obj instanceof Float) && !(obj instanceof Double)) {
							// Every integral boxed type widens to long. Booleans, further down,
							// also go through writeLong as 1 or 0.
							if ((obj instanceof Long) || (obj instanceof Integer) || (obj instanceof Short) || (obj instanceof Byte)) {
								valueWriter.writeLong(index, ((Number) obj).longValue());
							} else {
								if (obj instanceof String) {
									valueWriter.writeString(index, (String) obj);
								} else {
									if (!(obj instanceof Boolean)) {
										// Any other type, such as a List or a Character, fails
										// here with the offending value and its position.
										throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
									}
									valueWriter.writeLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
								}
							}
						} else {
							valueWriter.writeDouble(index, ((Number) obj).doubleValue());
						}
					}
				}
			}
		}
	}

	/**
	 * Follows element 0 of inline descriptors recursively until it reaches a non-inline one. A
	 * FIRST kind descriptor is returned as is.
	 */
	public static final SerialDescriptor carrierDescriptor(SerialDescriptor serialDescriptor, RadioStations module) {
		// The module is only null-checked and passed down through the recursion; it does not
		// affect the result.
		serialDescriptor.getClass();
		module.getClass();
		if (PlaybackUtils.objectsEqual(serialDescriptor.getKind(), BoundedTag.FIRST)) {
			return serialDescriptor;
		}
		return serialDescriptor.isInline() ? carrierDescriptor(serialDescriptor.getElementDescriptor(0), module) : serialDescriptor;
	}

	/** Replaces underscores, collapses whitespace and trims separator characters from both ends. */
	public static String normalizeSeparators(String text) {
		String s = text;
		// Underscores become spaces before the whitespace pass, so a run such as "_ _" merges with
		// neighbouring whitespace into one space. The separator trim then strips only from the two
		// ends, which keeps inner dashes and bars.
		s = CommonUtils2.replaceRegexTrimmed("\\s+", IntParser.replaceChar(s, '_', ' '), " ");
		return StringUtils.trimChars(s, ' ', '-', '•', '|', '·', '‧', '▪', '▫', ':');
	}

	/** Remove characters that are unsafe in filenames on most file systems. */
	public static String sanitizeFileName(String input, String fallback) {
		// Each of \ / : * ? " < > | becomes a space, and then whitespace runs collapse. For
		// example, "a/b:c" gives "a b c", while "???" ends up blank, so fallback is returned.
		String withSpaces = Pattern.compile("[\\\\/:*?\"<>|]").matcher(input).replaceAll(" ");
		String normalizedSpaces = CommonUtils2.replaceRegexTrimmed("\\s+", withSpaces, " ");
		return StringUtils.isBlank(normalizedSpaces) ? fallback : normalizedSpaces;
	}

	public static final void setupSearchField(KeyboardBackEditText keyboardBackEditText, String hint, ZeroArgAction dismissAction, ZeroArgAction submitAction, ZeroArgAction clearAction, boolean z) {
		keyboardBackEditText.setSingleLine(true);
		// 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard shows a search action; the field
		// starts hidden and single-line.
		keyboardBackEditText.setImeOptions(3);
		keyboardBackEditText.setHint(hint);
		keyboardBackEditText.setVisibility(View.GONE);
		Context context = keyboardBackEditText.getContext();
		context.getClass();
		// Adds 12 dp of horizontal padding on each side, converted to pixels for this context.
		int horizontalPadding = DisplayUtils.dpToPx(context, 12);
		Context context2 = keyboardBackEditText.getContext();
		context2.getClass();
		keyboardBackEditText.setPadding(horizontalPadding, 0, DisplayUtils.dpToPx(context2, 12), 0);
		// The close icon goes in the right compound slot, index 2, which is the slot styleEditText
		// tints.
		keyboardBackEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_24dp, 0);
		// Keyboard dismissal, the editor action, focus changes and touches each get their own
		// listener, and only the touch listener receives clearAction.
		keyboardBackEditText.setOnKeyboardDismissed(new BackgroundTask3(keyboardBackEditText, dismissAction, submitAction, 1));
		keyboardBackEditText.setOnEditorActionListener(new EditorActionListener(1, submitAction));
		keyboardBackEditText.setOnFocusChangeListener(new InputValidationFocusListener(keyboardBackEditText, z, dismissAction, submitAction));
		keyboardBackEditText.setOnTouchListener(new ClickOrDragTouchListener(keyboardBackEditText, clearAction, 0));
	}

	/** Pick a user-friendly title, preferring clean segments when the name is noisy. */
	public static String recordingTitle(Context context, RecordingInfo recordingInfo) {
		// subtitle serves as both description and artist. Radio recordings go through the segment
		// selection below. Every other source returns the first non-blank of the trimmed title and
		// subtitle, or else the recording_title string.
		recordingInfo.getClass();
		String description = recordingInfo.subtitle;
		String artist = recordingInfo.subtitle;
		String title = recordingInfo.title;
		String sourceType = recordingInfo.sourceType;
		if (PlaybackUtils.objectsEqual(sourceType, "radio")) {
			// Inside this branch the condition is true, so the candidates are the title and then
			// the station name, in that order.
			Iterator candidates = ((Iterable) (PlaybackUtils.objectsEqual(sourceType, "radio") ? RadioUtils.asListOrEmpty(new String[]{title, recordingInfo.stationName}) : RadioUtils.asListOrEmpty(new String[]{artist, description, title}))).iterator();
			String result;
			String stationName;
			// Takes the first candidate that is neither blank nor a placeholder after normalizing.
			// stationName stays empty when no candidate qualifies, and it may hold the title
			// rather than the station name.
			do {
				boolean hasNext = candidates.hasNext();
				result = "";
				if (!hasNext) {
					stationName = "";
					break;
				}
				stationName = normalizeSeparators((String) candidates.next());
			} while (StringUtils.isBlank(stationName) || isPlaceholderTitle(stationName));
			Locale locale = Locale.US;
			String stationLower = stationName.toLowerCase(locale);
			Object segments;
			// With a non-blank subtitle, it is split on runs of |, •, ·, ‧, ▪ or ▫ together with
			// their surrounding whitespace. Each piece is normalized, and blank or placeholder
			// pieces are dropped.
			if (StringUtils.isBlank(description)) {
				segments = EmptyList.INSTANCE;
			} else {
				Iterable parts = (Iterable) new Regex("\\s*[|•·‧▪▫]+\\s*").split(description, 0);
				ArrayList normalized = new ArrayList(CollectionUtils2.collectionSizeOrDefault(parts, 10));
				for (String part : (Iterable<String>) parts) {
					normalized.add(normalizeSeparators(part));
				}
				ArrayList filtered = new ArrayList();
				segments = filtered;
				for (Object item : normalized) {
					String segment = (String) item;
					if (!StringUtils.isBlank(segment) && !isPlaceholderTitle(segment)) {
						filtered.add(item);
					}
				}
			}
			// The first segment that differs case-insensitively from stationName wins. If none
			// does, the normalized subtitle is used when it is usable and differs from
			// stationName. For example, with a blank title, station "Jazz FM" and subtitle "Jazz
			// FM | So What", stationName is "Jazz FM", the first segment matches it and is
			// skipped, and "So What" is returned.
			Iterator segmentIterator = ((Iterable) segments).iterator();
			while (true) {
				if (!segmentIterator.hasNext()) {
					String artistName = normalizeSeparators(artist);
					if (!StringUtils.isBlank(artistName) && !isPlaceholderTitle(artistName)) {
						String artistLower = artistName.toLowerCase(Locale.US);
						if (!artistLower.equals(stationLower)) {
							result = artistName;
						}
					}
					break;
				}
				String segment = (String) segmentIterator.next();
				String segmentLower = segment.toLowerCase(Locale.US);
				if (!segmentLower.equals(stationLower)) {
					result = segment;
					break;
				}
			}
			// A blank pick counts as no pick. The method then falls through to the cleaned title,
			// then stationName, then the recording_title string.
			if (StringUtils.isBlank(result)) {
				result = null;
			}
			if (result != null) {
				return result;
			}
			String cleanTitle = normalizeSeparators(title);
			if (!StringUtils.isBlank(cleanTitle) && !isPlaceholderTitle(cleanTitle)) {
				return cleanTitle;
			}
			if (StringUtils.isBlank(stationName)) {
				String string = context.getString(R.string.recording_title);
				string.getClass();
				return string;
			}
			return stationName;
		}
		// This path only trims; it applies no separator cleanup and no placeholder check.
		String name = StringUtils.trim(title).toString();
		if (StringUtils.isBlank(name)) {
			name = StringUtils.trim(artist).toString();
		}
		if (StringUtils.isBlank(name)) {
			name = StringUtils.trim(description).toString();
		}
		if (StringUtils.isBlank(name)) {
			String string = context.getString(R.string.recording_title);
			string.getClass();
			return string;
		}
		return name;
	}

	public static final void preparePodcastStation(Station station) {
		// Null stations, and any whose mt is not "podcast_episode", are left untouched.
		if (station != null && IntParser.equalsText(station.mt, "podcast_episode")) {
			RadioStationUtils.ensurePodcastStationId(station);
		}
	}

	/** Room's execSQL on a pooled connection (a copy of it): runs the statement key once. */
	public static final Object updateEntry(androidx.room.PooledConnection remoteStore, String key, Continuation continuation2) {
		Object result = androidx.room.TransactorKt.execSQL(remoteStore, key, continuation2);
		// COROUTINE_SUSPENDED is passed back so the caller suspends; any finished result is
		// replaced by Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	public static boolean isPlaceholderTitle(String str) {
		// Trims, then lower-cases with Locale.US. Placeholders are blank text, a few fixed generic
		// labels, anything starting with "recording ", or text made only of three or more digits.
		// For example, "Recording 12" and "1234" match, but "42" does not.
		String lower = StringUtils.trim(str).toString().toLowerCase(Locale.US);
		return StringUtils.isBlank(lower) || lower.equals("recording") || lower.equals("recordings") || lower.equals("private recording") || lower.equals("private radio recording") || lower.equals("private radio station") || IntParser.startsWith(lower, "recording ", false) || Pattern.compile("^\\d{3,}$").matcher(lower).matches();
	}

	public static WidgetGroup findDependents(ConstraintWidget constraintWidget, int orientation, ArrayList groups, WidgetGroup group) {
		// Delegates directly to ConstraintLayout's Grouping.findDependents.
		return Grouping.findDependents(constraintWidget, orientation, groups, group);
	}

	public static float parseControlPoint(int index, String[] strArr) {
		// Float.parseFloat tolerates the spaces left after splitting "0.4, 0, 0.2, 1" on commas.
		// Non-numeric text throws NumberFormatException, and values outside 0..1 inclusive throw
		// IllegalArgumentException.
		String str = strArr[index];
		float f = Float.parseFloat(str);
		if (f >= 0.0f && f <= 1.0f) {
			return f;
		}
		throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + f);
	}

	public static boolean isEditable(EditText editText) {
		// Input type 0 is InputType.TYPE_NULL, which marks a field as not editable through the
		// keyboard.
		return editText.getInputType() != 0;
	}

	public static boolean isFunctionOf(String str, String name) {
		// Matches the whole call form, for example "path(M 0,0 L 1,1)" for the name "path"; the
		// arguments themselves are not checked.
		return str.startsWith(name + "(") && str.endsWith(")");
	}

	public static void logMessage(String tag, int priority, Exception exc, Object... objArr) {
		// Loggability is checked first, so the arguments are never formatted when the message
		// would be dropped.
		if (!AppLog.isLoggable(tag, priority)) {
			return;
		}
		String message;
		// A single argument with no exception is logged through its own toString. Otherwise all
		// arguments are joined with no separator, and any stack trace follows on a new line.
		if (exc == null && objArr.length == 1) {
			message = objArr[0].toString();
		} else {
			StringBuilder builder = new StringBuilder();
			for (Object obj : objArr) {
				builder.append(obj);
			}
			if (exc != null) {
				builder.append("\n");
				builder.append(AppLog.getStackTraceString(exc));
			}
			message = builder.toString();
		}
		AppLog.println(priority, tag, message);
	}

	public static final void logQueueAssigned(String source, String genre, String sub, List queue) {
		queue.getClass();
		// The queue id summary is written under both the RADIO_CONTEXT and RADIO_DEBUG tags.
		AppLog.d("RADIO_CONTEXT", "QUEUE_ASSIGNED -> source=" + source + ", genreId=" + genre + ", subGenreId=" + sub + ", size=" + queue.size());
		AppLog.d("RADIO_CONTEXT", "QUEUE_IDS=" + AudioUtil.summarizeList(queue));
		CommonUtils2.logSizeMessage(queue.size(), "QUEUE_ASSIGNED -> sourceType=", source, ", size=", "RADIO_DEBUG");
		AppLog.d("RADIO_DEBUG", "QUEUE_IDS=" + AudioUtil.summarizeList(queue));
	}

	public static void playWithDelay(AnimatorSet animatorSet, ArrayList arrayList) {
		// The set's length becomes the latest end time, duration plus start delay, across all
		// children. For example, 300 ms with a 100 ms delay and 200 ms with no delay give 400 ms.
		int size = arrayList.size();
		long totalDuration = 0;
		for (int i = 0; i < size; i++) {
			Animator animator = (Animator) arrayList.get(i);
			long startDelay = animator.getStartDelay();
			totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
		}
		// A no-op animator that keeps the set running until the longest child has finished
		ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
		placeholder.setDuration(totalDuration);
		// The placeholder is inserted at the front of the caller's list, so that list is modified
		// and ends up one animator longer.
		arrayList.add(0, placeholder);
		animatorSet.playTogether(arrayList);
	}

	public static String ensureExtension(String str, String extension) {
		// Only the text after the last dot of the trimmed extension is used, and a blank result
		// means "mp3". The dot-prefixed extension is appended unless str already ends with it; for
		// example, ("song", ".m4a") gives "song.m4a".
		String cleanExtension = StringUtils.substringAfterLast(StringUtils.trim(extension).toString(), '.');
		if (StringUtils.isBlank(cleanExtension)) {
			cleanExtension = "mp3";
		}
		return IntParser.endsWith(str, ".".concat(cleanExtension), true) ? str : str + "." + cleanExtension;
	}

	/** Builds a file-system-safe name from the recording title. */
	public static String resolveFileName(Context context, RecordingInfo recordingInfo) {
		recordingInfo.getClass();
		// The recording_title string is both the title fallback and the file-name fallback, so a
		// title such as "???" that sanitizes to blank still yields that string.
		String str = recordingTitle(context, recordingInfo);
		String string = context.getString(R.string.recording_title);
		string.getClass();
		return sanitizeFileName(str, string);
	}

	public static final Object unwrapResult(Object obj) {
		// A Result.Failure is rebuilt from its exception, and any other value passes through
		// unchanged.
		return obj instanceof Result.Failure ? ResultKt.createFailure(((Result.Failure) obj).exception) : obj;
	}

	public static int resolveStationIndex(Context context, Station station, List list) {
		// With a current station id, the first station whose trimmed id equals it wins, a null id
		// counting as empty. Without one, isCurrentStation decides for each station. No match,
		// including an empty list, returns 0, so a result of 0 does not by itself prove a match.
		String currentId = RadioStationUtils.getCurrentStationId(context, station);
		if (!TextUtils.isEmpty(currentId)) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				String idProperty = ((Station) list.get(i)).getStationIdProperty();
				if (idProperty != null) {
					idProperty = StringUtils.trim(idProperty).toString();
				} else {
					idProperty = null;
				}
				if (idProperty == null) {
					idProperty = "";
				}
				if (TextUtils.equals(currentId, idProperty)) {
					return i;
				}
			}
		} else {
			int size2 = list.size();
			for (int i2 = 0; i2 < size2; i2++) {
				if (RadioStationUtils.isCurrentStation(context, (Station) list.get(i2))) {
					return i2;
				}
			}
		}
		return 0;
	}

	/** Resolves a motion easing interpolator theme attribute, or returns the given default when the attribute is not set. */
	public static TimeInterpolator resolveEasingInterpolator(Context context, int i, TimeInterpolator timeInterpolator) {
		TypedValue typedValue = new TypedValue();
		// When the attribute is unset, the caller's default is returned unchanged.
		if (context.getTheme().resolveAttribute(i, typedValue, true)) {
			// 3 is TypedValue.TYPE_STRING. Resolving an @interpolator reference also yields a
			// string, its file path, with resourceId set. That is why a string that is not in
			// function form is loaded by resource id at the end.
			if (typedValue.type != 3) {
				CoroutineErrors.illegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
				return null;
			}
			String string = String.valueOf(typedValue.string);
			if (isFunctionOf(string, "cubic-bezier") || isFunctionOf(string, "path")) {
				if (isFunctionOf(string, "cubic-bezier")) {
					// 13 skips "cubic-bezier(" and the final character drops ")". For example,
					// "cubic-bezier(0.4, 0, 0.2, 1)" yields four points and PathInterpolator(0.4,
					// 0, 0.2, 1).
					String[] controlPoints = string.substring(13, string.length() - 1).split(",");
					if (controlPoints.length == 4) {
						float x1 = parseControlPoint(0, controlPoints);
						float y1 = parseControlPoint(1, controlPoints);
						float x2 = parseControlPoint(2, controlPoints);
						return new PathInterpolator(x1, y1, x2, parseControlPoint(3, controlPoints));
					}
					Assertions.throwIllegalArgumentWithIndex(controlPoints.length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
					return null;
				}
				if (isFunctionOf(string, "path")) {
					// 5 skips "path(", leaving the SVG path data between the parentheses.
					return new PathInterpolator(androidx.core.graphics.PathParser.createPathFromPathData(string.substring(5, string.length() - 1)));
				}
				CoroutineErrors.illegalArgument("Invalid motion easing type: ".concat(string));
				return null;
			}
			return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
		}
		return timeInterpolator;
	}

	public static final WriteMode classifyKind(Json json, SerialDescriptor serialDescriptor) {
		serialDescriptor.getClass();
		// Polymorphic kinds write as POLY_OBJ, NORMAL as LIST and LOW as MAP when its key type
		// allows. Every other kind writes as OBJ.
		DrawableToBitmapConverter kind = serialDescriptor.getKind();
		if (kind instanceof PolymorphicKind) {
			return WriteMode.POLY_OBJ;
		}
		if (PlaybackUtils.objectsEqual(kind, PriorityLevel.NORMAL)) {
			return WriteMode.LIST;
		}
		if (PlaybackUtils.objectsEqual(kind, PriorityLevel.LOW)) {
			// The key is checked after unwrapping inline wrappers down to the descriptor that
			// carries the value. Only primitive kinds or BoundedTag.SECOND are accepted, and any
			// other kind throws with the key type and its kind in the message.
			SerialDescriptor keyDescriptor = carrierDescriptor(serialDescriptor.getElementDescriptor(0), json.serializersModule);
			DrawableToBitmapConverter keyKind = keyDescriptor.getKind();
			if ((keyKind instanceof PrimitiveKind) || PlaybackUtils.objectsEqual(keyKind, BoundedTag.SECOND)) {
				return WriteMode.MAP;
			}
			json.configuration.getClass();
			throw new IllegalArgumentException("Value of type '" + keyDescriptor.getSerialName()
					+ "' can't be used in JSON as a key in the map: its kind is '" + keyDescriptor.getKind() + "'");
		}
		return WriteMode.OBJ;
	}

	public static boolean needsConversion(int left, int right, int ltr, int rtl) {
		// True when either direction's mode is 1 or 2, or is 4 while that side's value is not 2.
		// For example, (2, 0, 4, 0) is false and (0, 0, 4, 0) is true.
		return (ltr == 1 || ltr == 2 || (ltr == 4 && left != 2)) || (rtl == 1 || rtl == 2 || (rtl == 4 && right != 2));
	}

}
