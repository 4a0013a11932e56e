package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for audiowave-progressbar's AudioWaveView (not served): a seek bar drawn as a waveform, one
 * bar a value of its data, darker up to the progress (0 to 100); a drag moves the progress and tells the
 * listener. Only the members the app calls.
 */
public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] data = new byte[0];
    private float progress;
    private OnProgressListener listener;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar heights, each out of 127. */
    public void setScaledData(byte[] data) {
        this.data = data;
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (listener != null) listener.onProgressChanged(this.progress, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / Math.max(1, data.length);
        for (int i = 0; i < data.length; i++) {
            paint.setColor(i * 100f / data.length < progress ? Color.DKGRAY : Color.LTGRAY);
            float height = getHeight() * Math.abs(data[i]) / 127f;
            canvas.drawRect(i * width + 1, (getHeight() - height) / 2, (i + 1) * width - 1, (getHeight() + height) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return false;
        float at = Math.max(0, Math.min(100, event.getX() * 100 / Math.max(1, getWidth())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) listener.onStartTracking(at);
        progress = at;
        listener.onProgressChanged(at, true);
        if (event.getAction() == MotionEvent.ACTION_UP) listener.onStopTracking(at);
        invalidate();
        return true;
    }
}
