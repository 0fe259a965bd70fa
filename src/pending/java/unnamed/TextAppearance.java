/*
 * Reads a text appearance style into size, colors, shadow, style bits, font and letter-spacing
 * values, resolves a Typeface and applies it all to a TextPaint. A typeface is tried first from
 * the font resource synchronously, then from a family name read from the font XML. Failing both, a
 * system typeface is used while the resource is requested asynchronously. Once loaded is true, no
 * further loading is attempted, and the font XML is parsed at most once per instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.TypedValue;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public final class TextAppearance {
    /**
     * Set once a final typeface is known or an async load has thrown. After that, loadFontSync
     * returns true at once and loadFontAsync just applies the current typeface.
     */
    public boolean loaded = false;
    public final int family;
    public final int fontResId;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final ColorStateList hintColor;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int style;
    public final ColorStateList textColor;
    public final float textSize;
    public Typeface typeface;
    public String fontVariationSettings;
    public boolean resourceChecked = false;

    public TextAppearance(Context context, int styleResId) {
        TypedArray attributes = context.obtainStyledAttributes(styleResId, TextAppearanceAttrs.textAppearance);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = MediaUtils2.getColorStateList(context, attributes, 3);
        MediaUtils2.getColorStateList(context, attributes, 4);
        MediaUtils2.getColorStateList(context, attributes, 5);
        this.style = attributes.getInt(2, 0);
        this.family = attributes.getInt(1, 1);
        // The font attribute at index 12 wins over index 10 when the style sets it, and both the
        // resource id and the string come from the chosen index.
        int fontIndex = 10;
        if (attributes.hasValue(12)) {
            fontIndex = 12;
        }
        this.fontResId = attributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.hintColor = MediaUtils2.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        // Supplies letter spacing and, on API 26 and later, variation settings from index 3 if
        // present, else index 1. hasLetterSpacing keeps an unset spacing from overwriting the
        // paint's spacing with 0.
        TypedArray extraAttributes = context.obtainStyledAttributes(styleResId, TextAppearanceExtraAttrs.textAppearance);
        this.hasLetterSpacing = extraAttributes.hasValue(0);
        this.letterSpacing = extraAttributes.getFloat(0, 0.0f);
        if (Build.VERSION.SDK_INT >= 26) {
            this.fontVariationSettings = extraAttributes.getString(!extraAttributes.hasValue(3) ? 1 : 3);
        }
        extraAttributes.recycle();
    }

    /**
     * Fills in a typeface only if none is set: first from the family name, otherwise from the
     * family value (1 sans serif, 2 serif, 3 monospace, anything else default). Either way the
     * typeface carries the style bits.
     */
    public final void ensureTypeface() {
        int style = this.style;
        if (this.typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        if (this.typeface == null) {
            int family = this.family;
            if (family != 1) {
                if (family != 2) {
                    if (family != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    /**
     * With font resource id 0 there is nothing to load, so the current typeface is applied
     * directly. Otherwise a restricted context reports -4 to the FontRetrievalCallback. A missing
     * resource reports 1 and any other exception -3 to playerUtils, and both set loaded so the
     * load is never retried.
     */
    public final void loadFontAsync(Context context, PlayerUtils playerUtils) {
        if (!loadFontSync(context)) {
            ensureTypeface();
        }
        if (this.fontResId == 0) {
            this.loaded = true;
        }
        if (this.loaded) {
            playerUtils.applyTypeface(this.typeface, true);
            return;
        }
        try {
            FontCallback fontCallback = new FontRetrievalCallback(this, playerUtils);
            ThreadLocal threadLocal = FontResourceLoader.tempTypedValue;
            if (context.isRestricted()) {
                fontCallback.notifyFailure(-4);
            } else {
                FontResourceLoader.loadFont(context, this.fontResId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            this.loaded = true;
            playerUtils.onStateChanged(1);
        } catch (Exception e) {
            this.loaded = true;
            playerUtils.onStateChanged(-3);
        }
    }

    public final boolean loadFontSync(Context context) {
        if (this.loaded) {
            return true;
        }
        int i = this.fontResId;
        if (i != 0) {
            ThreadLocal threadLocal = FontResourceLoader.tempTypedValue;
            Typeface familyTypeface = null;
            Typeface resourceTypeface = context.isRestricted() ? null : FontResourceLoader.loadFont(context, i, new TypedValue(), 0, null, false, true);
            if (resourceTypeface != null) {
                this.typeface = resourceTypeface;
                this.loaded = true;
                return true;
            }
            // If the resource gives no typeface, the first call scans the font XML for its
            // font-family element and uses that element's attribute 7 as a family name. Parse
            // errors are swallowed and leave the name null.
            if (!this.resourceChecked) {
                this.resourceChecked = true;
                Resources resources = context.getResources();
                int resId = this.fontResId;
                String string = null;
                if (resId != 0) {
                    if (resources.getResourceTypeName(resId).equals("font")) {
                        try {
                            XmlPullParser xml = resources.getXml(resId);
                            while (true) {
                                // XmlPullParser event 1 is END_DOCUMENT and 2 is START_TAG, so the
                                // scan stops at the end of the document or at the first
                                // font-family tag.
                                if (xml.getEventType() == 1) {
                                    break;
                                }
                                if (xml.getEventType() == 2 && xml.getName().equals("font-family")) {
                                    TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(xml), FontFamilyAttrs.fontFamily);
                                    string = familyAttributes.getString(7);
                                    familyAttributes.recycle();
                                    break;
                                }
                                xml.next();
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                if (string != null) {
                    Typeface create = Typeface.create(string, 0);
                    // An unknown family name resolves to Typeface.DEFAULT, so only a name that
                    // resolves to something else is accepted and restyled.
                    if (create != Typeface.DEFAULT) {
                        familyTypeface = Typeface.create(create, this.style);
                    }
                }
            }
            if (familyTypeface != null) {
                this.typeface = familyTypeface;
                this.loaded = true;
                return true;
            }
        }
        return false;
    }

    /**
     * A typeface available synchronously is applied and nothing more happens. Otherwise the
     * fallback is applied at once, and the font is then requested with a wrapper that holds the
     * context, paint and caller callback.
     */
    public final void updateTextPaint(Context context, TextPaint paint, PlayerUtils callback) {
        if (loadFontSync(context) && this.loaded && this.typeface != null) {
            applyToPaint(context, paint, this.typeface);
            return;
        }
        ensureTypeface();
        applyToPaint(context, paint, this.typeface);
        loadFontAsync(context, new FontRequestCallbackWrapper(this, context, paint, callback));
    }

    public final void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
        Typeface adjusted = ConfigurationFontResolver.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        paint.setTypeface(typeface);
        // Style bits requested but not provided by the typeface are faked on the paint
        int missingStyle = (~typeface.getStyle()) & this.style;
        paint.setFakeBoldText((missingStyle & 1) != 0);
        paint.setTextSkewX((missingStyle & 2) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(this.textSize);
        if (Build.VERSION.SDK_INT >= 26) {
            paint.setFontVariationSettings(null);
            paint.setFontVariationSettings(this.fontVariationSettings);
        }
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}
