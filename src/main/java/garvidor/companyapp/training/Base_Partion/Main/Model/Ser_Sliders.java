package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The slides; also the banners, ads and special offers.
 */
public class Ser_Sliders extends Ser_Section {
}
