/*
 * Gathers optional parts for a module and turns them into a BuiltModule through build(). Missing
 * parts get defaults: an empty audio processor chain, and, when no core is supplied, a
 * MultiRoleDelegate pool, the shared RadioBlacklistUi policy and a QueryParams from which a
 * ModuleCore is made.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.audio.AudioCapabilities;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessorChain;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class ModuleBuilder {

    public final Context context;

    public AudioProcessorChain bindings;
    public boolean built;
    public ModuleCore core;
    public boolean enabled;
    public RadioBlacklistUi policy;
    public MultiRoleDelegate pool;
    public boolean initialized;

    public final AudioCapabilities defaultClock;

    public ModuleBuilder(Context context) {
        this.context = context;
        this.defaultClock = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
    }

    public BuiltModule build() {
        // CodeUtils.checkStateFlag receives !built before built is set, so a second build() call
        // is checked against the first.
        CodeUtils.checkStateFlag(!built);
        built = true;

        if (bindings == null) {
            bindings = new DefaultAudioSink.DefaultAudioProcessorChain(new AudioProcessor[0]);
        }
        if (core == null) {
            if (pool == null) {
                pool = new MultiRoleDelegate(context, 9);
            }
            if (policy == null) {
                policy = RadioBlacklistUi.instanceQ;
            }
            QueryParams params = new QueryParams(context);
            // the default clock is only passed on when there is no context
            AudioCapabilities clock = defaultClock;
            if (context != null) {
                clock = null;
            }
            // params.clock is written only when the QueryParams holds no context.
            Context paramsContext = (Context) params.context;
            if (paramsContext == null) {
                params.clock = clock;
            }
            params.pool = pool;
            params.policy = policy;
            if (params.pool == null) {
                params.pool = new MultiRoleDelegate(paramsContext, 9);
            }
            core = new ModuleCore(params);
        } else {
            // A supplied core is checked to come without a pool or policy, since those are used
            // only to build the default core.
            CodeUtils.checkStateFlag(this.pool == null);
            CodeUtils.checkStateFlag(this.policy == null);
        }

        return new BuiltModule(this);
    }

}
