/*
 * Callbacks for the stages of a session on a playback queue: start, progress, a response with an
 * object pool, completion and failure, each given a status code.
 */
package unnamed;

public interface SessionListener
{
    void onComplete(int statusCode, PlaybackQueue playbackQueue);
    
    void onFailure(int statusCode, PlaybackQueue playbackQueue, Exception e);
    
    void onProgress(int statusCode, PlaybackQueue playbackQueue, int progress);
    
    void onStart(int statusCode, PlaybackQueue playbackQueue);
    
    void onResponse(int statusCode, PlaybackQueue playbackQueue, ObjectPool pool);
}
