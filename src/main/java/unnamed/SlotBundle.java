/*
 * Bundles seven untyped slots whose meaning depends on which constructor filled them. The Context
 * constructor builds a tooltip: window layout params, a bounds rectangle, two int pairs, the
 * inflated tooltip view and its message TextView. The ad constructor wires provider objects from
 * an AdRequestConfig, each slot built from earlier ones. get() asks all seven slots for instances
 * and assembles a Payload, and zza() reads the tooltipState slot. The view constructor and the
 * generic constructor only store the objects given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzeml;
import com.google.android.gms.internal.ads.zzems;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzfcp;
import com.google.android.gms.internal.ads.zzfcr;
import com.google.android.gms.internal.ads.zzfdp;
import com.google.android.gms.internal.ads.zzffi;
import com.google.android.gms.internal.ads.zzhfb;
import com.google.android.gms.internal.ads.zzhfc;
import com.google.android.gms.internal.ads.zzhfd;
import com.google.android.gms.internal.ads.zzhfl;
import com.google.android.gms.internal.ads.zzhfu;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.Executor;

/**
 * Holds seven values whose roles depend on the constructor used; the {@link Context}
 * constructor sets up the window layout of a tooltip.
 */
public final class SlotBundle implements InstanceSource, zzfcr {

    /**
     * These names fit only the tooltip constructor; in the other constructors the same fields hold
     * buttons, texts or providers.
     */
    public final Object layoutParams;
    public final Object anchorBounds;
    public final Object location;
    public final Object tooltipState;
    public final Object context;
    public final Object view;
    public final Object messageView;

    public SlotBundle(Context context) {
        this.layoutParams = new WindowManager.LayoutParams();
        this.anchorBounds = new Rect();
        this.location = new int[2];
        this.tooltipState = new int[2];
        this.context = context;
        // Inflated with a null parent, so the view is attached nowhere until a window is added
        // with these params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, (ViewGroup) null);
        this.view = inflate;
        this.messageView = (TextView) inflate.findViewById(R.id.message);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.layoutParams;
        layoutParams.setTitle(SlotBundle.class.getSimpleName());
        layoutParams.packageName = context.getPackageName();
        layoutParams.type = 1002;
        // WRAP_CONTENT (-2) for both sizes lets the tooltip window size itself to its text.
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // 24 combines FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCHABLE (16), so the window takes
        // neither focus nor touches.
        layoutParams.flags = 24;
    }

    @Override
    public Object get() {
        // Every slot is cast to InstanceSource, so get() fails after the tooltip or view
        // constructor, whose slots hold layout params, arrays and views; it fits the seven-object
        // constructor, whose order it follows.
        Context context = (Context) ((InstanceSource) this.context).get();
        RequestConfig requestConfig = (RequestConfig) ((InstanceSource) this.view).get();
        ServiceHandle messageHandle = (ServiceHandle) ((InstanceSource) this.messageView).get();
        MultiRoleHolder holder = (MultiRoleHolder) ((InstanceSource) this.layoutParams).get();
        Executor executor = (Executor) ((InstanceSource) this.anchorBounds).get();
        ServiceHandle locationHandle = (ServiceHandle) ((InstanceSource) this.location).get();
        // CodecHelper and DatabaseHolder are made fresh on every call rather than taken from a
        // slot.
        CodecHelper codecHelper = new CodecHelper(11);
        DatabaseHolder databaseHolder = new DatabaseHolder(10);
        ServiceHandle stateHandle = (ServiceHandle) ((InstanceSource) this.tooltipState).get();
        Payload payload = new Payload();
        payload.context = context;
        payload.config = requestConfig;
        payload.store = messageHandle;
        payload.holder = holder;
        payload.executor = executor;
        payload.locationHandle = locationHandle;
        payload.codecHelper = codecHelper;
        payload.databaseHolder = databaseHolder;
        payload.stateHandle = stateHandle;
        return payload;
    }

    @Override
    public zzems zza() {
        // Reads the tooltipState slot, which the ad constructor fills last from the other slots.
        return (zzems) ((zzhfl) this.tooltipState).zzb();
    }

    public SlotBundle(AdRequestConfig adRequestConfig, Context context, String label, zzq parcel) {
        // Order matters: context, view and messageView are wrapped first because the location and
        // tooltipState providers take them as inputs.
        this.context = zzhfd.zza(context);
        this.view = zzhfd.zza(parcel);
        zzhfc messageFactory = zzhfd.zza(label);
        this.messageView = messageFactory;
        zzhfl requestConfig = adRequestConfig.requestConfig;
        this.layoutParams = zzhfb.zzc(new zzeml(requestConfig));
        zzhfl signalsConfig = adRequestConfig.signalsConfig;
        this.anchorBounds = zzhfb.zzc(new zzfdp(signalsConfig));
        zzhfl appInfo = adRequestConfig.appInfo;
        zzhfc adUnitIds = adRequestConfig.adUnitIds;
        zzffi zzffiInstance = zzffi.zza();
        // The location provider takes context, layoutParams and anchorBounds, so those slots must
        // be assigned before this line.
        this.location = zzhfb.zzc(new zzfcp((zzhfu) this.context, appInfo, adUnitIds, (zzhfu) this.layoutParams, (zzhfu) this.anchorBounds, zzffiInstance));
        zzchc adSizes = adRequestConfig.adSizes;
        zzhfl mediationConfig = adRequestConfig.mediationConfig;
        zzhfl requestConfigAgain = adRequestConfig.requestConfig;
        // tooltipState combines nearly every earlier slot with the ad sizes, the mediation config
        // and the request config read a second time.
        this.tooltipState = zzhfb.zzc(new zzemt((zzhfu) this.context, (zzhfu) this.view, messageFactory, (zzhfu) this.location, (zzhfu) this.layoutParams, (zzhfu) this.anchorBounds, adSizes, mediationConfig, requestConfigAgain));
    }

    /**
     * Stores the views of a two-button layout; field names don't match these roles, e.g.
     * layoutParams holds the first button and location the first text.
     */
    public SlotBundle(LinearLayout root, TextView titleText, LinearLayout container, ImageButton firstButton, ImageButton secondButton, TextView firstText, TextView secondText) {
        this.context = root;
        this.messageView = titleText;
        this.view = container;
        this.layoutParams = firstButton;
        this.anchorBounds = secondButton;
        this.location = firstText;
        this.tooltipState = secondText;
    }

    /**
     * Stores the objects in the order get() reads them: the first is the context source, the
     * second the request config source, and the seventh the state source.
     */
    public SlotBundle(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.context = first;
        this.view = second;
        this.messageView = third;
        this.layoutParams = fourth;
        this.anchorBounds = fifth;
        this.location = sixth;
        this.tooltipState = seventh;
    }

}
