package com.varunjohn1990.audio_record_view;

/**
 * Stands in for AudioRecordView's AttachmentOption (not served): one entry of the attachment menu, by id.
 */
public class AttachmentOption {
    private int id;

    public int getId() {
        return id;
    }
}
