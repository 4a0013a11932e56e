package com.varunjohn1990.audio_record_view;

/**
 * Stands in for AudioRecordView's AttachmentOptionsListener (not served): hears a tap on an attachment
 * menu entry.
 */
public interface AttachmentOptionsListener {
    void onClick(AttachmentOption attachmentOption);
}
