package garvidor.companyapp.training.BaseModel;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Section;

/**
 * The courses of a course query (the home asks for the free ones).
 */
public class Ser_Products_Single extends Ser_Section {
}
