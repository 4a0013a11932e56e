package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * The server's answer to a like or a dislike.
 */
public class Ser_Vote {
}
