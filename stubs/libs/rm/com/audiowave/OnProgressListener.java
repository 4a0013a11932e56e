package rm.com.audiowave;

/**
 * Stands in for audiowave-progressbar's OnProgressListener (not served): hears a drag on an AudioWaveView.
 */
public interface OnProgressListener {
    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
