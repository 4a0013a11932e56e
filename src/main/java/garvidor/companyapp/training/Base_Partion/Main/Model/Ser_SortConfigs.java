package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The order of the home's sections; no call of the app asks for it yet.
 */
public class Ser_SortConfigs {
}
