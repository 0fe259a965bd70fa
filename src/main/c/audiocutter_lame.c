/* JNI glue of com.caldanix.media.audiocutter.NativeLameMp3Encoder over libmp3lame: loaded as "audiocutter_lame". */
#include <jni.h>
#include <stdint.h>
#include <lame/lame.h>

#define FN(name) Java_com_caldanix_media_audiocutter_NativeLameMp3Encoder_##name

/* Opens an encoder for interleaved 16-bit PCM at a constant bitrate; 0 when LAME refuses the settings. */
JNIEXPORT jlong JNICALL FN(nativeInit)(JNIEnv *env, jclass cls, jint sampleRate, jint channels, jint bitrateKbps, jint quality) {
    lame_global_flags *gf = lame_init();
    if (gf == NULL) return 0;
    lame_set_in_samplerate(gf, sampleRate);
    lame_set_num_channels(gf, channels);
    lame_set_mode(gf, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_brate(gf, bitrateKbps);
    lame_set_quality(gf, quality);
    lame_set_bWriteVbrTag(gf, 0);
    if (lame_init_params(gf) < 0) {
        lame_close(gf);
        return 0;
    }
    return (jlong) (intptr_t) gf;
}

/* Encodes frames of interleaved samples (one per channel each) into output; returns the bytes written or LAME's negative error. */
JNIEXPORT jint JNICALL FN(nativeEncodeInterleaved)(JNIEnv *env, jclass cls, jlong handle, jshortArray samples, jint frames, jbyteArray output) {
    lame_global_flags *gf = (lame_global_flags *) (intptr_t) handle;
    jshort *pcm = (*env)->GetShortArrayElements(env, samples, NULL);
    jbyte *mp3 = (*env)->GetByteArrayElements(env, output, NULL);
    jsize size = (*env)->GetArrayLength(env, output);
    int n = lame_get_num_channels(gf) == 1
        ? lame_encode_buffer(gf, pcm, pcm, frames, (unsigned char *) mp3, size)
        : lame_encode_buffer_interleaved(gf, pcm, frames, (unsigned char *) mp3, size);
    (*env)->ReleaseByteArrayElements(env, output, mp3, 0);
    (*env)->ReleaseShortArrayElements(env, samples, pcm, JNI_ABORT);
    return n;
}

/* Writes the frames LAME still holds; returns the bytes written. */
JNIEXPORT jint JNICALL FN(nativeFlush)(JNIEnv *env, jclass cls, jlong handle, jbyteArray output) {
    lame_global_flags *gf = (lame_global_flags *) (intptr_t) handle;
    jbyte *mp3 = (*env)->GetByteArrayElements(env, output, NULL);
    int n = lame_encode_flush(gf, (unsigned char *) mp3, (*env)->GetArrayLength(env, output));
    (*env)->ReleaseByteArrayElements(env, output, mp3, 0);
    return n;
}

JNIEXPORT void JNICALL FN(nativeClose)(JNIEnv *env, jclass cls, jlong handle) {
    lame_close((lame_global_flags *) (intptr_t) handle);
}
