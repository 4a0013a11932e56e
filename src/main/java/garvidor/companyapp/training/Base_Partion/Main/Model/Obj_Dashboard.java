package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * A button of the home's dashboard: its title, its icon (a path under the file url), whether it shows a
 * badge, and what a click does (btn_click_action, with btn_value).
 */
public class Obj_Dashboard {
    private String btn_title;
    private String btn_icon;
    private boolean badge;
    private String btn_click_action;
    private String btn_value;

    public String getBtn_title() {
        return btn_title;
    }

    public String getBtn_icon() {
        return btn_icon;
    }

    public boolean isBadge() {
        return badge;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public String getBtn_value() {
        return btn_value;
    }
}
