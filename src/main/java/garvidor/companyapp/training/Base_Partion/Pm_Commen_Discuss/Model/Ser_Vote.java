package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * The server's answer to a like or a dislike.
 */
public class Ser_Vote {
    private int vote;
    private int likes_count;
    private int disLikes_count;

    /**
     * The user's vote now: 1 a like, -1 a dislike, 0 none.
     */
    public int getVote() {
        return vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }
}
