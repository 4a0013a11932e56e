package ir.yotapayamak.dictionarymodule.utils.application;

import android.content.Context;

/**
 * Stands in for the set-up of the maker's dictionary module (ir.yotapayamak.dictionarymodule, not served).
 * The stand-in keeps nothing: its screen gets all it needs from OptionDic.start.
 */
public class AppDictionary {
    public void init(Context context) {
    }
}
