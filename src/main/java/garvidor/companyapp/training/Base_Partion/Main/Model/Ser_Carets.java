package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The hashtags.
 */
public class Ser_Carets extends Ser_Section {
}
