package garvidor.companyapp.training.BaseModel;

/**
 * The server's answer to a change such as logout; the screens go by its status code alone.
 */
public class Ser_Status_Change {
}
