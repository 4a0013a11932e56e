package com.varunjohn1990.audio_record_view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stands in for AudioRecordView (com.varunjohn1990:audio-record-view and its fork, not served): a chat
 * screen laid into a view group, the screen's own content above a row of a message box and the emoji,
 * file, send and record buttons (ids android.R.id.icon, button2, edit, button1, button3). A tap on
 * record starts a recording, which goes on without holding (locked); the next tap completes it and a
 * long press cancels it. Only the members the app calls.
 */
public class AudioRecordView {
    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingLocked();

        void onRecordingCompleted();

        void onRecordingCanceled();
    }

    private FrameLayout container;
    private LinearLayout composer;
    private EditText messageView;
    private ImageView emojiView, cameraView, sendView, recordView;
    private RecordingListener recordingListener;
    private boolean recording;

    public void initView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        viewGroup.removeAllViews();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(context);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        composer = new LinearLayout(context);
        composer.setBackgroundColor(Color.WHITE);
        emojiView = button(android.R.drawable.ic_menu_help, android.R.id.icon);
        cameraView = button(android.R.drawable.ic_menu_gallery, android.R.id.button2);
        messageView = new EditText(context);
        messageView.setId(android.R.id.edit);
        composer.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendView = button(android.R.drawable.ic_menu_send, android.R.id.button1);
        recordView = button(android.R.drawable.ic_btn_speak_now, android.R.id.button3);
        recordView.setOnClickListener(v -> {
            if (!recording) {
                recording = true;
                recordView.setColorFilter(Color.RED);
                recordingListener.onRecordingStarted();
                // The listener may have refused it (cancelRecord).
                if (recording) recordingListener.onRecordingLocked();
            } else {
                cancelRecord();
                recordingListener.onRecordingCompleted();
            }
        });
        recordView.setOnLongClickListener(v -> {
            if (!recording) return false;
            cancelRecord();
            recordingListener.onRecordingCanceled();
            return true;
        });
        root.addView(composer);
        viewGroup.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private ImageView button(int image, int id) {
        ImageView button = new ImageView(composer.getContext());
        button.setImageResource(image);
        button.setId(id);
        composer.addView(button);
        return button;
    }

    /** Lays the screen's content into the space above the row: the inflated view. */
    public View setContainerView(int layoutResourceId) {
        container.removeAllViews();
        return LayoutInflater.from(container.getContext()).inflate(layoutResourceId, container, true);
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    /** Ends the recording state of the record button, without telling the listener. */
    public void cancelRecord() {
        recording = false;
        recordView.clearColorFilter();
    }

    public void showEmojiIcon(boolean show) {
        emojiView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * This stand-in has no attachment menu (the app uses the file button instead): there is no menu icon,
     * menu or menu animation for these three to show, hide or change.
     */
    public void showAttachmentIcon(boolean show) {
    }

    public void hideAttachmentOptionView() {
    }

    public void removeAttachmentOptionAnimation(boolean remove) {
    }

    /** A file waits to be sent: send sends it, and nothing can be recorded beside it. */
    public void fileSelected() {
        recordView.setVisibility(View.GONE);
    }

    public void fileDeSelected() {
        recordView.setVisibility(View.VISIBLE);
    }

    /** Hides the row, for a screen that shows its own input for a while. */
    public void hideFullView() {
        composer.setVisibility(View.GONE);
    }

    public void showFullView() {
        composer.setVisibility(View.VISIBLE);
    }

    public EditText getMessageView() {
        return messageView;
    }

    public View getEmojiView() {
        return emojiView;
    }

    public View getCameraView() {
        return cameraView;
    }

    public View getSendView() {
        return sendView;
    }
}
