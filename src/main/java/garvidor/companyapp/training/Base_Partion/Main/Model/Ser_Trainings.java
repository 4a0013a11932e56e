package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The trainings; also the shop products.
 */
public class Ser_Trainings extends Ser_Section {
}
