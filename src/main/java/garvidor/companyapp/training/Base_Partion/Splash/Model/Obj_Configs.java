package garvidor.companyapp.training.Base_Partion.Splash.Model;

/**
 * One config of the home payload: which part (type) and whether it is on (status, 0 = off).
 */
public class Obj_Configs {
    private int type;
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
