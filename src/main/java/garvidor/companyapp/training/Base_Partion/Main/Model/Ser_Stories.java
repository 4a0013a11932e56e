package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The stories.
 */
public class Ser_Stories extends Ser_Section {
}
