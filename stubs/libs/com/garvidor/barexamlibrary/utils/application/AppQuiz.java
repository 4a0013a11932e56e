package com.garvidor.barexamlibrary.utils.application;

import android.content.Context;

/**
 * Stands in for the set-up of the maker's quiz module (com.garvidor.barexamlibrary, not served). The stand-in
 * keeps nothing: its screen gets all it needs from Option.start.
 */
public class AppQuiz {
    public void init(Context context) {
    }
}
