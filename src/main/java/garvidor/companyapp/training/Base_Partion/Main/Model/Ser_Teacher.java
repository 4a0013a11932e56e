package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The teachers.
 */
public class Ser_Teacher extends Ser_Section {
}
