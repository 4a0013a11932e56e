/*
 * Holds the display data for one contact card read by Adapter_Contact: texts, click action, icon
 * and color strings.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.graphics.drawable.Drawable;

public class Obj_Contact {
    private String title;
    private String btn_text;
    /**
     * Adapter_Contact treats "phone" specially and ignores taps when this is null.
     */
    private String btn_click_action;
    private String btn_bg;
    /**
     * Color.parseColor must accept each color string. color_dark must also be hex (#RRGGBB or
     * #AARRGGBB), since its digits are read directly to compute brightness.
     */
    private String color_light;
    private String color_middle;
    private String color_dark;
    private Drawable icon;

    /**
     * Parameter order differs from field order: the button color comes fourth, before the icon,
     * and the three gradient colors come last, from light to dark.
     */
    public Obj_Contact(String title, String btn_text, String btn_click_action, String button_bgcolor, Drawable icon, String color_light, String color_middle, String color_dark) {
        this.title = title;
        this.btn_text = btn_text;
        this.btn_click_action = btn_click_action;
        this.btn_bg = button_bgcolor;
        this.icon = icon;
        this.color_light = color_light;
        this.color_dark = color_dark;
        this.color_middle = color_middle;
    }

    public String getBtn_bg() {
        return btn_bg;
    }

    public void setBtn_bg(String btn_bg) {
        this.btn_bg = btn_bg;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public void setBtn_click_action(String btn_click_action) {
        this.btn_click_action = btn_click_action;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getColor_dark() {
        return color_dark;
    }

    public void setColor_dark(String color_dark) {
        this.color_dark = color_dark;
    }

    public String getColor_light() {
        return color_light;
    }

    public void setColor_light(String color_light) {
        this.color_light = color_light;
    }

    public String getColor_middle() {
        return color_middle;
    }

    public void setColor_middle(String color_middle) {
        this.color_middle = color_middle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * When the action is "phone", the adapter reads the title as comma-separated numbers rather
     * than showing it as a heading.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
