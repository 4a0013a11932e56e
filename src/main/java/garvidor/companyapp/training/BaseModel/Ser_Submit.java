package garvidor.companyapp.training.BaseModel;

/**
 * The server's answer to a deletion.
 */
public class Ser_Submit {
}
