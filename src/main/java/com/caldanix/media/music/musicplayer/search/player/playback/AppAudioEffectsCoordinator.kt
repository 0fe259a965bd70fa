/*
 * Coordinates audio effects for whichever of two playback owners is active. For each owner it
 * either drives a registered software DSP processor or attaches platform AudioEffect objects to
 * the owner's audio session. activate is the central path: it records the session, starts
 * output-device monitoring, and updates the output profile. It then releases effects on an owner
 * or session switch, and finally either bypasses everything when the global switch is off,
 * configures the software processor, or reconciles and configures an EffectSet. The public entry
 * points are @Synchronized on this object, and they guard the shared maps of sessions, processors
 * and replay gain, plus the set of already attempted effect types. Device add and remove callbacks
 * on the main looper are debounced and lead to refresh, which re-runs activate for the active
 * owner.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Handler
import android.os.Looper

import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspAudioProcessor
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspPreferenceResolver
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog

import unnamed.AudioOutputProfiles
import unnamed.EqualizerBandUtils
import unnamed.MessageFormatter
import unnamed.PreferenceAccess
import unnamed.SettingsManager
import unnamed.StringUtils

object AppAudioEffectsCoordinator {

    /**
     * A single Runnable instance lets scheduleOutputProfileRefresh remove a pending post before
     * posting again.
     */
    private val outputRouteRefresh: Runnable = Runnable { refreshOutputRouteNow() }

    private const val TAG = "AppAudioEffects"
    /**
     * Quiet period after the latest device add or remove; a burst of route events within 400 ms
     * produces one refresh.
     */
    private const val OUTPUT_ROUTE_SETTLE_MS = 400L

    enum class Owner {
        LOCAL,
        RADIO
    }

    /**
     * Reported to callers after activate; the disabled and software DSP paths return both flags
     * false.
     */
    data class Capabilities(
        val hasEqualizer: Boolean = false,
        val hasBassBoost: Boolean = false
    )

    /**
     * Application context from the latest activate, refresh or setReplayGainDb; applyPreferences
     * and refreshOutputRouteNow do nothing while it is null.
     */
    private var appContext: Context? = null
    /**
     * Together with activeSessionId, identifies the session the current effects belong to; null
     * owner and session 0 mean nothing is active.
     */
    private var activeOwner: Owner? = null
    private var activeSessionId: Int = 0

    /**
     * Platform effects for the active session; null when released, disabled, or when a software
     * processor serves the owner.
     */
    private var effects: EffectSet? = null
    private var outputAudioManager: AudioManager? = null
    private var outputDeviceCallback: AudioDeviceCallback? = null
    /**
     * Device callbacks are delivered on this main-looper handler, and the debounced refresh runs
     * on it too.
     */
    private val outputRouteHandler = Handler(Looper.getMainLooper())

    /**
     * When an owner has an entry here, activate uses the processor and never creates platform
     * effects for that owner.
     */
    private val softwareProcessors = LinkedHashMap<Owner, PlaybackDspAudioProcessor>()
    /**
     * Last session passed to activate per owner; deactivate keeps it so resume can restart, and
     * only release removes it.
     */
    private val registeredSessions = LinkedHashMap<Owner, Int>()

    // Effect types whose creation has already been attempted for the active session.
    private val attemptedTypes = mutableSetOf<EffectType>()

    enum class EffectType {
        EQUALIZER, BASS, VIRTUALIZER, REVERB
    }

    @Synchronized
    fun activate(context: Context, owner: Owner, sessionId: Int): Capabilities {
        // Non-positive session ids change no state at all.
        if (sessionId <= 0) return Capabilities()
        appContext = context.applicationContext

        // Recorded even if effects later turn out to be disabled, so resume can reactivate this
        // session.
        registeredSessions[owner] = sessionId
        ensureOutputProfileMonitoring(context)
        val preferences = context.getSharedPreferences(
            PreferenceAccess.getPreferencesName(context),
            Context.MODE_PRIVATE
        )
        AudioOutputProfiles.activateCurrentOutput(context, preferences).let { activation ->
            if (activation.isChanged) {
                val device = activation.deviceName.takeIf { v -> !StringUtils.isBlank(v) } ?: "unknown"
                AppLog.d(TAG, "OUTPUT_PROFILE_ACTIVE output=${activation.outputType} device=$device")
            }
        }
        // A new session id for the same owner also counts as a switch, so effects bound to the old
        // session are released and every effect type may be attempted again.
        val ownerChanged = activeOwner != owner || activeSessionId != sessionId
        if (ownerChanged) {
            // Only the outgoing owner's processor is bypassed; the incoming one is configured
            // further down.
            activeOwner?.let { softwareProcessors[it]?.bypass() }
            releaseEffects("switch_${activeOwner ?: "none"}_to_$owner")
            activeOwner = owner
            activeSessionId = sessionId
            attemptedTypes.clear()
            AppLog.d(TAG, "OWNER_ACTIVE owner=$owner session=$sessionId")
        }
        val globalEnabled = SettingsManager.getBooleanPref("audiofx.global.enable", true)
        val softwareDsp = softwareProcessors[owner]
        // Replay gain is still applied while effects are globally off, so normalization keeps
        // working on its own.
        if (!globalEnabled) {
            releaseEffects("disabled")
            attemptedTypes.clear()
            softwareDsp?.bypass()
            applyReplayGain(owner, softwareDsp, preferences)
            return Capabilities()
        }
        if (softwareDsp != null) {
            // Platform effects are released first so they and the software processor never both
            // act on the session.
            releaseEffects("software_primary_$owner")
            attemptedTypes.clear()
            val dspParameters = PlaybackDspPreferenceResolver.resolve(preferences, globalEnabled)
            softwareDsp.apply(dspParameters)
            applyReplayGain(owner, softwareDsp, preferences)
            // The key includes owner and session, so each new session logs at once and then at
            // most every 2 s.
            val throttleKey = "software_dsp_${owner}_$sessionId"
            AppLog.dThrottled(
                TAG,
                throttleKey,
                "SOFTWARE_DSP_APPLIED owner=$owner session=$sessionId " +
                    "enabled=${dspParameters.enabled} eq=${dspParameters.equalizerEnabled} " +
                    "bass=${dspParameters.bassEnabled} echo=${dspParameters.echoMix > 0f} " +
                    "reverb=${dspParameters.reverbMix > 0f} stereo=${dspParameters.stereoWidth}",
                2_000L
            )
            return Capabilities()
        }

        // The existing set is reused across calls for the same session, so reconcile only adds or
        // drops what changed.
        val current = effects ?: EffectSet().also { effects = it }
        current.reconcile(sessionId, owner, preferences, attemptedTypes)
        // Runs after reconcile because it configures only the effects that now exist.
        applyPreferences()
        return capabilities()
    }

    /**
     * Ignored unless the owner is active; unlike release it keeps the registered session and
     * processor, so resume can restart later. Normalization gain is reset to 0 dB so it does not
     * linger while bypassed.
     */
    @Synchronized
    fun deactivate(owner: Owner) {
        if (activeOwner != owner) return
        softwareProcessors[owner]?.apply {
            bypass()
            setNormalizationGainDb(0f)
        }
        releaseEffects("deactivate_$owner")
        activeOwner = null
        activeSessionId = 0
        attemptedTypes.clear()
    }

    @Synchronized
    fun refresh(context: Context): Capabilities {
        appContext = context.applicationContext
        val owner = activeOwner ?: return Capabilities()
        val sessionId = activeSessionId
        if (sessionId <= 0) return Capabilities()
        return activate(context, owner, sessionId)
    }

    @Synchronized
    fun registerProcessor(owner: Owner, processor: PlaybackDspAudioProcessor) {
        val previous = softwareProcessors.put(owner, processor)
        if (previous != null && previous !== processor) {
            previous.bypass()
        }
        processor.bypass()
        AppLog.d(TAG, "DSP_REGISTERED owner=$owner")
    }

    @Synchronized
    fun registeredSession(owner: Owner): Int = registeredSessions[owner] ?: 0

    @Synchronized
    fun release(owner: Owner, sessionId: Int = 0) {
        if (activeOwner == owner && (sessionId <= 0 || activeSessionId == sessionId)) {
            softwareProcessors[owner]?.apply {
                bypass()
                setNormalizationGainDb(0f)
            }
            releaseEffects("release_$owner")
            activeOwner = null
            activeSessionId = 0
            attemptedTypes.clear()
        }
        if (sessionId <= 0 || registeredSessions[owner] == sessionId) {
            registeredSessions.remove(owner)
            softwareProcessors.remove(owner)?.bypass()
            replayGainDbByOwner.remove(owner)
            AppLog.d(TAG, "DSP_UNREGISTERED owner=$owner")
        }
    }

    @Synchronized
    fun resume(context: Context, owner: Owner): Capabilities {
        val registeredSession = registeredSessions[owner] ?: return Capabilities()
        return activate(context, owner, registeredSession)
    }

    /**
     * Stored per owner even when that owner is inactive, so a later activate applies it.
     */
    private val replayGainDbByOwner = LinkedHashMap<Owner, Float>()

    @Synchronized
    fun setReplayGainDb(context: Context, owner: Owner, replayGainDb: Float?) {
        appContext = context.applicationContext
        // Example: 15f becomes 12f, -30f becomes -24f, and NaN or null become 0f.
        val targetGainDb = replayGainDb
            ?.takeIf { it.isFinite() }
            ?.coerceIn(-24f, 12f)
            ?: 0f
        replayGainDbByOwner[owner] = targetGainDb
        if (activeOwner == owner) {
            val preferences = context.getSharedPreferences(
                PreferenceAccess.getPreferencesName(context),
                Context.MODE_PRIVATE
            )
            applyReplayGain(owner, softwareProcessors[owner], preferences)
        }
    }

    /**
     * Applies the owner's stored gain only when the replay gain preference is on, otherwise 0 dB;
     * owners without a processor are skipped.
     */
    private fun applyReplayGain(
        owner: Owner,
        processor: PlaybackDspAudioProcessor?,
        preferences: SharedPreferences
    ) {
        processor ?: return
        val enabled = preferences.getBoolean(
            "audiofx.normalization.replay_gain_enabled",
            false
        )
        processor.setNormalizationGainDb(
            if (enabled) replayGainDbByOwner[owner] ?: 0f else 0f
        )
    }

    /**
     * Holds up to four platform effects for one session; the setters are private, so only
     * reconcile and release change them.
     */
    class EffectSet {
        var equalizer: Equalizer? = null
            private set
        var bassBoost: BassBoost? = null
            private set
        var virtualizer: Virtualizer? = null
            private set
        var presetReverb: PresetReverb? = null
            private set

        /**
         * Works out which effects are wanted from preferences, with virtualizer and reverb only
         * for LOCAL. attemptedTypes is the coordinator's shared set, so a failed creation is not
         * retried until that set is cleared.
         */
        fun reconcile(
            sessionId: Int,
            owner: Owner,
            preferences: SharedPreferences,
            attemptedTypes: MutableSet<EffectType>,
        ) {
            // Bass is wanted only when its switch is on and its strength parses above 0.
            val wantBass = preferences.getBoolean("audiofx.bass.enable", false) &&
                parseStrength(preferences, "audiofx.bass.strength") > 0
            val wantVirtualizer = owner == Owner.LOCAL &&
                preferences.getBoolean("audiofx.virtualizer.enable", false) &&
                parseStrength(preferences, "audiofx.virtualizer.strength") > 0
            val wantReverb = owner == Owner.LOCAL && parseReverbPreset(preferences) > 0

            // The equalizer is always wanted; it is created once unless already attempted.
            if (equalizer == null && EffectType.EQUALIZER !in attemptedTypes) {
                attemptedTypes.add(EffectType.EQUALIZER)
                equalizer = createEffect<Equalizer>("equalizer", sessionId) {
                    Equalizer(1, sessionId)
                }
            }

            // Each call's result replaces the field, and is null when the effect is unwanted or
            // could not be created.
            bassBoost = reconcileOptionalEffect(
                bassBoost, wantBass, EffectType.BASS, "bass", sessionId, attemptedTypes) {
                BassBoost(1, sessionId)
            }
            virtualizer = reconcileOptionalEffect(
                virtualizer, wantVirtualizer, EffectType.VIRTUALIZER, "virtualizer", sessionId, attemptedTypes) {
                Virtualizer(1, sessionId)
            }
            presetReverb = reconcileOptionalEffect(
                presetReverb, wantReverb, EffectType.REVERB, "reverb", sessionId, attemptedTypes) {
                PresetReverb(1, sessionId)
            }
            val reportThrottleKey = "effects_ready_${owner}_$sessionId"
            AppLog.dThrottled(
                TAG,
                reportThrottleKey,
                "EFFECTS_READY owner=$owner session=$sessionId " +
                    "eq=${equalizer != null} bass=${bassBoost != null} " +
                    "virtualizer=${virtualizer != null} reverb=${presetReverb != null}",
                10_000L
            )
        }

        /**
         * Fields are nulled after release so a released effect is never touched again.
         */
        fun release() {
            releaseEffect(equalizer, "equalizer")
            releaseEffect(bassBoost, "bass")
            releaseEffect(virtualizer, "virtualizer")
            releaseEffect(presetReverb, "reverb")
            equalizer = null
            bassBoost = null
            virtualizer = null
            presetReverb = null
        }

        companion object {
            /**
             * Reads a strength stored as a string and hands it to the helper with default 0 and
             * bounds 0 to 1000.
             */
            private fun parseStrength(
                preferences: SharedPreferences,
                key: String,
            ): Short =
                EqualizerBandUtils.parseShortInRange(
                    value = preferences.getString(key, "0"),
                    defaultValue = 0,
                    minValue = 0,
                    maxValue = 1000,
                )

            /**
             * A parsed value of 0 means no reverb, both in reconcile and in applyReverb.
             */
            private fun parseReverbPreset(preferences: SharedPreferences): Short =
                EqualizerBandUtils.parseShortInRange(
                    value = preferences.getString("audiofx.reverb.preset", "0"),
                    defaultValue = 0,
                    minValue = 0,
                    maxValue = 6,
                )

            /**
             * Turning an effect off also removes its type from attemptedTypes. Example: bass
             * creation fails, so BASS stays attempted and there is no retry; the user turns bass
             * off and on, and creation is tried again.
             */
            private fun <T : AudioEffect> reconcileOptionalEffect(
                effect: T?,
                enabled: Boolean,
                type: EffectType,
                name: String,
                sessionId: Int,
                attemptedTypes: MutableSet<EffectType>,
                create: () -> T,
            ): T? {
                if (!enabled) {
                    releaseEffect(effect, name)
                    attemptedTypes.remove(type)
                    return null
                }
                if (effect != null) return effect
                // Only attempt creation once per type per session.
                if (!attemptedTypes.add(type)) return effect
                return createEffect(name, sessionId, create)
            }

            /**
             * Creation errors become null plus a warning, so one unsupported effect does not stop
             * the others from being created.
             */
            private fun <T : AudioEffect> createEffect(
                name: String,
                sessionId: Int,
                block: () -> T,
            ): T? =
                try {
                    block()
                } catch (error: RuntimeException) {
                    AppLog.w(TAG, "EFFECT_CREATE_FAILED type=$name session=$sessionId", error)
                    null
                } catch (error: ExceptionInInitializerError) {
                    AppLog.w(TAG, "EFFECT_CREATE_FAILED type=$name session=$sessionId", error)
                    null
                } catch (error: UnsatisfiedLinkError) {
                    AppLog.w(TAG, "EFFECT_CREATE_FAILED type=$name session=$sessionId", error)
                    null
                }

            /**
             * Release errors are logged and swallowed so the remaining effects still get released.
             */
            private fun releaseEffect(
                effect: android.media.audiofx.AudioEffect?,
                name: String,
            ) {
                if (effect == null) return
                try {
                    effect.release()
                } catch (error: RuntimeException) {
                    AppLog.w(TAG, "EFFECT_RELEASE_FAILED type=$name", error)
                }
            }
        }
    }

    /**
     * Pushes preferences to each effect in the set; each apply function returns early for an
     * effect that does not exist.
     */
    private fun applyPreferences() {
        val context = appContext ?: return
        val current = effects ?: return
        val preferences = context.getSharedPreferences(
            PreferenceAccess.getPreferencesName(context),
            Context.MODE_PRIVATE
        )
        // The global switch is read here through MessageFormatter, with default true.
        val globalEnabled = MessageFormatter.readBoolean(
            "audiofx.global.enable",
            true
        )
        applyEqualizer(current.equalizer, preferences, globalEnabled)
        applyBassBoost(current.bassBoost, preferences, globalEnabled)
        applyVirtualizer(current.virtualizer, preferences, globalEnabled)
        applyReverb(current.presetReverb, preferences, globalEnabled)
    }

    /**
     * When globally disabled, the equalizer is switched off and its band levels are left as they
     * were.
     */
    private fun applyEqualizer(
        equalizer: Equalizer?,
        preferences: SharedPreferences,
        globalEnabled: Boolean
    ) {
        val effect = equalizer ?: return
        runEffect("equalizer_apply") {
            val shouldEnable = globalEnabled
            if (effect.enabled != shouldEnable) effect.setEnabled(shouldEnable)
            if (!shouldEnable) return@runEffect

            // Bands beyond 31 are never written.
            val bandCount = effect.numberOfBands.toInt()
                .coerceAtMost(MAX_EQ_BANDS)
            val presetCount = effect.numberOfPresets.toInt()
            // The default passed is presetCount itself, which is the value the comparison below
            // treats as the custom slot.
            val selectedPreset = EqualizerBandUtils.resolvePresetIndex(
                value = preferences.getString(
                    "audiofx.eq.preset",
                    presetCount.toString()
                ),
                presetCount = presetCount
            )
            val bandLevelsPreferenceKey =
                if (selectedPreset == presetCount) {
                    "audiofx.eq.bandlevels.custom"
                } else {
                    "equalizer.preset.$selectedPreset"
                }
            val bandLevelRange = effect.bandLevelRange
            // A stored "audiofx.eq.bandlevels" value wins. Otherwise the preset or custom key is
            // used, and failing both, a zeroed string for bandCount bands. Levels are bounded by
            // the device's band level range before limitPositiveGain.
            val bandLevels = EqualizerBandUtils.limitPositiveGain(
                EqualizerBandUtils.parseBandLevels(
                    value = preferences.getString(
                        "audiofx.eq.bandlevels",
                        preferences.getString(
                            bandLevelsPreferenceKey,
                            EqualizerBandUtils.zeroedBandsString(bandCount)
                        )
                    ),
                    bandCount = bandCount,
                    minimumLevel = bandLevelRange[0],
                    maximumLevel = bandLevelRange[1]
                )
            )
            // Only bands whose current level differs are written.
            for (band in 0 until bandCount) {
                val bandIndex = band.toShort()
                val level = bandLevels[band]
                if (effect.getBandLevel(bandIndex) != level) {
                    effect.setBandLevel(bandIndex, level)
                }
            }
        }
    }

    /**
     * The strength is written even when the effect ends up disabled. Enabling needs the global
     * switch, the bass switch and a strength above 0.
     */
    private fun applyBassBoost(
        bassBoost: BassBoost?,
        preferences: SharedPreferences,
        globalEnabled: Boolean
    ) {
        val effect = bassBoost ?: return
        runEffect("bass_apply") {
            val strength = EqualizerBandUtils.parseShortInRange(
                value = preferences.getString(
                    "audiofx.bass.strength",
                    "0"
                ),
                defaultValue = 0,
                minValue = 0,
                maxValue = 1000
            )
            val shouldEnable = globalEnabled &&
                preferences.getBoolean("audiofx.bass.enable", false) &&
                strength > 0
            if (effect.roundedStrength != strength) effect.setStrength(strength)
            if (effect.enabled != shouldEnable) effect.setEnabled(shouldEnable)
        }
    }

    /**
     * Same rules as bass boost, using the virtualizer switch and strength keys.
     */
    private fun applyVirtualizer(
        virtualizer: Virtualizer?,
        preferences: SharedPreferences,
        globalEnabled: Boolean
    ) {
        val effect = virtualizer ?: return
        runEffect("virtualizer_apply") {
            val strength = EqualizerBandUtils.parseShortInRange(
                value = preferences.getString(
                    "audiofx.virtualizer.strength",
                    "0"
                ),
                defaultValue = 0,
                minValue = 0,
                maxValue = 1000
            )
            val shouldEnable = globalEnabled &&
                preferences.getBoolean("audiofx.virtualizer.enable", false) &&
                strength > 0
            if (effect.roundedStrength != strength) effect.setStrength(strength)
            if (effect.enabled != shouldEnable) effect.setEnabled(shouldEnable)
        }
    }

    /**
     * Preset 0 disables the reverb; any other preset is set and enabled when the global switch is
     * on.
     */
    private fun applyReverb(
        reverb: PresetReverb?,
        preferences: SharedPreferences,
        globalEnabled: Boolean
    ) {
        val effect = reverb ?: return
        runEffect("reverb_apply") {
            val preset = EqualizerBandUtils.parseShortInRange(
                value = preferences.getString(
                    "audiofx.reverb.preset",
                    "0"
                ),
                defaultValue = 0,
                minValue = 0,
                maxValue = 6
            )
            val shouldEnable = globalEnabled && preset > 0
            if (effect.preset != preset) effect.setPreset(preset)
            if (effect.enabled != shouldEnable) effect.setEnabled(shouldEnable)
        }
    }

    /**
     * Reports only equalizer and bass boost; virtualizer and reverb are not part of Capabilities.
     */
    private fun capabilities(): Capabilities =
        Capabilities(
            hasEqualizer = effects?.equalizer != null,
            hasBassBoost = effects?.bassBoost != null
        )

    private fun ensureOutputProfileMonitoring(context: Context) {
        // Registration happens once per process. If it throws, both fields stay null and the next
        // activate tries again.
        if (outputDeviceCallback != null) return
        val audioManager = context.applicationContext
            .getSystemService(Context.AUDIO_SERVICE)
            as? AudioManager ?: return
        val callback =
            object : AudioDeviceCallback() {
                override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                    scheduleOutputProfileRefresh()
                }

                override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                    scheduleOutputProfileRefresh()
                }
            }
        try {
            audioManager.registerAudioDeviceCallback(
                callback,
                outputRouteHandler
            )
            outputAudioManager = audioManager
            outputDeviceCallback = callback
        } catch (error: RuntimeException) {
            AppLog.w(TAG, "OUTPUT_PROFILE_MONITOR_FAILED", error)
        }
    }

    private fun scheduleOutputProfileRefresh() {
        // Cancelling the pending post first makes each new event restart the 400 ms wait.
        outputRouteHandler.removeCallbacks(outputRouteRefresh)
        outputRouteHandler.postDelayed(
            outputRouteRefresh,
            OUTPUT_ROUTE_SETTLE_MS
        )
    }

    @JvmStatic
    fun refreshOutputRouteNow() {
        val context = appContext ?: return
        val preferences = context.getSharedPreferences(
            PreferenceAccess.getPreferencesName(context),
            Context.MODE_PRIVATE
        )
        val activation =
            AudioOutputProfiles.activateCurrentOutput(context, preferences)
        if (activation.isChanged) {
            AppLog.d(
                TAG,
                "OUTPUT_PROFILE_CHANGED " +
                    "output=${activation.outputType} " +
                    "device=${activation.deviceName.takeIf {
                        !StringUtils.isBlank(
                            it
                        )
                    } ?: "unknown"}"
            )
            refresh(context)
        }
    }

    private fun releaseEffects(reason: String) {
        val currentEffects = effects ?: return
        // The field is cleared before releasing, and the log reports the owner at call time, which
        // during a switch is still the outgoing owner.
        effects = null
        currentEffects.release()
        AppLog.d(
            TAG,
            "EFFECTS_RELEASED owner=$activeOwner session=$activeSessionId reason=$reason"
        )
    }

    /**
     * Inline, so return@runEffect inside a block leaves only that block, while RuntimeExceptions
     * are logged instead of propagating.
     */
    private inline fun runEffect(operation: String, block: () -> Unit) {
        try {
            block()
        } catch (error: RuntimeException) {
            AppLog.w(TAG, "EFFECT_OPERATION_FAILED operation=$operation", error)
        }
    }

    private const val MAX_EQ_BANDS = 31

}
