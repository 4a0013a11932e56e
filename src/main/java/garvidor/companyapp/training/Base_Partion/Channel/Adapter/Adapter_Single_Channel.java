package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import java.util.Locale;

/**
 * Of a channel's list of files, only its time format: the app's players show their times with it.
 */
public class Adapter_Single_Channel {
    /** "hh:mm:ss". */
    public static String convertMillisecondsToTimeFormated(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
