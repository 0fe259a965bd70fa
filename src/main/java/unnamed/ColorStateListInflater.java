/*
 * Builds a ColorStateList from a color selector XML resource. inflate moves the parser to the
 * first start tag and hands off to inflateFromParser. inflateFromParser walks the direct item
 * children of the selector and resolves four things for each item: its color (following a
 * referenced color resource back through inflate), an alpha multiplier, an optional L* lightness
 * target, and a state spec built from the remaining boolean attributes. Colors and specs are
 * collected in parallel arrays that grow as needed and are cut to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
	/**
	 * One TypedValue per thread, created on first use in inflateFromParser and reused for every
	 * later resource lookup on that thread; set up in the static block.
	 */
	public static final ThreadLocal typedValueCache;
	
	public static ColorStateList inflate(final Resources resources, final XmlResourceParser xmlResourceParser, final Resources.Theme theme) throws IOException, XmlPullParserException {
		final AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
		int type;
		// Skips events until the first START_TAG (2) or END_DOCUMENT (1); a document with no
		// element stops on 1 and is rejected below.
		while (true) {
			type = xmlResourceParser.next();
			if (type == 2) {
				break;
			}
			if (type == 1) {
				break;
			}
		}
		if (type != 2) {
			throw new XmlPullParserException("No start tag found");
		}
		return inflateFromParser(resources, xmlResourceParser, asAttributeSet, theme);
	}
	
	public static ColorStateList inflateFromParser(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
		final String name = xmlPullParser.getName();
		if (name.equals("selector")) {
			// Items must sit exactly one level below the selector; deeper elements are skipped,
			// and an END_TAG (3) shallower than this ends the loop.
			final int innerDepth = xmlPullParser.getDepth() + 1;
			// Parallel arrays where stateSpecs[i] pairs with colors[i]; they start with 20 slots
			// and only the first count entries are meaningful.
			int[][] stateSpecs = new int[20][];
			int[] colors = new int[20];
			int count = 0;
			while (true) {
				final int next = xmlPullParser.next();
				if (next == 1) {
					break;
				}
				final int depth = xmlPullParser.getDepth();
				if (depth < innerDepth && next == 3) {
					break;
				}
				// Only START_TAG events for direct "item" children go further; text, end tags and
				// nested elements are passed over.
				if (next != 2 || depth > innerDepth || !xmlPullParser.getName().equals("item")) {
					continue;
				}
				final int[] attrs = R.styleable.ColorStateListItem;
				TypedArray typedArray;
				// With a theme, theme attribute references in the item can resolve; without one
				// only plain resource values are read.
				if (theme == null) {
					typedArray = resources.obtainAttributes(set, attrs);
				}
				else {
					typedArray = theme.obtainStyledAttributes(set, attrs, 0, 0);
				}
				// Index 0 of ColorStateListItem is the color attribute; -1 means it is not a
				// resource reference.
				final int resourceId = typedArray.getResourceId(0, -1);
				int color;
				if (resourceId != -1) {
					final ThreadLocal typedValueCache = ColorStateListInflater.typedValueCache;
					TypedValue value = (TypedValue) typedValueCache.get();
					if (value == null) {
						value = new TypedValue();
						typedValueCache.set(value);
					}
					resources.getValue(resourceId, value, true);
					final int type = value.type;
					// Types 28 to 31 are the TypedValue color-int range and are read directly. Any
					// other type, such as a reference to another selector file, is parsed as a
					// nested color state list and its default color is used; if that parse throws,
					// the plain attribute color is read instead, with -65281 as the fallback.
					if (type < 28 || type > 31) {
						try {
							final XmlResourceParser nestedParser = resources.getXml(resourceId);
							try {
								color = inflate(resources, nestedParser, theme).getDefaultColor();
							}
							finally {
								nestedParser.close();
							}
						}
						catch (Exception ex) {
							color = typedArray.getColor(0, -65281);
						}
					}
					else {
						color = typedArray.getColor(0, -65281);
					}
				}
				else {
					color = typedArray.getColor(0, -65281);
				}
				float alphaMod;
				// The value at index 1 wins over index 3; when both are absent, 1.0 leaves alpha
				// unchanged.
				if (typedArray.hasValue(1)) {
					alphaMod = typedArray.getFloat(1, 1.0f);
				}
				else if (typedArray.hasValue(3)) {
					alphaMod = typedArray.getFloat(3, 1.0f);
				}
				else {
					alphaMod = 1.0f;
				}
				float lStar;
				// Index 2 is read only on API 31 (S) and above when present, otherwise index 4;
				// the -1 default lies outside 0..100 and turns the lightness step off.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typedArray.hasValue(2)) {
					lStar = typedArray.getFloat(2,-1.0f);
				}
				else {
					lStar = typedArray.getFloat(4,-1.0f);
				}
				typedArray.recycle();
				// Every attribute except color, alpha and lStar becomes a state. A true value
				// stores the attribute id and a false value stores its negation, so
				// state_pressed="false" matches only when not pressed. attributeCount is an upper
				// bound, trimmed by trimStateSet.
				final int attributeCount = set.getAttributeCount();
				final int[] stateSpec = new int[attributeCount];
				int stateCount = 0;
				for (int i = 0; i < attributeCount; ++i) {
					final int attributeNameResource = set.getAttributeNameResource(i);
					if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
						final int nextIndex = stateCount + 1;
						if (!set.getAttributeBooleanValue(i, false)) {
							stateSpec[stateCount] = -attributeNameResource;
							stateCount = nextIndex;
						}
						else {
							stateSpec[stateCount] = attributeNameResource;
							stateCount = nextIndex;
						}
					}
				}
				final int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
				int roundFloat;
				// roundFloat marks an L* in 0..100 that should reshape the color; the alpha step
				// below runs either way.
				if (lStar >= 0.0f && lStar <= 100.0f) {
					roundFloat = 1;
				}
				else {
					roundFloat = 0;
				}
				if (alphaMod != 1.0f || roundFloat != 0) {
					// New alpha is the old alpha times the multiplier, rounded and clamped to
					// 0..255; for example alpha 255 with alphaMod 0.5 gives (int)128.0 = 128.
					final int alpha = androidx.core.math.MathUtils.clamp((int)(Color.alpha(color) * alphaMod + 0.5f), 0, 255);
					adjustLightness:
					{
						if (roundFloat != 0) {
							final CamAppearance appearance = CamAppearance.fromColor(color);
							final float hue = appearance.hue;
							float chroma = appearance.chroma;
							final ViewingConditions k = ViewingConditions.DEFAULT;
							// Near-gray colors (chroma below 1) and L* values that round to 0 or
							// 100 skip the search and take labToArgb(lStar) directly.
							if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
								float clampedHue;
								if (hue < 0.0f) {
									clampedHue = 0.0f;
								}
								else {
									clampedHue = Math.min(360.0f, hue);
								}
								float lowChroma = 0.0f;
								float testChroma = chroma;
								int firstPass = 1;
								CamAppearance closest = null;
								// search over chroma, each step searching lightness for the requested L*
								while (Math.abs(lowChroma - chroma) >= 0.4f) {
									float bestLDiff = 1000.0f;
									float high = 100.0f;
									float low = 0.0f;
									float bestDistance = 1000.0f;
									CamAppearance match = null;
									// The inner loop bisects J over 0..100 until the interval is
									// narrower than 0.01. Each candidate is converted to sRGB, and
									// its CIE L* is measured from luminance Y, taken from the
									// second row of the sRGB-to-XYZ matrix.
									while (Math.abs(low - high) > 0.01f) {
										final float mid = (high - low) / 2.0f + low;
										final int c = CamAppearance.fromJch(mid, testChroma, clampedHue).toColor(ViewingConditions.DEFAULT);
										final float linearRed = AppUtils4.srgbToLinear(Color.red(c));
										final float linearGreen = AppUtils4.srgbToLinear(Color.green(c));
										final float linearBlue = AppUtils4.srgbToLinear(Color.blue(c));
										final float[] row = AppUtils4.srgbToXyzMatrix[1];
										final float y = (linearRed * row[0] + linearGreen * row[1] + linearBlue * row[2]) / 100.0f;
										float candidateLStar;
										// Standard CIE L* from Y: a linear segment below the
										// threshold and a cube root above it.
										if (y <= 0.008856452f) {
											candidateLStar = y * 903.2963f;
										}
										else {
											candidateLStar = (float)Math.cbrt(y) * 116.0f - 16.0f;
										}
										final float lDiff = Math.abs(lStar - candidateLStar);
										// A candidate within 0.2 of the requested L* counts only
										// if refitting it at the clamped hue moves it by a
										// distance of at most 1.0 in jStar/aStar/bStar space.
										if (lDiff < 0.2f) {
											final CamAppearance found = CamAppearance.fromColor(c);
											final CamAppearance target = CamAppearance.fromJch(found.lightness, found.chroma, clampedHue);
											final float dJ = found.jStar - target.jStar;
											final float dA = found.aStar - target.aStar;
											final float dB = found.bStar - target.bStar;
											final float distance = (float)(Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
											if (distance <= 1.0f) {
												bestDistance = distance;
												bestLDiff = lDiff;
												match = found;
											}
										}
										if (bestLDiff == 0.0f && bestDistance == 0.0f) {
											break;
										}
										// A candidate that is too dark raises the lower bound;
										// otherwise the upper bound drops.
										if (candidateLStar < lStar) {
											low = mid;
										}
										else {
											high = mid;
										}
									}
									if (firstPass != 0) {
										if (match != null) {
											color = match.toColor(k);
											break adjustLightness;
										}
										testChroma = (chroma - lowChroma) / 2.0f + lowChroma;
										firstPass = 0;
									}
									else {
										// On later passes, no match means the chroma was too high,
										// so it becomes the new ceiling; a match is kept and
										// raises lowChroma. For example, with chroma 40 the second
										// pass tries 20, and if that matches the next pass tries
										// 30.
										if (match == null) {
											chroma = testChroma;
										}
										else {
											closest = match;
											lowChroma = testChroma;
										}
										testChroma = (chroma - lowChroma) / 2.0f + lowChroma;
									}
								}
								// When no pass matched, the color comes from labToArgb(lStar)
								// alone.
								if (closest == null) {
									color = AppUtils4.labToArgb(lStar);
								}
								else {
									color = closest.toColor(k);
								}
							}
							else {
								color = AppUtils4.labToArgb(lStar);
							}
						}
					}
					// Keeps the adjusted RGB and replaces only the alpha byte.
					color = ((color & 0xFFFFFF) | alpha << 24);
				}
				final int nextCount = count + 1;
				int newSize = 8;
				// When the next item would not fit, each array grows to 8 slots if count is at
				// most 4, and otherwise to twice count; with 20 starting slots, the 21st item
				// grows both arrays to 40.
				if (nextCount > colors.length) {
					final int[] grownColors = new int[count <= 4 ? 8 : count * 2];
					System.arraycopy(colors, 0, grownColors, 0, count);
					colors = grownColors;
				}
				colors[count] = color;
				if (nextCount > stateSpecs.length) {
					final Class componentType = stateSpecs.getClass().getComponentType();
					if (count > 4) {
						newSize = count * 2;
					}
					final int[][] grownSpecs = (int[][])Array.newInstance(componentType, newSize);
					System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
					stateSpecs = grownSpecs;
				}
				stateSpecs[count] = trimStateSet;
				count = nextCount;
			}
			// Copies out exactly count entries; a selector with no items gives empty arrays.
			final int[] finalColors = new int[count];
			final int[][] finalSpecs = new int[count][];
			System.arraycopy(colors, 0, finalColors, 0, count);
			System.arraycopy(stateSpecs, 0, finalSpecs, 0, count);
			return new ColorStateList(finalSpecs, finalColors);
		}
		// Any root tag other than "selector" is rejected, with the parser position in the message.
		throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
	}

	static {
		typedValueCache = new ThreadLocal();
	}
}
